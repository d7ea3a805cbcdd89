/*
 * Forwards a click on a built TextView to the owner's OnClick_Text with its clickIndex and
 * clickId.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.view.View;

class ListViewTextClickListener implements View.OnClickListener {

	private final ListViewText text;

	ListViewTextClickListener(ListViewText text) {
		this.text = text;
	}

	@Override
	public void onClick(View view) {
		text.owner.OnClick_Text(text.clickIndex, text.clickId);
	}
}

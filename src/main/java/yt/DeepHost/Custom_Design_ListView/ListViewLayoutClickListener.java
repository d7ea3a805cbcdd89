/*
 * Forwards a click on a built layout to the owner's OnClick_Layout with that layout's clickIndex
 * and clickId.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.view.View;

class ListViewLayoutClickListener implements View.OnClickListener {

	private final ListViewLayout layout;

	ListViewLayoutClickListener(ListViewLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		layout.owner.OnClick_Layout(layout.clickIndex, layout.clickId);
	}
}

/*
 * Forwards a click on a built Button to the owner's OnClick_Button, passing that button's index
 * and tag.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.view.View;

class ListViewButtonClickListener implements View.OnClickListener {

	private final ListViewButton button;

	ListViewButtonClickListener(ListViewButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		button.owner.OnClick_Button(button.index, button.tag);
	}
}

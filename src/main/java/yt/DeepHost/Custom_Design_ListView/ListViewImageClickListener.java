/*
 * Forwards a click to the owner's OnClick_Image_Assets, passing the clickIndex and clickId of the
 * ListViewImage it was made for.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.view.View;

class ListViewImageClickListener implements View.OnClickListener {

	private final ListViewImage image;

	ListViewImageClickListener(ListViewImage image) {
		this.image = image;
	}

	@Override
	public void onClick(View view) {
		image.owner.OnClick_Image_Assets(image.clickIndex, image.clickId);
	}
}

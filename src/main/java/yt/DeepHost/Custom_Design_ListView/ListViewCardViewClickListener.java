/*
 * Forwards a click on a built card to the owner's OnClick_CardView with that card's clickIndex and
 * clickId.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.view.View;

class ListViewCardViewClickListener implements View.OnClickListener {

	private final ListViewCardView card;

	ListViewCardViewClickListener(ListViewCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View view) {
		card.owner.OnClick_CardView(card.clickIndex, card.clickId);
	}
}

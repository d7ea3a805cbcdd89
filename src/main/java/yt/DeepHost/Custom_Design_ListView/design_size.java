/*
 * Converts dp to pixels by multiplying by the density read once at construction and rounding, so
 * at density 1.5, 10 dp gives 15 pixels.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.content.Context;

/**
 * Converts density-independent pixels (dp) to pixels for the screen's density.
 */
class design_size {

	private final float density;

	design_size(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	int getPixels(int dp) {
		return Math.round(dp * density);
	}
}

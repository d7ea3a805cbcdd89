/*
 * Holds the settings for one asset image piece and turns them into a new ImageView each time
 * getView runs. Each view gets layout params from width, height and weight, margins and padding
 * converted from dp, the image loaded from a file or from the assets, and a click listener built
 * on this piece. The owner supplies the activity, and the click index and id stay on the piece for
 * the listener.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds one ImageView showing an image from the assets.
 */
class ListViewImage extends AndroidViewComponent {

	final Custom_Design_ListView owner;

	private final int width;
	private final int height;
	private final float weight;
	private final YailList margins;
	private final design_size size;
	private final int[] marginValues;
	private final YailList padding;
	private final int[] paddingValues;
	private final String image;

	final int clickIndex;
	final int clickId;

	@Override
	public View getView() {
		// A new view is made on every call, so all the settings are applied again each time.
		ImageView imageView = new ImageView(owner.activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, height, weight);
		// Margins and padding need exactly four values, read as left, top, right, bottom.
		if (!margins.isEmpty() && margins.size() == 4) {
			// Each side is converted from dp; at density 2, 8 dp becomes 16 pixels.
			params.setMargins(
					size.getPixels(marginValues[0]),
					size.getPixels(marginValues[1]),
					size.getPixels(marginValues[2]),
					size.getPixels(marginValues[3])
			);
		}
		if (!padding.isEmpty() && padding.size() == 4) {
			imageView.setPadding(
					size.getPixels(paddingValues[0]),
					size.getPixels(paddingValues[1]),
					size.getPixels(paddingValues[2]),
					size.getPixels(paddingValues[3])
			);
		}
		// The margins travel in these params, so the params must be set on the view for the parent
		// LinearLayout to apply them.
		imageView.setLayoutParams(params);

		// In the companion the image is read from a file under the isReple path prefix. In a
		// built app it comes from the app assets. An image that can't be read leaves the view
		// empty.
		if (isReple.isRepl) {
			// isReple.appInventor chooses the path prefix, which is then joined to the image name.
			imageView.setImageDrawable(Drawable.createFromPath(
					(isReple.appInventor ? isReple.parth_appInventor : isReple.parth_makeroid) + image));
		} else {
			// try-with-resources closes the asset stream whether decoding succeeds or not.
			try (InputStream in = owner.activity.getAssets().open(image)) {
				imageView.setImageDrawable(Drawable.createFromStream(in, image));
			} catch (IOException e) {
				imageView.setImageDrawable(null);
			}
		}

		// The listener is given this piece, so a tap can reach clickIndex, clickId and owner.
		imageView.setOnClickListener(new ListViewImageClickListener(this));

		return imageView;
	}

	/**
	 * Only stores the settings; no view exists until getView runs.
	 */
	ListViewImage(Custom_Design_ListView owner, ComponentContainer container,
				  int width, int height, float weight, YailList margins,
				  design_size size, int[] marginValues, YailList padding,
				  int[] paddingValues, String image, int clickIndex, int clickId) {
		super(container);
		this.owner = owner;
		this.width = width;
		this.height = height;
		this.weight = weight;
		this.margins = margins;
		this.size = size;
		this.marginValues = marginValues;
		this.padding = padding;
		this.paddingValues = paddingValues;
		this.image = image;
		this.clickIndex = clickIndex;
		this.clickId = clickId;
	}
}

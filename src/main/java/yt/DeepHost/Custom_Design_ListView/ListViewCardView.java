/*
 * Builds a rounded, bordered LinearLayout card with elevation and nests the views of its child
 * components inside it. getView creates the card in owner.cardView with params in
 * owner.cardViewParams, and applies margins, padding and background. It then calls the owner's
 * orientation and gravity handlers, adds each child's view in order, and attaches a click listener
 * reporting clickIndex and clickId.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.List;

class ListViewCardView extends AndroidViewComponent {

	final Custom_Design_ListView owner;

	private final int width;
	private final int height;
	private final float weight;
	private final design_size size;
	private final int elevation;
	private final YailList margins;
	private final int[] marginValues;
	private final YailList padding;
	private final int[] paddingValues;
	private final String background;
	private final String stroke;
	private final int cornerRadius;
	private final int strokeWidth;
	private final String orientation;
	private final String gravity;
	/**
	 * Entries are cast to AndroidViewComponent when built and read from index 1 through size().
	 */
	private final List children;

	final int clickIndex;
	final int clickId;

	@Override
	@SuppressLint("RtlHardcoded")
	public View getView() {
		owner.cardView = new LinearLayout(owner.activity);
		owner.cardViewParams = new LinearLayout.LayoutParams(width, height, weight);

		// Elevation passes through size.getPixels like every other dimension here.
		owner.cardView.setElevation(size.getPixels(elevation));

		// Margins go into the shared owner.cardViewParams, only when the list has exactly four
		// entries.
		if (!margins.isEmpty() && margins.size() == 4) {
			owner.cardViewParams.setMargins(
					size.getPixels(marginValues[0]),
					size.getPixels(marginValues[1]),
					size.getPixels(marginValues[2]),
					size.getPixels(marginValues[3])
			);
		}
		if (!padding.isEmpty() && padding.size() == 4) {
			owner.cardView.setPadding(
					size.getPixels(paddingValues[0]),
					size.getPixels(paddingValues[1]),
					size.getPixels(paddingValues[2]),
					size.getPixels(paddingValues[3])
			);
		}

		owner.cardView.setLayoutParams(owner.cardViewParams);

		// Solid fill from one color repeated, with corner radius and border. Both strings need "#"
		// for Color.parseColor; otherwise both must be decimal ARGB ints, and a parse failure
		// gives white with a light gray border.
		if (background.contains("#") && stroke.contains("#")) {
			GradientDrawable gradientDrawable = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP,
					new int[]{Color.parseColor(background),
							Color.parseColor(background)});
			gradientDrawable.setCornerRadius(size.getPixels(cornerRadius));
			gradientDrawable.setStroke(size.getPixels(strokeWidth),
					Color.parseColor(stroke));
			owner.cardView.setBackground(gradientDrawable);
		} else {
			try {
				GradientDrawable gradientDrawable = new GradientDrawable(
						GradientDrawable.Orientation.BOTTOM_TOP,
						new int[]{Integer.parseInt(background),
								Integer.parseInt(background)});
				gradientDrawable.setCornerRadius(size.getPixels(cornerRadius));
				gradientDrawable.setStroke(size.getPixels(strokeWidth),
						Integer.parseInt(stroke));
				owner.cardView.setBackground(gradientDrawable);
			} catch (NumberFormatException e) {
				GradientDrawable gradientDrawable = new GradientDrawable(
						GradientDrawable.Orientation.BOTTOM_TOP,
						new int[]{Color.WHITE, Color.WHITE});
				gradientDrawable.setCornerRadius(size.getPixels(cornerRadius));
				gradientDrawable.setStroke(size.getPixels(strokeWidth),
						Color.LTGRAY);
				owner.cardView.setBackground(gradientDrawable);
			}
		}

		// These run before the children are built, while owner.cardView still refers to this card.
		owner.Orientation_CardView(orientation);
		owner.Gravity_CardView(gravity);
		// A child of the same kind replaces owner.cardView while it builds, so hold this one.
		LinearLayout cardView = owner.cardView;
		if (!children.isEmpty()) {
			// Children are built and appended in list order, one getView each, using indices 1
			// through children.size() inclusive.
			for (int x = 1 ; x <= children.size(); x++) {
				cardView.addView(((AndroidViewComponent) children.get(x)).getView());
			}
		}

		// Clicks report this card's clickIndex and clickId through the owner's OnClick_CardView.
		cardView.setOnClickListener(new ListViewCardViewClickListener(this));

		return cardView;
	}

	/**
	 * Only stores the settings; the card and its children are built later in getView.
	 */
	ListViewCardView(Custom_Design_ListView owner, ComponentContainer container,
						   int width, int height, float weight, design_size size,
						   int elevation, YailList margins, int[] marginValues,
						   YailList padding, int[] paddingValues, String background,
						   String stroke, int cornerRadius, int strokeWidth,
						   String orientation, String gravity, List children,
						   int clickIndex, int clickId) {
		super(container);
		this.owner = owner;
		this.width = width;
		this.height = height;
		this.weight = weight;
		this.size = size;
		this.elevation = elevation;
		this.margins = margins;
		this.marginValues = marginValues;
		this.padding = padding;
		this.paddingValues = paddingValues;
		this.background = background;
		this.stroke = stroke;
		this.cornerRadius = cornerRadius;
		this.strokeWidth = strokeWidth;
		this.orientation = orientation;
		this.gravity = gravity;
		this.children = children;
		this.clickIndex = clickIndex;
		this.clickId = clickId;
	}
}

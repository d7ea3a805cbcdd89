/*
 * Builds a plain LinearLayout container with elevation, a flat background color and nested child
 * views. getView creates the layout in owner.layout with params in owner.layoutParams, applies
 * margins and padding, and calls the owner's orientation and gravity handlers. It then sets the
 * background, adds each child's view, and attaches a listener reporting clickIndex and clickId.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.List;

class ListViewLayout extends AndroidViewComponent {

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
	private final String orientation;
	private final String gravity;
	private final String background;
	private final List children;

	final int clickIndex;
	final int clickId;

	@Override
	@SuppressLint("RtlHardcoded")
	public View getView() {
		owner.layout = new LinearLayout(owner.activity);
		owner.layoutParams = new LinearLayout.LayoutParams(width, height, weight);

		owner.layout.setElevation(size.getPixels(elevation));

		// Margins go into the shared owner.layoutParams and apply only when the list has exactly
		// four entries.
		if (!margins.isEmpty() && margins.size() == 4) {
			owner.layoutParams.setMargins(
					size.getPixels(marginValues[0]),
					size.getPixels(marginValues[1]),
					size.getPixels(marginValues[2]),
					size.getPixels(marginValues[3])
			);
		}
		if (!padding.isEmpty() && padding.size() == 4) {
			owner.layout.setPadding(
					size.getPixels(paddingValues[0]),
					size.getPixels(paddingValues[1]),
					size.getPixels(paddingValues[2]),
					size.getPixels(paddingValues[3])
			);
		}
		// Called before setLayoutParams and before any child is built, while owner.layout and
		// owner.layoutParams still belong to this layout.
		owner.Orientation_Layout(orientation);
		owner.Gravity_Layout(gravity);

		owner.layout.setLayoutParams(owner.layoutParams);

		// Unlike the card there is no border or rounding. A "#" string goes to Color.parseColor,
		// otherwise it is read as a decimal ARGB int, and an unparsable value such as "red" leaves
		// it transparent.
		if (background.contains("#")) {
			owner.layout.setBackgroundColor(Color.parseColor(background));
		} else {
			try {
				owner.layout.setBackgroundColor(Integer.parseInt(background));
			} catch (NumberFormatException e) {
				owner.layout.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		// A child of the same kind replaces owner.layout while it builds, so hold this one.
		LinearLayout layout = owner.layout;
		if (!children.isEmpty()) {
			// Each child is built and appended in list order, indices 1 through children.size()
			// inclusive; an empty list adds nothing.
			for (int x = 1 ; x <= children.size(); x++) {
				layout.addView(((AndroidViewComponent) children.get(x)).getView());
			}
		}

		// Clicks report clickIndex and clickId through the owner's OnClick_Layout.
		layout.setOnClickListener(new ListViewLayoutClickListener(this));

		return layout;
	}

	ListViewLayout(Custom_Design_ListView owner, ComponentContainer container,
				   int width, int height, float weight, design_size size,
				   int elevation, YailList margins, int[] marginValues,
				   YailList padding, int[] paddingValues, String orientation,
				   String gravity, String background, List children,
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
		this.orientation = orientation;
		this.gravity = gravity;
		this.background = background;
		this.children = children;
		this.clickIndex = clickIndex;
		this.clickId = clickId;
	}
}

/*
 * Builds an Android Button for a list row from settings fixed at construction and routes its
 * clicks back to the owning Custom_Design_ListView. Each getView call creates a new Button in
 * owner.button. It then applies size, margins, padding, text, a rounded bordered background, text
 * color and typeface, and attaches a ListViewButtonClickListener that reports index and tag. A
 * loaded font is also kept in owner.buttonTypeface.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

class ListViewButton extends AndroidViewComponent {

	/**
	 * Also read by ListViewButtonClickListener to deliver clicks.
	 */
	final Custom_Design_ListView owner;

	private final int width;
	private final int height;
	private final float weight;
	private final YailList margins;
	private final design_size size;
	/**
	 * Four values read in left, top, right, bottom order, used only when margins has exactly four
	 * entries.
	 */
	private final int[] marginValues;
	private final YailList padding;
	private final int[] paddingValues;
	private final String text;
	private final int textSize;
	/**
	 * Set on the view as its decimal string, e.g. 3 becomes "3", and passed to OnClick_Button
	 * together with index.
	 */
	final int tag;
	private final String background;
	private final String strokeColor;
	private final int cornerRadius;
	private final int strokeWidth;
	private final int textColor;
	private final String fontName;
	private final String fontStyle;
	final int index;

	@Override
	@SuppressLint("RtlHardcoded")
	public View getView() {
		// Overwrites owner.button, so that field refers only to the latest Button built.
		owner.button = new Button(owner.activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, height, weight);

		// Margins are applied only when the list has exactly four entries; otherwise the params
		// keep zero margins.
		if (!margins.isEmpty() && margins.size() == 4) {
			params.setMargins(
					size.getPixels(marginValues[0]),
					size.getPixels(marginValues[1]),
					size.getPixels(marginValues[2]),
					size.getPixels(marginValues[3])
			);
		}

		// Padding follows the same four-entry rule; otherwise the Button keeps its own default
		// padding.
		if (!padding.isEmpty() && padding.size() == 4) {
			owner.button.setPadding(
					size.getPixels(paddingValues[0]),
					size.getPixels(paddingValues[1]),
					size.getPixels(paddingValues[2]),
					size.getPixels(paddingValues[3])
			);
		}

		owner.button.setLayoutParams(params);
		owner.button.setAllCaps(false);
		owner.button.setText(text);
		// Size in scaled pixels, the default unit of TextView.setTextSize.
		owner.button.setTextSize(textSize);
		owner.button.setTag(String.valueOf(tag));

		// Both strings with "#" go through Color.parseColor; a gradient of one color repeated
		// gives a solid fill with rounded corners and a border.
		if (background.contains("#") && strokeColor.contains("#")) {
			GradientDrawable gradientDrawable = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP,
					new int[]{Color.parseColor(background),
							Color.parseColor(background)});
			gradientDrawable.setCornerRadius(size.getPixels(cornerRadius));
			gradientDrawable.setStroke(size.getPixels(strokeWidth),
					Color.parseColor(strokeColor));
			owner.button.setBackground(gradientDrawable);
		} else {
			// Otherwise both are read as decimal ARGB ints, e.g. "-16777216" is 0xFF000000, opaque
			// black. If either fails to parse, such as a "#" background beside a plain-number
			// stroke, the fallback is white with a light gray border.
			try {
				GradientDrawable gradientDrawable = new GradientDrawable(
						GradientDrawable.Orientation.BOTTOM_TOP,
						new int[]{Integer.parseInt(background),
								Integer.parseInt(background)});
				gradientDrawable.setCornerRadius(size.getPixels(cornerRadius));
				gradientDrawable.setStroke(size.getPixels(strokeWidth),
						Integer.parseInt(strokeColor));
				owner.button.setBackground(gradientDrawable);
			} catch (NumberFormatException e) {
				GradientDrawable gradientDrawable = new GradientDrawable(
						GradientDrawable.Orientation.BOTTOM_TOP,
						new int[]{Color.WHITE, Color.WHITE});
				gradientDrawable.setCornerRadius(size.getPixels(cornerRadius));
				gradientDrawable.setStroke(size.getPixels(strokeWidth),
						Color.LTGRAY);
				owner.button.setBackground(gradientDrawable);
			}
		}

		owner.button.setTextColor(textColor);

		// Font style is matched by substring in the order normal, bold, italic; the first match
		// wins, and when none matches no typeface is set at all.
		if (fontName.contains(owner.DEFAULT())) {
			if (fontStyle.contains(owner.NORMAL())){
				owner.button.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			} else if (fontStyle.contains(owner.BOLD())) {
				owner.button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			} else if (fontStyle.contains(owner.ITALIC())) {
				owner.button.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
			}
		} else {
			try {
				// In the isReple.isRepl case the font is read from a file path made of a prefix
				// chosen by isReple.appInventor plus fontName; otherwise it comes from the app's
				// assets by name.
				if (isReple.isRepl) {
					if (isReple.appInventor) {
						owner.buttonTypeface = Typeface.createFromFile(isReple.parth_appInventor + fontName);
						if (fontStyle.contains(owner.NORMAL())) {
							owner.button.setTypeface(owner.buttonTypeface, Typeface.NORMAL);
						} else if (fontStyle.contains(owner.BOLD())) {
							owner.button.setTypeface(owner.buttonTypeface, Typeface.BOLD);
						} else if (fontStyle.contains(owner.ITALIC())) {
							owner.button.setTypeface(owner.buttonTypeface, Typeface.ITALIC);
						}
					} else {
						owner.buttonTypeface = Typeface.createFromFile(isReple.parth_makeroid + fontName);
						if (fontStyle.contains(owner.NORMAL())) {
							owner.button.setTypeface(owner.buttonTypeface, Typeface.NORMAL);
						} else if (fontStyle.contains(owner.BOLD())) {
							owner.button.setTypeface(owner.buttonTypeface, Typeface.BOLD);
						} else if (fontStyle.contains(owner.ITALIC())) {
							owner.button.setTypeface(owner.buttonTypeface, Typeface.ITALIC);
						}
					}
				} else {
					owner.buttonTypeface = Typeface.createFromAsset(owner.activity.getAssets(), fontName);
					if (fontStyle.contains(owner.NORMAL())) {
						owner.button.setTypeface(owner.buttonTypeface, Typeface.NORMAL);
					} else if (fontStyle.contains(owner.BOLD())) {
						owner.button.setTypeface(owner.buttonTypeface, Typeface.BOLD);
					} else if (fontStyle.contains(owner.ITALIC())) {
						owner.button.setTypeface(owner.buttonTypeface, Typeface.ITALIC);
					}
				}
			} catch (Exception e) {
				// Any failure to load the font, such as a missing file or asset, falls back to the
				// default typeface with the same style rule.
				owner.buttonTypeface = Typeface.DEFAULT;
				if (fontStyle.contains(owner.NORMAL())) {
					owner.button.setTypeface(owner.buttonTypeface, Typeface.NORMAL);
				} else if (fontStyle.contains(owner.BOLD())) {
					owner.button.setTypeface(owner.buttonTypeface, Typeface.BOLD);
				} else if (fontStyle.contains(owner.ITALIC())) {
					owner.button.setTypeface(owner.buttonTypeface, Typeface.ITALIC);
				}
			}
		}

		owner.button.setOnClickListener(new ListViewButtonClickListener(this));

		return owner.button;
	}

	/**
	 * Only stores the settings; each getView call builds a fresh Button from them.
	 */
	ListViewButton(Custom_Design_ListView owner, ComponentContainer container,
				   int width, int height, float weight, YailList margins,
				   design_size size, int[] marginValues, YailList padding,
				   int[] paddingValues, String text, int textSize, int tag,
				   String background, String strokeColor, int cornerRadius,
				   int strokeWidth, int textColor, String fontName,
				   String fontStyle, int index) {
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
		this.text = text;
		this.textSize = textSize;
		this.tag = tag;
		this.background = background;
		this.strokeColor = strokeColor;
		this.cornerRadius = cornerRadius;
		this.strokeWidth = strokeWidth;
		this.textColor = textColor;
		this.fontName = fontName;
		this.fontStyle = fontStyle;
		this.index = index;
	}
}

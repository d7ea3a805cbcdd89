/*
 * Builds a TextView for a list row from values fixed at construction: ellipsized text limited to
 * maxLines, margins, padding, size, color, typeface and gravity. Each getView call creates a new
 * TextView in owner.textView and may leave the loaded font in owner.textTypeface. It then calls
 * the owner's Gravity_Text and attaches a listener that reports clickIndex and clickId.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

class ListViewText extends AndroidViewComponent {

	final Custom_Design_ListView owner;

	private final int maxLines;
	private final int width;
	private final int height;
	private final float weight;
	private final YailList margins;
	private final design_size size;
	private final int[] marginValues;
	private final YailList padding;
	private final int[] paddingValues;
	private final String text;
	private final int textSize;
	/**
	 * Either a "#" color string or a decimal ARGB int as text.
	 */
	private final String textColor;
	private final String fontName;
	private final String fontStyle;
	private final String gravity;

	final int clickIndex;
	final int clickId;

	@Override
	@SuppressLint("RtlHardcoded")
	public View getView() {
		// Overwrites owner.textView, so the field refers only to the latest TextView built.
		owner.textView = new TextView(owner.activity);

		// With END truncation and the line cap, e.g. maxLines 2 shows two lines, the last ending
		// in an ellipsis when the text is longer.
		owner.textView.setEllipsize(TextUtils.TruncateAt.END);
		owner.textView.setMaxLines(maxLines);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, height, weight);
		// Margins apply only when the list has exactly four entries, read left, top, right, bottom
		// from marginValues.
		if (!margins.isEmpty() && margins.size() == 4) {
			params.setMargins(
					size.getPixels(marginValues[0]),
					size.getPixels(marginValues[1]),
					size.getPixels(marginValues[2]),
					size.getPixels(marginValues[3])
			);
		}

		// Padding uses the same four-entry rule with paddingValues.
		if (!padding.isEmpty() && padding.size() == 4) {
			owner.textView.setPadding(
					size.getPixels(paddingValues[0]),
					size.getPixels(paddingValues[1]),
					size.getPixels(paddingValues[2]),
					size.getPixels(paddingValues[3])
			);
		}

		owner.textView.setLayoutParams(params);

		owner.textView.setText(text);
		// Size in scaled pixels, the default unit of TextView.setTextSize.
		owner.textView.setTextSize(textSize);

		// A "#" string goes to Color.parseColor; otherwise a decimal ARGB int such as "-16777216"
		// gives opaque black, and anything else, e.g. "red", falls back to gray.
		if (textColor.contains("#")) {
			owner.textView.setTextColor(Color.parseColor(textColor));
		} else {
			try {
				owner.textView.setTextColor(Integer.parseInt(textColor));
			} catch (NumberFormatException e) {
				owner.textView.setTextColor(Color.GRAY);
			}
		}

		// Style is matched by substring in the order normal, bold, italic; the first match wins
		// and no match leaves the typeface unset.
		if (fontName.contains(owner.DEFAULT())) {
			if (fontStyle.contains(owner.NORMAL())){
				owner.textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			} else if (fontStyle.contains(owner.BOLD())) {
				owner.textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			} else if (fontStyle.contains(owner.ITALIC())) {
				owner.textView.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
			}
		} else {
			try {
				// In the isReple.isRepl case the font file path is a prefix chosen by
				// isReple.appInventor followed by fontName; otherwise fontName names an app asset.
				if (isReple.isRepl) {
					if (isReple.appInventor) {
						owner.textTypeface = Typeface.createFromFile(isReple.parth_appInventor + fontName);
						if (fontStyle.contains(owner.NORMAL())) {
							owner.textView.setTypeface(owner.textTypeface, Typeface.NORMAL);
						} else if (fontStyle.contains(owner.BOLD())) {
							owner.textView.setTypeface(owner.textTypeface, Typeface.BOLD);
						} else if (fontStyle.contains(owner.ITALIC())) {
							owner.textView.setTypeface(owner.textTypeface, Typeface.ITALIC);
						}
					} else {
						owner.textTypeface = Typeface.createFromFile(isReple.parth_makeroid + fontName);
						if (fontStyle.contains(owner.NORMAL())) {
							owner.textView.setTypeface(owner.textTypeface, Typeface.NORMAL);
						} else if (fontStyle.contains(owner.BOLD())) {
							owner.textView.setTypeface(owner.textTypeface, Typeface.BOLD);
						} else if (fontStyle.contains(owner.ITALIC())) {
							owner.textView.setTypeface(owner.textTypeface, Typeface.ITALIC);
						}
					}
				} else {
					owner.textTypeface = Typeface.createFromAsset(owner.activity.getAssets(), fontName);
					if (fontStyle.contains(owner.NORMAL())) {
						owner.textView.setTypeface(owner.textTypeface, Typeface.NORMAL);
					} else if (fontStyle.contains(owner.BOLD())) {
						owner.textView.setTypeface(owner.textTypeface, Typeface.BOLD);
					} else if (fontStyle.contains(owner.ITALIC())) {
						owner.textView.setTypeface(owner.textTypeface, Typeface.ITALIC);
					}
				}
			} catch (Exception e) {
				// Any load failure falls back to the default typeface, still styled by the same
				// substring rule.
				owner.textTypeface = Typeface.DEFAULT;
				if (fontStyle.contains(owner.NORMAL())) {
					owner.textView.setTypeface(owner.textTypeface, Typeface.NORMAL);
				} else if (fontStyle.contains(owner.BOLD())) {
					owner.textView.setTypeface(owner.textTypeface, Typeface.BOLD);
				} else if (fontStyle.contains(owner.ITALIC())) {
					owner.textView.setTypeface(owner.textTypeface, Typeface.ITALIC);
				}
			}
		}

		// Runs after owner.textView holds this view and before the listener is attached.
		owner.Gravity_Text(gravity);

		owner.textView.setOnClickListener(new ListViewTextClickListener(this));

		return owner.textView;
	}

	/**
	 * Only stores the settings; each getView call builds a fresh TextView from them.
	 */
	ListViewText(Custom_Design_ListView owner, ComponentContainer container,
				 int maxLines, int width, int height, float weight,
				 YailList margins, design_size size, int[] marginValues,
				 YailList padding, int[] paddingValues, String text,
				 int textSize, String textColor, String fontName,
				 String fontStyle, String gravity, int clickIndex, int clickId) {
		super(container);
		this.owner = owner;
		this.maxLines = maxLines;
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
		this.textColor = textColor;
		this.fontName = fontName;
		this.fontStyle = fontStyle;
		this.gravity = gravity;
		this.clickIndex = clickIndex;
		this.clickId = clickId;
	}
}

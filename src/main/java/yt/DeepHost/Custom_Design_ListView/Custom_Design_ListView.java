/*
 * Turns block arguments into list pieces. Each Create_ method converts its margin and padding
 * lists to int arrays and hands them, with the shared container and dp converter, to a new piece
 * object that builds its view later. Create_View then asks each piece for its view and adds the
 * views to an arrangement in list order. The OnClick_ methods send an event named after the
 * method, with the piece's index and id. The helper methods act on whichever layout, card or text
 * view was stored last, so that view must be set first.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.Locale;

/**
 * Builds list pieces (texts, buttons, asset images, layouts and cards) from block arguments and
 * places them in an arrangement. A tap on a piece raises its OnClick event with the index and id
 * the piece was built with.
 */
public class Custom_Design_ListView extends AndroidNonvisibleComponent {

	/**
	 * Every piece is built on this same container.
	 */
	private final ComponentContainer container;
	/**
	 * One converter, made from the activity's density, is shared by all pieces.
	 */
	private final design_size size;

	// The views the pieces built last, and the fonts they loaded; each piece replaces its own.
	final Activity activity;
	LinearLayout layout;
	LinearLayout.LayoutParams layoutParams;
	LinearLayout cardView;
	LinearLayout.LayoutParams cardViewParams;
	TextView textView;
	Typeface textTypeface;
	Button button;
	Typeface buttonTypeface;

	public Custom_Design_ListView(ComponentContainer container) {
		// The component registers with the container's form, while views are built from the
		// container's context.
		super(container.$form());
		this.container = container;
		activity = container.$context();
		size = new design_size(activity);
	}

	// FONT

	/**
	 * Font name for the system typeface.
	 */
	public String DEFAULT() {
		// These return the names that the fontName and fontStyle arguments take.
		return "DEFAULT";
	}

	public String NORMAL() {
		return "NORMAL";
	}

	public String BOLD() {
		return "BOLD";
	}

	public String ITALIC() {
		return "ITALIC";
	}

	// PIECES

	/**
	 * Returns a text piece. Margins and padding are lists of four numbers: left, top, right,
	 * bottom, in dp.
	 */
	public Object Create_Text(int maxLines, int width, int height, float weight, YailList margins,
							  YailList padding, String text, int textSize, String textColor,
							  String fontName, String fontStyle, String gravity, int clickIndex, int clickId) {
		// sides runs here, so a margin or padding entry that is neither a number nor numeric text
		// fails now with a NumberFormatException, not later when the view is built.
		return new ListViewText(this, container, maxLines, width, height, weight, margins, size,
				sides(margins), padding, sides(padding), text, textSize, textColor, fontName,
				fontStyle, gravity, clickIndex, clickId);
	}

	/**
	 * Returns a button piece; tag is the id its OnClick_Button reports.
	 */
	public Object Create_Button(int width, int height, float weight, YailList margins, YailList padding,
								String text, int textSize, int tag, String background, String strokeColor,
								int cornerRadius, int strokeWidth, int textColor, String fontName,
								String fontStyle, int index) {
		// Both the raw lists and their int arrays go to the piece. The image piece, for one, uses
		// the raw list's size to decide whether the array is applied.
		return new ListViewButton(this, container, width, height, weight, margins, size,
				sides(margins), padding, sides(padding), text, textSize, tag, background,
				strokeColor, cornerRadius, strokeWidth, textColor, fontName, fontStyle, index);
	}

	/**
	 * Returns an image piece showing the named image from the assets.
	 */
	public Object Create_Image_Assets(int width, int height, float weight, YailList margins,
									  YailList padding, String image, int clickIndex, int clickId) {
		return new ListViewImage(this, container, width, height, weight, margins, size,
				sides(margins), padding, sides(padding), image, clickIndex, clickId);
	}

	/**
	 * Returns a layout piece holding the pieces in children.
	 */
	public Object Create_Layout(int width, int height, float weight, int elevation, YailList margins,
								YailList padding, String orientation, String gravity, String background,
								YailList children, int clickIndex, int clickId) {
		return new ListViewLayout(this, container, width, height, weight, size, elevation, margins,
				sides(margins), padding, sides(padding), orientation, gravity, background, children,
				clickIndex, clickId);
	}

	/**
	 * Returns a card piece holding the pieces in children.
	 */
	public Object Create_CardView(int width, int height, float weight, int elevation, YailList margins,
								  YailList padding, String background, String stroke, int cornerRadius,
								  int strokeWidth, String orientation, String gravity, YailList children,
								  int clickIndex, int clickId) {
		return new ListViewCardView(this, container, width, height, weight, size, elevation, margins,
				sides(margins), padding, sides(padding), background, stroke, cornerRadius, strokeWidth,
				orientation, gravity, children, clickIndex, clickId);
	}

	/**
	 * Places the built pieces, in order, in an arrangement.
	 */
	public void Create_View(AndroidViewComponent arrangement, YailList pieces) {
		// The arrangement's view must be a ViewGroup, or the cast fails.
		ViewGroup group = (ViewGroup) arrangement.getView();
		// YailList positions start at 1, so x runs from 1 to size. Each item must be an
		// AndroidViewComponent, such as a piece built above.
		for (int x = 1; x <= pieces.size(); x++) {
			// getView is called here, so a piece's view is built when it is placed; the image
			// piece builds a new view on each call.
			group.addView(((AndroidViewComponent) pieces.get(x)).getView());
		}
	}

	// EVENTS

	public void OnClick_Text(int index, int id) {
		// Each event carries the index and id that the tapped piece was built with, in that order.
		EventDispatcher.dispatchEvent(this, "OnClick_Text", index, id);
	}

	public void OnClick_Button(int index, int id) {
		EventDispatcher.dispatchEvent(this, "OnClick_Button", index, id);
	}

	public void OnClick_Image_Assets(int index, int id) {
		EventDispatcher.dispatchEvent(this, "OnClick_Image_Assets", index, id);
	}

	public void OnClick_Layout(int index, int id) {
		EventDispatcher.dispatchEvent(this, "OnClick_Layout", index, id);
	}

	public void OnClick_CardView(int index, int id) {
		EventDispatcher.dispatchEvent(this, "OnClick_CardView", index, id);
	}

	// HELPERS the pieces call on the view they built last.

	void Orientation_Layout(String orientation) {
		// These helpers act on the stored field, so a piece must have set it first.
		layout.setOrientation(orientation(orientation));
	}

	void Orientation_CardView(String orientation) {
		cardView.setOrientation(orientation(orientation));
	}

	void Gravity_Layout(String gravity) {
		layout.setGravity(gravity(gravity));
	}

	void Gravity_CardView(String gravity) {
		cardView.setGravity(gravity(gravity));
	}

	void Gravity_Text(String gravity) {
		textView.setGravity(gravity(gravity));
	}

	/**
	 * "Vertical" lays children out in a column; anything else in a row.
	 */
	private static int orientation(String orientation) {
		// The match ignores case and can fall anywhere in the text. "Vertical" and "VERTICAL_list"
		// give a column, while "", "horizontal" or any other text gives a row.
		return orientation.toLowerCase(Locale.ROOT).contains("vertical")
				? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
	}

	/**
	 * Joins the sides the name holds: left, right, top, bottom and center, as in "center|left".
	 */
	private static int gravity(String gravity) {
		// Locale.ROOT keeps the lowercasing the same whatever the device language.
		String name = gravity.toLowerCase(Locale.ROOT);
		// A name with none of the five words gives NO_GRAVITY, which is 0.
		int value = Gravity.NO_GRAVITY;
		if (name.contains("left")) {
			value |= Gravity.LEFT;
		}
		if (name.contains("right")) {
			value |= Gravity.RIGHT;
		}
		if (name.contains("top")) {
			value |= Gravity.TOP;
		}
		if (name.contains("bottom")) {
			value |= Gravity.BOTTOM;
		}
		if (name.contains("center")) {
			// "center|left" gives CENTER | LEFT. The words are found as substrings, so their order
			// and separators do not matter.
			value |= Gravity.CENTER;
		}
		return value;
	}

	/**
	 * The numbers of a margin or padding list, as whole dp.
	 */
	private static int[] sides(YailList values) {
		// The array has as many entries as the list, so any length passes here; the pieces check
		// for four.
		int[] sides = new int[values.size()];
		for (int x = 1; x <= values.size(); x++) {
			Object value = values.get(x);
			// intValue cuts numbers to whole dp, so 8.7 gives 8, while text goes through parseInt,
			// so "8" gives 8.
			sides[x - 1] = value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
		}
		return sides;
	}
}

/*
 * Builds Custom_Design_ListView pieces on a recording screen under Robolectric and checks the
 * Android views they produce. Each factory block returns a component that wraps a view; cards and
 * layouts take a list of such components as their children, and Create_View places a list of them
 * into an arrangement. Every piece is given an index and an id, and tapping it raises an OnClick
 * event carrying those two values, which the screen records in order. The remaining tests pin how
 * colour text is read, how margins and padding are scaled, and that a layout or card can nest one
 * of its own kind.
 */
package yt.DeepHost.Custom_Design_ListView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Custom_Design_ListViewTest {
	/** A screen that keeps each OnClick event reaching it. */
	public static class RecordingScreen extends Form {
		final List<String> events = new ArrayList<>();

		/**
		 * Empty, so the screen makes no components of its own and Form.onCreate only sets up its
		 * layout before raising Initialize.
		 */
		@Override
		public void $define() {
		}

		@Override
		public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
			// Initialize also arrives here with no arguments, so without this filter args[0] would
			// throw; kept entries read "name index id".
			if (eventName.startsWith("OnClick")) {
				events.add(eventName + " " + args[0] + " " + args[1]);
			}
		}
	}

	/**
	 * Passed as margins and padding that set nothing; the last test shows that lists without four
	 * values leave the spacing at zero.
	 */
	private static final YailList NONE = YailList.makeEmptyList();

	private RecordingScreen screen;
	private Custom_Design_ListView list;

	@Before
	public void makeTheListOnAScreen() {
		screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
		list = new Custom_Design_ListView(screen);
	}

	private static YailList of(Object... items) {
		return YailList.makeList(List.of(items));
	}

	/**
	 * The same list goes in as both margins and padding, which marginsAndPaddingNeedFourValuesInDp
	 * relies on; index and id end up in the OnClick event.
	 */
	private View text(String colour, YailList margins, int index, int id) {
		return ((AndroidViewComponent) list.Create_Text(1, -2, -2, 0, margins, margins, "Asha", 14, colour,
				list.DEFAULT(), list.BOLD(), "center", index, id)).getView();
	}

	private Object button(int index, int tag) {
		// The index and tag given here are what the button's OnClick event reports, as in
		// "OnClick_Button 2 21".
		return list.Create_Button(-2, -2, 0, NONE, NONE, "Open", 16, tag, "#3F51B5", "#303F9F", 8, 1,
				Color.WHITE, list.DEFAULT(), list.NORMAL(), index);
	}

	private int cardColour(String background, String stroke) {
		View card = ((AndroidViewComponent) list.Create_CardView(-1, -2, 0, 0, NONE, NONE, background, stroke,
				8, 1, "vertical", "center", NONE, 1, 1)).getView();
		// A card's background is a GradientDrawable, and its first colour is the fill.
		return ((GradientDrawable) card.getBackground()).getColors()[0];
	}

	private int layoutColour(String background) {
		View layout = ((AndroidViewComponent) list.Create_Layout(-1, -2, 0, 0, NONE, NONE, "vertical", "center",
				background, NONE, 1, 1)).getView();
		// A layout's background is a plain ColorDrawable, unlike a card's.
		return ((ColorDrawable) layout.getBackground()).getColor();
	}

	@Test
	public void builtPiecesArePlacedInTheArrangement() {
		// The arrangement adds itself to the screen on construction; Create_View then fills it.
		VerticalArrangement arrangement = new VerticalArrangement(screen);
		Object image = list.Create_Image_Assets(48, 48, 0, NONE, NONE, "icon.png", 1, 11);
		Object text = list.Create_Text(1, -2, -2, 0, NONE, NONE, "Asha", 14, "#FF0000", list.DEFAULT(),
				list.NORMAL(), "left", 1, 12);
		Object card = list.Create_CardView(-1, -2, 0, 4, NONE, NONE, "#FFFFFF", "#9E9E9E", 8, 1, "horizontal",
				"center", of(image, text), 1, 10);
		Object row = list.Create_Layout(-1, -2, 0, 0, NONE, NONE, "vertical", "center", "#EEEEEE",
				of(button(2, 21)), 2, 20);
		list.Create_View(arrangement, of(card, row));

		ViewGroup placed = (ViewGroup) arrangement.getView();
		// Only the card and the row are direct children; the image, text and button sit inside
		// them.
		assertEquals(2, placed.getChildCount());
		LinearLayout cardView = (LinearLayout) placed.getChildAt(0);
		assertEquals(LinearLayout.HORIZONTAL, cardView.getOrientation());
		assertNotNull(((ImageView) cardView.getChildAt(0)).getDrawable());
		assertEquals("Asha", ((TextView) cardView.getChildAt(1)).getText().toString());
		LinearLayout rowView = (LinearLayout) placed.getChildAt(1);
		assertEquals(LinearLayout.VERTICAL, rowView.getOrientation());
		Button open = (Button) rowView.getChildAt(0);
		assertEquals("Open", open.getText().toString());
		// The button shows its text as given rather than upper-cased.
		assertFalse(open.isAllCaps());
	}

	@Test
	public void aTapRaisesThePiecesEventWithItsIndexAndId() {
		Object image = list.Create_Image_Assets(48, 48, 0, NONE, NONE, "icon.png", 1, 11);
		Object button = button(2, 21);
		Object card = list.Create_CardView(-1, -2, 0, 0, NONE, NONE, "#FFFFFF", "#9E9E9E", 8, 1, "vertical",
				"center", of(image), 1, 10);
		Object row = list.Create_Layout(-1, -2, 0, 0, NONE, NONE, "vertical", "center", "#EEEEEE", of(button),
				2, 20);
		ViewGroup cardView = (ViewGroup) ((AndroidViewComponent) card).getView();
		ViewGroup rowView = (ViewGroup) ((AndroidViewComponent) row).getView();
		// Each click reaches RecordingScreen as a generic event, so the list order follows the
		// order of these clicks.
		text("#000000", NONE, 3, 30).performClick();
		cardView.getChildAt(0).performClick();
		// Clicking the card itself reports the card's own index and id, not those of its child.
		cardView.performClick();
		rowView.getChildAt(0).performClick();
		rowView.performClick();
		assertEquals(List.of("OnClick_Text 3 30", "OnClick_Image_Assets 1 11", "OnClick_CardView 1 10",
				"OnClick_Button 2 21", "OnClick_Layout 2 20"), screen.events);
	}

	@Test
	public void coloursAreHexOrDecimalElseThePiecesFallBack() {
		assertEquals(Color.RED, ((TextView) text("#FF0000", NONE, 1, 1)).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) text(String.valueOf(Color.RED), NONE, 1, 1)).getCurrentTextColor());
		// Text that is neither #hex nor a decimal number gives gray text.
		assertEquals(Color.GRAY, ((TextView) text("red", NONE, 1, 1)).getCurrentTextColor());

		assertEquals(0xFF3F51B5, cardColour("#3F51B5", "#303F9F"));
		// Decimal colours are the signed int form that String.valueOf prints, so 0xFF3F51B5 is
		// written as -12627531.
		assertEquals(0xFF3F51B5, cardColour(String.valueOf(0xFF3F51B5), String.valueOf(0xFF303F9F)));
		// Giving the fill as hex and the stroke as a decimal leaves the fill white.
		assertEquals(Color.WHITE, cardColour("#3F51B5", String.valueOf(0xFF303F9F)));

		assertEquals(0xFFEEEEEE, layoutColour("#EEEEEE"));
		assertEquals(0xFFEEEEEE, layoutColour(String.valueOf(0xFFEEEEEE)));
		// Colour text the layout cannot read leaves it transparent.
		assertEquals(Color.TRANSPARENT, layoutColour("light grey"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void marginsAndPaddingNeedFourValuesInDp() {
		View spaced = text("#000000", of(1, 2, 3, 4), 1, 1);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaced.getLayoutParams();
		assertArrayEquals(new int[] { 2, 4, 6, 8 },
				new int[] { params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin });
		assertArrayEquals(new int[] { 2, 4, 6, 8 }, new int[] { spaced.getPaddingLeft(), spaced.getPaddingTop(),
				spaced.getPaddingRight(), spaced.getPaddingBottom() });

		// Three values set neither margins nor padding; both stay at 0 and nothing throws.
		View unspaced = text("#000000", of(1, 2, 3), 1, 1);
		assertEquals(0, ((LinearLayout.LayoutParams) unspaced.getLayoutParams()).leftMargin);
		assertEquals(0, unspaced.getPaddingTop());
	}

	@Test
	public void aLayoutOrCardHoldsAPieceOfItsOwnKind() {
		Object innerLayout = list.Create_Layout(-1, -2, 0, 0, NONE, NONE, "vertical", "center", "#EEEEEE",
				of(button(1, 1)), 1, 2);
		ViewGroup layout = (ViewGroup) ((AndroidViewComponent) list.Create_Layout(-1, -2, 0, 0, NONE, NONE,
				"vertical", "center", "#FFFFFF", of(innerLayout), 1, 1)).getView();
		Object innerCard = list.Create_CardView(-1, -2, 0, 0, NONE, NONE, "#FFFFFF", "#9E9E9E", 8, 1, "vertical",
				"center", of(button(1, 1)), 1, 4);
		ViewGroup card = (ViewGroup) ((AndroidViewComponent) list.Create_CardView(-1, -2, 0, 0, NONE, NONE,
				"#FFFFFF", "#9E9E9E", 8, 1, "vertical", "center", of(innerCard), 1, 3)).getView();
		// In both cases the outer view has one child, the inner layout or card, which in turn
		// holds the button.
		for (ViewGroup outer : List.of(layout, card)) {
			assertEquals(1, outer.getChildCount());
			assertEquals("Open", ((Button) ((ViewGroup) outer.getChildAt(0)).getChildAt(0)).getText().toString());
		}
	}
}

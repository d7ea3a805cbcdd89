// The list builder's example: on a screen under Robolectric it builds a card holding the icon image
// and two texts and a layout holding a button, places them in a VerticalArrangement, taps each
// piece and prints the view tree and each event that reaches the screen. Run:
//   mvn -q test -Dtest=ListViewExample
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yt.DeepHost.Custom_Design_ListView.Custom_Design_ListView;

@RunWith(RobolectricTestRunner.class)
public class ListViewExample {
    /** A screen with no blocks of its own that prints each event reaching it. */
    public static class ExampleScreen extends Form {
        /**
         * The screen adds no components of its own, so only the pieces built in the test appear.
         */
        @Override
        public void $define() {
        }

        @Override
        public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
            // An event with two arguments, like the list's OnClick events with their index and id,
            // prints both values. Any other event prints only its name.
            System.out.println("event " + eventName + (args.length == 2 ? ": index " + args[0] + ", id " + args[1] : ""));
        }
    }

    @Test
    public void example() {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        Custom_Design_ListView list = new Custom_Design_ListView(screen);
        VerticalArrangement arrangement = new VerticalArrangement(screen);
        // An empty list makes a piece skip that margin or padding, while eight gives 8 dp on all
        // four sides.
        YailList none = YailList.makeEmptyList();
        YailList eight = YailList.makeList(List.of(8, 8, 8, 8));

        // The icon is 48 by 48 with no weight, and it reports index 1 and id 11 when tapped.
        Object icon = list.Create_Image_Assets(48, 48, 0, none, none, "icon.png", 1, 11);
        // The widths and heights -1 and -2 equal LinearLayout's MATCH_PARENT and WRAP_CONTENT
        // values.
        Object title = list.Create_Text(1, -2, -2, 0, eight, none, "Board results", 18, "#FF0000",
                list.DEFAULT(), list.BOLD(), "left", 1, 12);
        // The subtitle's colour is Color.RED written as a decimal number string rather than a #
        // code, so the printed tree shows how that form is read.
        Object subtitle = list.Create_Text(2, -2, -2, 0, eight, none, "Class 10", 14, String.valueOf(Color.RED),
                list.DEFAULT(), list.NORMAL(), "left", 1, 13);
        // The card's children are listed icon, title, subtitle, and the card reports index 1 and
        // id 10.
        Object card = list.Create_CardView(-1, -2, 0, 4, eight, eight, "#FFFFFF", "#9E9E9E", 8, 1,
                "horizontal", "center|left", YailList.makeList(List.of(icon, title, subtitle)), 1, 10);
        // Tag 21 is the id that this button's OnClick_Button reports, together with index 2.
        Object button = list.Create_Button(-2, -2, 0, none, eight, "Open", 16, 21, "#3F51B5", "#303F9F", 8, 1,
                Color.WHITE, list.DEFAULT(), list.NORMAL(), 2);
        Object row = list.Create_Layout(-1, -2, 0, 0, eight, none, "horizontal", "center", "#EEEEEE",
                YailList.makeList(List.of(button)), 2, 20);
        // Create_View adds the card first and the row second, and the child lookups below rely on
        // that order.
        list.Create_View(arrangement, YailList.makeList(List.of(card, row)));

        print(arrangement.getView(), "");
        ViewGroup cardView = (ViewGroup) ((ViewGroup) arrangement.getView()).getChildAt(0);
        ViewGroup rowView = (ViewGroup) ((ViewGroup) arrangement.getView()).getChildAt(1);
        // The taps go to the inner pieces first and then to their container, so each piece's own
        // event line can be told apart from its parent's.
        for (View piece : new View[] { cardView.getChildAt(0), cardView.getChildAt(1), cardView.getChildAt(2),
                cardView, rowView.getChildAt(0), rowView }) {
            piece.performClick();
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append("\" in ").append(colour(text.getCurrentTextColor()));
        }
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            line.append(image == null ? " with no image" : " image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight());
        }
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            line.append(" on ").append(colour(((ColorDrawable) background).getColor()));
        } else if (background instanceof GradientDrawable && ((GradientDrawable) background).getColors() != null) {
            line.append(" on ").append(colour(((GradientDrawable) background).getColors()[0]));
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * %08X prints the int's 32 bits as hex, so Color.RED prints as #FFFF0000.
     */
    private static String colour(int argb) {
        return String.format("#%08X", argb);
    }
}

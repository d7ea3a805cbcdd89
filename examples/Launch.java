// The start: opens one of the app's screens under Robolectric, the Android host here, and prints
// what it shows. It plays only the host's part: the page's navigation and progress, and the back
// presses. Run:
//   mvn -q test -Dtest=Launch -Dscreen=Result_View -Dstart='["title","subtitle","https://..."]'
//       [-Dlink=ADDRESS] [-Dprogress=N] [-Dback=device|title]
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AdmobInterstitial;
import com.google.appinventor.components.runtime.Form;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The screen name is appended to the app's package, so Screen1 is used when -Dscreen is
        // absent. A name with no such class fails in forName, and a class that is not a Form fails
        // in asSubclass, before anything starts.
        Class<? extends Form> screen = Class.forName("com.cynetro.rajasthanstudy7.RBSE_Result." + System.getProperty("screen", "Screen1")).asSubclass(Form.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Without -Dstart the intent carries no start value at all.
        if (System.getProperty("start") != null) {
            intent.putExtra(Form.ARGUMENT_NAME, System.getProperty("start"));
        }
        Form form = Robolectric.buildActivity(screen, intent).setup().get();
        print(form);
        String link = System.getProperty("link");
        String progress = System.getProperty("progress");
        String back = System.getProperty("back");
        // The second print runs only when at least one host action was asked for, so a plain run
        // shows the screen once.
        if (link != null || progress != null || back != null) {
            playHost(form, link, progress, back);
            System.out.println("-- after the host's part --");
            print(form);
        }
        System.out.println("closed: " + form.isFinishing());
        // getFields lists only public fields, inherited ones included, so ads kept in non-public
        // fields are not reported. A null field fails the instanceof test and is skipped.
        for (Field field : form.getClass().getFields()) {
            if (field.get(form) instanceof AdmobInterstitial) {
                AdmobInterstitial ad = (AdmobInterstitial) field.get(form);
                System.out.println("ad " + field.getName() + ": consent " + ad.consent + ", ad unit " + ad.adUnitId
                        + ", shown " + ad.showRequests + " times");
            }
        }
    }

    /**
     * The steps run in a fixed order: navigation, then progress, then back. A device back press
     * therefore sees the history that the link step built.
     */
    private static void playHost(Form form, String link, String progress, String back) {
        // find returns the first WebView met in a depth-first walk of the content view.
        WebView page = find(form.findViewById(android.R.id.content), WebView.class);
        if (link != null) {
            // The page the viewer opened stands first in its history; a tap on a link inside it
            // navigates, and the history grows.
            shadowOf(page).pushEntryToHistory(page.getUrl());
            // Pushing the current address before the link leaves two entries, so one back step
            // returns to the page the screen opened.
            shadowOf(page).pushEntryToHistory(link);
            page.loadUrl(link);
        }
        if (progress != null) {
            // The progress goes straight to the chrome client that the page registered, as the
            // host would report it. A value that is not a whole number ends the run in parseInt.
            shadowOf(page).getWebChromeClient().onProgressChanged(page, Integer.parseInt(progress));
        }
        // A press is sent as a down event and then an up event, the pair a real key makes. Any
        // back value other than device or title does nothing.
        if ("device".equals(back)) {
            form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if ("title".equals(back)) {
            // Clicking android.R.id.home stands for a tap on the title bar's up arrow.
            shadowOf(form).clickMenuItem(android.R.id.home);
        }
    }

    private static void print(Form form) throws Exception {
        System.out.println("title: " + form.getTitle());
        // getActionBar can be null, and then the subtitle prints as null.
        System.out.println("subtitle: " + (form.getActionBar() == null ? null : form.getActionBar().getSubtitle()));
        printViews(form.findViewById(android.R.id.content), "");
        // Only the most recent dialog is read, and it is printed only while it is still showing.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
    }

    private static void printViews(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof WebView) {
            line.append(" at ").append(((WebView) view).getUrl());
        } else if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(view.getVisibility() == View.VISIBLE ? ", visible" : ", hidden");
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel width prints a share.
        // For example, 540 px on a 1080 px screen prints 50 percent width.
        int width = view.getLayoutParams() == null ? 0 : view.getLayoutParams().width;
        if (width > 0) {
            line.append(", ").append(Math.round(width * 100f / view.getResources().getDisplayMetrics().widthPixels)).append(" percent width");
        }
        System.out.println(line);
        // A WebView is a ViewGroup, but its inner views are skipped, so only the page address
        // stands for it.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop ends at once when view is not a ViewGroup, so a leaf that is not of the type
        // gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

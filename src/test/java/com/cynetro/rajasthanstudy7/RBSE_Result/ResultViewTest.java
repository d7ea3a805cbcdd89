/*
 * Checks the Result_View screen under Robolectric by starting it with a start value in the intent
 * and then playing host events against it. Each test builds its own screen through start and reads
 * the page through the Web_View1 component's view. It then checks the resulting title, subtitle,
 * address, loading bar, ad requests and alerts. The later tests drive the screen's event and error
 * paths directly, with wrong types, mismatched names and the form's module methods.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultViewTest {
  /**
   * The start value is a JSON-style list of three texts: title, subtitle and page address.
   */
  private static final String START = "[\"Board results\",\"Class 10\",\"https://example.org/r\"]";

  /**
   * The value rides in the Form.ARGUMENT_NAME extra, and setup runs the screen through create,
   * start and resume.
   */
  private static Result_View start(String startValue) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result_View.class)
        .putExtra(Form.ARGUMENT_NAME, startValue);
    return Robolectric.buildActivity(Result_View.class, intent).setup().get();
  }

  private static WebView page(Result_View screen) {
    return (WebView) screen.Web_View1.getView();
  }

  @Test
  public void opensTheResultPage() {
    Result_View screen = start(START);
    assertEquals("Board results", screen.getTitle().toString());
    assertEquals("Class 10", screen.getActionBar().getSubtitle().toString());
    assertEquals("https://example.org/r", page(screen).getUrl());
    assertEquals(View.GONE, screen.Label1.getView().getVisibility());
    assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", screen.Admob_Interstitial1.adUnitId);
  }

  @Test
  public void deviceBackGoesBackAPageWhileThereIsOne() {
    Result_View screen = start(START);
    // The history holds the opened page and then a second one, so one back press has a page to
    // return to.
    shadowOf(page(screen)).pushEntryToHistory("https://example.org/r");
    shadowOf(page(screen)).pushEntryToHistory("https://example.org/r2");
    // Only the down event is sent, and that alone is enough for the screen to go back.
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals("https://example.org/r", page(screen).getUrl());
    assertFalse(screen.isFinishing());
    assertEquals(0, screen.Admob_Interstitial1.showRequests);
  }

  @Test
  public void titleBarBackWithNoPageShowsTheAdAndCloses() {
    Result_View screen = start(START);
    // With no history to go back through, the up arrow requests the ad once and closes the screen.
    shadowOf(screen).clickMenuItem(android.R.id.home);
    assertEquals(1, screen.Admob_Interstitial1.showRequests);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void loadingBarFollowsProgress() {
    Result_View screen = start(START);
    View bar = screen.Label1.getView();
    shadowOf(page(screen)).getWebChromeClient().onProgressChanged(page(screen), 40);
    assertEquals(View.VISIBLE, bar.getVisibility());
    // The bar width is that share of the screen width; on a 1080-pixel screen, 40 gives 432
    // pixels.
    assertEquals(screen.getResources().getDisplayMetrics().widthPixels * 40 / 100, bar.getLayoutParams().width);
    shadowOf(page(screen)).getWebChromeClient().onProgressChanged(page(screen), 100);
    assertEquals(View.GONE, bar.getVisibility());
  }

  @Test
  public void aMissingStartItemIsReportedInAnAlert() {
    // With only two items the third is missing, yet the first two still set the title and
    // subtitle, and the screen stays open.
    Result_View screen = start("[\"Board results\",\"Class 10\"]");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertTrue(shadowOf(alert).getMessage().toString().startsWith("Select list item: Attempt to get item number 3"));
    assertEquals("Board results", screen.getTitle().toString());
    assertEquals("Class 10", screen.getActionBar().getSubtitle().toString());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void argumentsThatCannotTakeTheirTypeAreReportedInAnAlert() {
    // Text that is not a list cannot serve as the start list, so the alert names the list
    // selection.
    start("plain text, not a list");
    assertEquals("Bad arguments to select list item", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    Result_View screen = start(START);
    // "wide" cannot be a number, so the WidthPercent call reports it.
    screen.dispatchEvent(screen.Web_View1, "Web_View1", "ProgressChanged", new Object[] { "wide" });
    assertEquals("Bad arguments to WidthPercent", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void progressIsComparedWithAHundredByValue() throws Throwable {
    Result_View screen = start(START);
    View bar = screen.Label1.getView();
    screen.Web_View1$ProgressChanged(40);
    // Progress 100 hides the bar whether it arrives as text or as a decimal, so the comparison is
    // by value.
    screen.Web_View1$ProgressChanged("100");
    assertEquals(View.GONE, bar.getVisibility());
    screen.Web_View1$ProgressChanged(40);
    screen.Web_View1$ProgressChanged(100.0);
    assertEquals(View.GONE, bar.getVisibility());
  }

  @Test
  public void anEventFromAComponentBoundUnderAnotherNameRunsNoHandler() {
    Result_View screen = start(START);
    // Label1 is sent under Web_View1's name, so dispatchEvent returns false and the bar stays
    // hidden.
    assertFalse(screen.dispatchEvent(screen.Label1, "Web_View1", "ProgressChanged", new Object[] { 40 }));
    assertEquals(View.GONE, screen.Label1.getView().getVisibility());
  }

  @Test
  public void theFormsModuleMethodsTakeTheArgumentsTheirBodiesUse() throws Throwable {
    Result_View screen = start(START);
    // The module procedures are called through apply4 and apply1 with the same arguments that the
    // Java methods take.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Web_View1, "Web_View1", "ProgressChanged", new Object[] { 40 }));
    assertEquals(View.VISIBLE, screen.Label1.getView().getVisibility());
    screen.dispatchGenericEvent.apply4(screen.Web_View1, "ProgressChanged", Boolean.TRUE, new Object[] { 40 });
    // The error's second argument becomes the alert title.
    screen.process$Mnexception.apply1(new YailRuntimeError("No page", "Page Error"));
    assertEquals("Page Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }
}

/*
 * Runs Screen1 under Robolectric with a fixed CSV table (a header line and two rows) in place of
 * its data, then calls the step procedures directly. Each step takes a row number and appends that
 * row's four cells to its own four column lists, which live in the screen's global environment.
 * The tests read those lists back as text. Row numbers count the header as 1, so 2 is Asha and 3
 * is Ravi, and a number past the table fails before anything is added.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Symbol;
import gnu.math.IntNum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 screen;

  @Before
  public void startScreen1() {
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Set after setup, so the steps work on this table rather than on anything the screen loaded
    // at start.
    screen.steps.csvSource = "Name,Roll,Link,Photo\nAsha,101,https://example.org/a,a.png\nRavi,102,https://example.org/b,b.png";
  }

  private String list(Symbol name) {
    // Globals are keyed by Symbol; toString gives the list in bracket form, which is what the
    // assertions compare.
    return screen.global$Mnvar$Mnenvironment.get(name).toString();
  }

  @Test
  public void stepsCopyTheCellsOfARowIntoTheirOwnLists() throws Throwable {
    screen.steps.firstStep.apply1(IntNum.make(2));
    screen.steps.firstStep.apply1(IntNum.make(3));
    screen.steps.fourthStep.apply1(IntNum.make(3));
    assertEquals("[Asha, Ravi]", list(Screen1.step1Column1List));
    assertEquals("[101, 102]", list(Screen1.step1Column2List));
    assertEquals("[https://example.org/a, https://example.org/b]", list(Screen1.step1Column3List));
    assertEquals("[a.png, b.png]", list(Screen1.step1Column4List));
    assertEquals("[Ravi]", list(Screen1.step4Column1List));
    assertEquals("[102]", list(Screen1.step4Column2List));
    assertEquals("[https://example.org/b]", list(Screen1.step4Column3List));
    // Steps that were never called keep empty lists, so one step's rows do not leak into
    // another's.
    assertEquals("[]", list(Screen1.step2Column1List));
    assertEquals("[]", list(Screen1.step3Column4List));
  }

  @Test
  public void aRowPastTheTableIsARuntimeErrorAndAddsNothing() {
    // Row 9 is past the three lines, so the list lookup fails with App Inventor's select-list-item
    // error.
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> screen.steps.secondStep.apply1(IntNum.make(9)));
    assertTrue(error.getMessage().startsWith("Select list item: Attempt to get item number 9"));
    // Checked after the throw: secondStep added nothing to its lists before the failing lookup.
    assertEquals("[]", list(Screen1.step2Column1List));
  }
}

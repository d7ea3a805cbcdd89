/*
 * Checks that GoogleSheet only builds text. Each block returns a CSV-export URL made from the
 * spreadsheet ID and sheet name, with either a query after &tq= or a range after &range=. The
 * query blocks return fragments, each with its own spacing, that a caller joins in order and
 * passes to QueryRun.
 */
package com.google.sheet;

import static org.junit.Assert.assertEquals;

import com.cynetro.rajasthanstudy7.RBSE_Result.Screen1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleSheetTest {
	private static final String BASE = "https://docs.google.com/spreadsheets/d/abc123/gviz/tq?tqx=out:csv&sheet=Results";

	private GoogleSheet sheet;

	@Before
	public void makeTheComponentOnAScreen() {
		sheet = new GoogleSheet(Robolectric.buildActivity(Screen1.class).setup().get());
	}

	@Test
	public void urlsNameTheSheetAndCountRowsFromZero() {
		// Before SheetID and SheetName are set, their placeholder texts appear as they are in the
		// URL.
		assertEquals("https://docs.google.com/spreadsheets/d/Spreadsheet ID/gviz/tq?tqx=out:csv&sheet=Sheet Name",
				sheet.GetSheet());
		sheet.SheetID("abc123");
		sheet.SheetName("Results");
		assertEquals(BASE, sheet.GetSheet());
		assertEquals(BASE + "&tq=SELECT A, B", sheet.GetColumns("A, B"));
		// Rows are given from zero but ranges are one-based: column B with row 0 becomes B1, and
		// GetRow(4) becomes A5:Z5.
		assertEquals(BASE + "&range=B1", sheet.GetCell("B", 0));
		assertEquals(BASE + "&range=A1:C4", sheet.GetRange("A1", "C4"));
		assertEquals(BASE + "&range=A5:Z5", sheet.GetRow(4));
		assertEquals(BASE + "&range=A1:Z1", sheet.ColumnNames());
		assertEquals(BASE + "&tq=SELECT A, B WHERE B > 100", sheet.ApplyFilter("A, B", "B > 100"));
	}

	@Test
	public void queryPiecesJoinInOrderWithTheirOwnSpacing() {
		sheet.SheetID("abc123");
		sheet.SheetName("Results");
		String query = sheet.Q1Select(sheet.AllColumns()) + sheet.Q2Where("B > 100") + sheet.Q3GroupBy("A")
				+ sheet.Q4OrderBy("B", sheet.Descending()) + sheet.Q5Limit(10) + sheet.Q6Label("A", "Name");
		// Each fragment carries its own leading or trailing space, so the joined query has a
		// double space before DESC and after LABEL; the expected text keeps them exactly.
		assertEquals("SELECT * WHERE B > 100 GROUP BY A ORDER BY B  DESC LIMIT 10 LABEL  A 'Name' ", query);
		assertEquals(" ORDER BY B  ASC", sheet.Q4OrderBy("B", sheet.Ascending()));
		// QueryRun appends the query after &tq= without encoding it.
		assertEquals(BASE + "&tq=" + query, sheet.QueryRun(query));
	}
}

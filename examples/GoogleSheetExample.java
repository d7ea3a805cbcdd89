// The GoogleSheet example: makes the component on a screen under Robolectric, sets SheetID and
// SheetName from -Did and -Dname (each left at its default when not given) and prints the query
// URLs it builds. Run:
//   mvn -q test -Dtest=GoogleSheetExample -Did=abc123 -Dname=Results
import com.cynetro.rajasthanstudy7.RBSE_Result.Screen1;
import com.google.sheet.GoogleSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleSheetExample {
    @Test
    public void example() {
        // setup() takes Screen1 through create, start and resume, so the screen is a live form
        // before the component is built against it.
        GoogleSheet sheet = new GoogleSheet(Robolectric.buildActivity(Screen1.class).setup().get());
        // Without -Did or -Dname the setters are never called, so the printed URLs show the
        // component's own defaults for that value.
        if (System.getProperty("id") != null) {
            sheet.SheetID(System.getProperty("id"));
        }
        if (System.getProperty("name") != null) {
            sheet.SheetName(System.getProperty("name"));
        }
        System.out.println("GetSheet:     " + sheet.GetSheet());
        System.out.println("GetColumns:   " + sheet.GetColumns("A, B"));
        System.out.println("GetCell:      " + sheet.GetCell("B", 0));
        System.out.println("GetRange:     " + sheet.GetRange("A1", "C4"));
        System.out.println("GetRow:       " + sheet.GetRow(4));
        System.out.println("ColumnNames:  " + sheet.ColumnNames());
        System.out.println("ApplyFilter:  " + sheet.ApplyFilter("A, B", "B > 100"));
        // The query is plain string concatenation of the select, where, order-by and limit pieces,
        // in that order, handed to QueryRun as one text.
        System.out.println("QueryRun:     " + sheet.QueryRun(sheet.Q1Select("A, B") + sheet.Q2Where("B > 100")
                + sheet.Q4OrderBy("B", sheet.Descending()) + sheet.Q5Limit(10)));
    }
}

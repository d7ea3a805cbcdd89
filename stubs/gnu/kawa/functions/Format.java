// Stand-in for Kawa's gnu.kawa.functions.Format: formats text where each ~A stands for the next value.
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int unused, Object format, Object... values) {
        // Only ~A is filled in here; Kawa's format also handles its other directives.
        String[] pieces = format.toString().split("~A", -1);
        StringBuilder text = new StringBuilder(pieces[0]);
        for (int i = 1; i < pieces.length; i++) {
            text.append(i <= values.length ? values[i - 1] : "~A").append(pieces[i]);
        }
        return text.toString();
    }
}

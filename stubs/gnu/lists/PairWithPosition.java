// Stand-in for Kawa's gnu.lists.PairWithPosition: a pair made where the compiled source named a
// position for it (the position itself is not kept here).
package gnu.lists;

public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        // The file name and position are ignored here, while Kawa's pair keeps them.
        return new PairWithPosition(car, cdr);
    }
}

// Stand-in for Kawa's gnu.expr.ModuleBody: the body that serves its ModuleMethods by selector. The
// defaults here reject a selector the subclass does not serve.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** Returned by a match method for a selector it does not serve. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        return NO_MATCH;
    }

    private static Object unknown(ModuleMethod proc) {
        throw new IllegalArgumentException("no such procedure: " + proc);
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        return unknown(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        return unknown(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        return unknown(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return unknown(proc);
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        return unknown(proc);
    }

    /** Restores the consumer that a module body's run replaced, then rethrows the run's failure. */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
        ctx.consumer = saved;
        if (failure != null) {
            throw ModuleBody.<RuntimeException>unchecked(failure);
        }
    }

    /** Throws any throwable as it is, undeclared; the return type only lets callers write throw. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException unchecked(Throwable failure) throws T {
        throw (T) failure;
    }
}

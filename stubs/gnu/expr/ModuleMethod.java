// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure served by a module body through its
// selector. A call first asks the module to match the arguments (non-zero means wrong arguments),
// then has the module apply them.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

import java.util.HashMap;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    /** Fewest arguments in the low 12 bits, most above them; a negative value takes any number. */
    public final int numArgs;
    private final Object name;
    private final HashMap<String, Object> properties = new HashMap<>();

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    private void checked(int match) {
        if (match != 0) {
            throw new IllegalArgumentException("wrong arguments to " + this);
        }
    }

    @Override
    public Object apply0() throws Throwable {
        checked(module.match0(this, CallContext.getInstance()));
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object arg1) throws Throwable {
        checked(module.match1(this, arg1, CallContext.getInstance()));
        return module.apply1(this, arg1);
    }

    @Override
    public Object apply2(Object arg1, Object arg2) throws Throwable {
        checked(module.match2(this, arg1, arg2, CallContext.getInstance()));
        return module.apply2(this, arg1, arg2);
    }

    @Override
    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        checked(module.match4(this, arg1, arg2, arg3, arg4, CallContext.getInstance()));
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (numArgs >= 0) {
            switch (args.length) {
            case 0: return apply0();
            case 1: return apply1(args[0]);
            case 2: return apply2(args[0], args[1]);
            case 4: return apply4(args[0], args[1], args[2], args[3]);
            default: break;
            }
        }
        checked(module.matchN(this, args, CallContext.getInstance()));
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        return "#<procedure " + (name == null ? selector : name) + ">";
    }
}

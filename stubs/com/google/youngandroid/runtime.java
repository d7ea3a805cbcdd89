// Stand-in for the blocks language's runtime module: the current form and its environments (read
// through the form's public fields), coercion of values to the types the blocks name, calling a
// component's method and setting its property by name, and the list and screen primitives this
// project calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class runtime extends ModuleBody implements Runnable {
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;

    private static final runtime $instance = new runtime();
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 1, "yail-list-get-item", 8194);
    /**
     * Made for exactly two arguments here, so each call adds one item; App Inventor's
     * yail-list-add-to-list! takes any number of items after the list.
     */
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 2, "yail-list-add-to-list!", 8194);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 3, "yail-equal?", 8194);
    public static final ModuleMethod yail$Mnlist$Mnfrom$Mncsv$Mntable = new ModuleMethod($instance, 4, "yail-list-from-csv-table", 4097);
    public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 5, "get-start-value", 0);
    public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 6, "close-screen", 0);

    /** The module's body: its definitions are all made when the class loads. */
    @Override
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    private static Form form() {
        return (Form) $Stthis$Mnform$St;
    }

    /** The current form's environment held in the named public field. */
    private static Environment environment(String field) {
        try {
            return (Environment) form().getClass().getField(field).get(form());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(form() + " has no " + field, e);
        }
    }

    private static Object component(Object name) {
        return name instanceof Symbol ? environment("form$Mnenvironment").get((Symbol) name) : name;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        Environment globals = environment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        environment("global$Mnvar$Mnenvironment").put(name, value);
        return Values.empty;
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
        environment("form$Mnenvironment").put(name, value);
        return Values.empty;
    }

    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, component(containerName));
        SlotSet.set$Mnfield$Ex.apply3(form(), componentName, component);
        addToCurrentFormEnvironment((Symbol) componentName, component);
        if (initThunk != Boolean.FALSE) {
            ((Procedure) initThunk).apply0();
        }
        form().callInitialize(component);
        return Values.empty;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object getDisplayRepresentation(Object value) {
        // Only String.valueOf here; App Inventor's runtime builds its own display text for values
        // such as lists and numbers.
        return String.valueOf(value);
    }

    /** A value from a component as a value of the blocks: integers become IntNums, booleans #t or #f. */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Boolean) {
            return Boolean.valueOf((Boolean) data);
        }
        if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
            long value = ((Number) data).longValue();
            return IntNum.make(new int[] { (int) value, (int) (value >> 32) });
        }
        // Other values, Java collections among them, come back unchanged here; App Inventor's
        // runtime turns collections into YailLists.
        return data;
    }

    private static final Object NOT_COERCED = new Object();

    /** The value as the named type: text, number, boolean, list or any; NOT_COERCED where it can't be. */
    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
        case "text":
            return value == null ? NOT_COERCED : value instanceof CharSequence ? value.toString() : getDisplayRepresentation(value);
        case "number":
            Number number = number(value);
            return number == null ? NOT_COERCED : number;
        case "boolean":
            return value instanceof Boolean ? value : NOT_COERCED;
        case "list":
            return value instanceof YailList ? value : value instanceof List ? YailList.makeList((List<?>) value) : NOT_COERCED;
        default:
            return value;
        }
    }

    private static Number number(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof CharSequence) {
            try {
                return IntNum.make(Integer.parseInt(value.toString()));
            } catch (NumberFormatException notInteger) {
                try {
                    return Double.valueOf(value.toString());
                } catch (NumberFormatException notNumber) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Each argument coerced to the type at its place, or a runtime error naming the operation. */
    private static Object[] coerceArgs(Object operation, Object args, Object types) {
        List<?> values = (List<?>) args;
        List<?> typeNames = (List<?>) types;
        Object[] coerced = new Object[values.size()];
        for (int i = 0; i < coerced.length; i++) {
            coerced[i] = i < typeNames.size() ? coerce(values.get(i), typeNames.get(i)) : values.get(i);
            if (coerced[i] == NOT_COERCED) {
                signalRuntimeError(Format.formatToString(0, "The operation ~A cannot accept the arguments: ~A",
                        operation, YailList.makeList(values)), "Bad arguments to " + operation);
            }
        }
        return coerced;
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) {
        try {
            return ((Procedure) primitive).applyN(coerceArgs(name, args, types));
        } catch (Throwable failure) {
            throw ModuleBody.<RuntimeException>unchecked(failure);
        }
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
        return invoke(component(componentName), methodName.toString(), coerceArgs(methodName, args, types));
    }

    public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type) {
        invoke(component(componentName), property.toString(), coerceArgs(property, LList.list1(value), LList.list1(type)));
        return Values.empty;
    }

    /** Calls the component's public method of that name that takes these arguments. */
    private static Object invoke(Object component, String name, Object[] args) {
        for (Method method : component.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
                continue;
            }
            Object[] converted = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                converted[i] = convert(args[i], method.getParameterTypes()[i]);
            }
            try {
                Object result = method.invoke(component, converted);
                return method.getReturnType() == void.class ? Values.empty : sanitizeComponentData(result);
            } catch (InvocationTargetException e) {
                throw ModuleBody.<RuntimeException>unchecked(e.getCause());
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new IllegalStateException("cannot call " + name + " on " + component, e);
            }
        }
        throw new IllegalStateException(component + " has no method " + name + " of " + args.length + " arguments");
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
        }
        return type == String.class && value != null ? value.toString() : value;
    }

    // The primitives, served by selector.

    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        return accept(proc, ctx, 0);
    }

    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        ctx.value1 = arg1;
        return accept(proc, ctx, 1);
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        return accept(proc, ctx, 2);
    }

    /** Takes a call with as many arguments as the primitive is made for. */
    private static int accept(ModuleMethod proc, CallContext ctx, int count) {
        if ((proc.numArgs & 0xFFF) != count) {
            return NO_MATCH;
        }
        ctx.proc = proc;
        ctx.pc = count;
        return 0;
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
        case 5:
            return sanitizeComponentData(form().getStartValue());
        case 6:
            form().finish();
            return Values.empty;
        default:
            return super.apply0(proc);
        }
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        return proc.selector == 4 ? csvTable(arg1.toString()) : super.apply1(proc, arg1);
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
        case 1:
            return listItem((YailList) arg1, (Number) arg2);
        case 2:
            Pair last = (Pair) arg1;
            while (last.getCdr() instanceof Pair) {
                last = (Pair) last.getCdr();
            }
            last.setCdr(LList.list1(arg2));
            return Values.empty;
        case 3:
            Number first = number(arg1);
            Number second = number(arg2);
            if (first != null && second != null) {
                return first.doubleValue() == second.doubleValue();
            }
            return IsEqual.apply(arg1, arg2);
        default:
            return super.apply2(proc, arg1, arg2);
        }
    }

    /** The item at a 1-based position; a position outside the list is a runtime error. */
    private static Object listItem(YailList list, Number index) {
        if (index.intValue() < 1 || index.intValue() > list.size()) {
            signalRuntimeError(Format.formatToString(0, "Select list item: Attempt to get item number ~A of a list of length ~A: ~A",
                    index, list.size(), list), "Invalid list operation");
        }
        return list.get(index.intValue());
    }

    /** CSV text as a list of rows, each a list of its cells; a quoted cell may hold commas, line breaks and "". */
    private static YailList csvTable(String text) {
        List<Object> rows = new ArrayList<>();
        List<Object> row = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted && c == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                cell.append(c);
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (quoted || (c != ',' && c != '\n' && c != '\r')) {
                cell.append(c);
            } else {
                row.add(cell.toString());
                cell.setLength(0);
                if (c != ',') {
                    rows.add(YailList.makeList(row));
                    row = new ArrayList<>();
                    if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                        i++;
                    }
                }
            }
        }
        if (cell.length() > 0 || !row.isEmpty()) {
            row.add(cell.toString());
            rows.add(YailList.makeList(row));
        }
        return YailList.makeList(rows);
    }
}

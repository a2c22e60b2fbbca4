/*
 * Stand-in for the block language's runtime module, which the compiled blocks call: the current
 * form, property setting and method calls on components with their arguments coerced to the
 * blocks' types, primitive calls, errors, and adding components from the blocks editor's REPL.
 */
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lib.numbers;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {

    /** True while the blocks editor's REPL, not a compiled app, defines the form. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

    /** The form whose blocks are running. */
    public static Object $Stthis$Mnform$St;

    /** The module's body, run whenever a form requires it: that form becomes the current one. */
    @Override
    public void run() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Readies the runtime for the blocks of the form just defined. */
    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        return Invoke.invoke.apply3(lookupComponent(component), property.toString(), coerce(value, type, property));
    }

    /** A boolean result comes back as Boolean.TRUE or Boolean.FALSE. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types)
            throws Throwable {
        return Scheme.apply.apply4(Invoke.invoke, lookupComponent(component), method.toString(),
                coerceAll(args, types, method));
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name)
            throws Throwable {
        return Scheme.apply.apply2(procedure, coerceAll(args, types, name));
    }

    /** Java numbers that components hand to the blocks become the blocks' numbers. */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
            return IntNum.make(((Number) data).longValue());
        }
        if (data instanceof Float || data instanceof Double) {
            return DFloNum.make(((Number) data).doubleValue());
        }
        return data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(message.toString(), errorType.toString());
    }

    public static CharSequence getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    /** Creates a component in the current form at once, binds it under its name and sets it up. */
    public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk)
            throws Throwable {
        Object component = Invoke.make.apply2(type, lookupComponent(container));
        addToCurrentFormEnvironment(name, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        return component;
    }

    public static void addToCurrentFormEnvironment(Object name, Object value) {
        ((Form) $Stthis$Mnform$St).addToFormEnvironment((Symbol) name, value);
    }

    /** A name symbol stands for the component bound under it, the form's own name for the form. */
    private static Object lookupComponent(Object component) {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Form form = (Form) $Stthis$Mnform$St;
        return ((Symbol) component).getName().equals(form.getClass().getSimpleName())
                ? form
                : form.lookupInFormEnvironment((Symbol) component);
    }

    private static LList coerceAll(Object args, Object types, Object name) {
        Object[] values = ((LList) args).toArray();
        Object[] valueTypes = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], valueTypes[i], name);
        }
        return LList.makeList(values, 0);
    }

    private static Object coerce(Object value, Object type, Object name) {
        switch (type.toString()) {
            case "text":
                if (value != null) {
                    return value.toString();
                }
                break;
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                if (value instanceof CharSequence) {
                    Object number = numbers.string$To$Number((CharSequence) value);
                    if (number != Boolean.FALSE) {
                        return number;
                    }
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        return signalRuntimeError("The value " + getDisplayRepresentation(value) + " can't be used as " + type
                + " for " + name, "Bad Argument");
    }
}

/*
 * Holds sixteen int constants, each set once in a static initializer; other code reads them by
 * name, and the class has no methods or mutable state.
 */
package app.resources;

public final class BooleanResources {
    public static final int boolean1;
    public static final int boolean2;
    public static final int boolean3;
    public static final int boolean4;
    public static final int boolean5;
    public static final int boolean6;
    public static final int boolean7;
    public static final int boolean8;
    public static final int boolean9;
    public static final int boolean10;
    public static final int boolean11;
    public static final int boolean12;
    public static final int boolean13;
    public static final int boolean14;
    public static final int boolean15;
    public static final int boolean16;
    
    static {
        // These are assigned here rather than where they are declared, so they are not
        // compile-time constants: callers read them at run time, and they cannot serve as switch
        // case labels.
        boolean1 = 2131099721;
        boolean2 = 2131099807;
        boolean3 = 2131099805;
        boolean4 = 2131099756;
        boolean5 = 2131099804;
        boolean6 = 2131099754;
        boolean7 = 2131099861;
        boolean8 = 2131099862;
        boolean9 = 2131099749;
        boolean10 = 2131099812;
        boolean11 = 2131099803;
        boolean12 = 2131099838;
        boolean13 = 2131099755;
        boolean14 = 2131099753;
        boolean15 = 2131099806;
        boolean16 = 2131099865;
    }
}

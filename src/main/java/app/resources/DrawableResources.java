/*
 * Defines twelve int constants filled in by a static initializer, with values from 2130837509
 * (drawable1) to 2130837537 (drawable8).
 */
package app.resources;

public final class DrawableResources {
    public static final int drawable1;
    public static final int drawable2;
    public static final int drawable3;
    public static final int drawable4;
    public static final int drawable5;
    public static final int drawable6;
    public static final int drawable7;
    public static final int drawable8;
    public static final int drawable9;
    public static final int drawable10;
    public static final int drawable11;
    public static final int drawable12;
    
    static {
        // The twelve values are distinct but neither consecutive nor ordered by field number:
        // drawable2 is 2130837536, above drawable3 at 2130837531.
        drawable1 = 2130837509;
        drawable2 = 2130837536;
        drawable3 = 2130837531;
        drawable4 = 2130837524;
        drawable5 = 2130837530;
        drawable6 = 2130837522;
        drawable7 = 2130837510;
        drawable8 = 2130837537;
        drawable9 = 2130837529;
        drawable10 = 2130837523;
        drawable11 = 2130837521;
        drawable12 = 2130837532;
    }
}

/*
 * Declares forty-four int constants and sets them in one static initializer; the class offers no
 * methods, so its users only read the fields by name.
 */
package app.resources;

/**
 * These fields are not compile-time constants, so referring to one from another class triggers
 * initialization of this class, and none of them can be used as an annotation element value.
 */
public final class StringResources {
    /**
     * Declaration order and assignment order follow the field numbers, but the values do not:
     * string1 is 2131886244, far above several later fields.
     */
    public static final int string1;
    public static final int string2;
    public static final int string3;
    public static final int string4;
    public static final int string5;
    public static final int string6;
    public static final int string7;
    public static final int string8;
    public static final int string9;
    public static final int string10;
    public static final int string11;
    public static final int string12;
    public static final int string13;
    public static final int string14;
    public static final int string15;
    public static final int string16;
    public static final int string17;
    public static final int string18;
    public static final int string19;
    public static final int string20;
    public static final int string21;
    public static final int string22;
    public static final int string23;
    public static final int string24;
    public static final int string25;
    public static final int string26;
    public static final int string27;
    public static final int string28;
    public static final int string29;
    public static final int string30;
    public static final int string31;
    public static final int string32;
    public static final int string33;
    public static final int string34;
    public static final int string35;
    public static final int string36;
    public static final int string37;
    public static final int string38;
    public static final int string39;
    public static final int string40;
    public static final int string41;
    public static final int string42;
    public static final int string43;
    public static final int string44;
    
    static {
        string1 = 2131886244;
        // string2, at 2131886135, is the lowest value and string32, at 2131886277, the highest, a
        // span of 142 across forty-four distinct entries.
        string2 = 2131886135;
        string3 = 2131886225;
        string4 = 2131886223;
        string5 = 2131886149;
        string6 = 2131886211;
        string7 = 2131886242;
        // string8, string18 and string34 take 2131886142, 2131886140 and 2131886141, three values
        // one apart, though their field numbers are far apart.
        string8 = 2131886142;
        string9 = 2131886254;
        string10 = 2131886262;
        string11 = 2131886269;
        string12 = 2131886243;
        string13 = 2131886233;
        string14 = 2131886258;
        string15 = 2131886274;
        string16 = 2131886235;
        string17 = 2131886253;
        string18 = 2131886140;
        string19 = 2131886226;
        string20 = 2131886241;
        string21 = 2131886237;
        string22 = 2131886259;
        string23 = 2131886275;
        // string24, at 2131886203, sits alone between the low run ending at 2131886149 (string5)
        // and the next value, 2131886211 (string6).
        string24 = 2131886203;
        string25 = 2131886257;
        string26 = 2131886247;
        string27 = 2131886232;
        string28 = 2131886145;
        string29 = 2131886270;
        string30 = 2131886240;
        string31 = 2131886264;
        string32 = 2131886277;
        string33 = 2131886271;
        string34 = 2131886141;
        string35 = 2131886272;
        string36 = 2131886261;
        string37 = 2131886252;
        string38 = 2131886224;
        string39 = 2131886255;
        string40 = 2131886250;
        string41 = 2131886260;
        string42 = 2131886236;
        string43 = 2131886256;
        string44 = 2131886273;
    }
}

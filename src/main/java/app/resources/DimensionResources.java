/*
 * Exposes seventy-eight named int values for other code to read. All of them are blank finals
 * filled in by one static initializer, so the first read of any field from another class
 * initializes the class and sets every value at once.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so it cannot be subclassed, though the implicit
 * public constructor still allows instances, which carry no fields.
 */
public final class DimensionResources {
    /**
     * Each blank final below must be assigned exactly once in the static block; a field added
     * without an assignment, or assigned twice, fails to compile.
     */
    public static final int dimension1;
    public static final int dimension2;
    public static final int dimension3;
    public static final int dimension4;
    public static final int dimension5;
    public static final int dimension6;
    public static final int dimension7;
    public static final int dimension8;
    public static final int dimension9;
    public static final int dimension10;
    public static final int dimension11;
    public static final int dimension12;
    public static final int dimension13;
    public static final int dimension14;
    public static final int dimension15;
    public static final int dimension16;
    public static final int dimension17;
    public static final int dimension18;
    public static final int dimension19;
    public static final int dimension20;
    public static final int dimension21;
    public static final int dimension22;
    public static final int dimension23;
    public static final int dimension24;
    public static final int dimension25;
    public static final int dimension26;
    public static final int dimension27;
    public static final int dimension28;
    public static final int dimension29;
    public static final int dimension30;
    public static final int dimension31;
    public static final int dimension32;
    public static final int dimension33;
    public static final int dimension34;
    public static final int dimension35;
    public static final int dimension36;
    public static final int dimension37;
    public static final int dimension38;
    public static final int dimension39;
    public static final int dimension40;
    public static final int dimension41;
    public static final int dimension42;
    public static final int dimension43;
    public static final int dimension44;
    public static final int dimension45;
    public static final int dimension46;
    public static final int dimension47;
    public static final int dimension48;
    public static final int dimension49;
    public static final int dimension50;
    public static final int dimension51;
    public static final int dimension52;
    public static final int dimension53;
    public static final int dimension54;
    public static final int dimension55;
    public static final int dimension56;
    public static final int dimension57;
    public static final int dimension58;
    public static final int dimension59;
    public static final int dimension60;
    public static final int dimension61;
    public static final int dimension62;
    public static final int dimension63;
    public static final int dimension64;
    public static final int dimension65;
    public static final int dimension66;
    public static final int dimension67;
    public static final int dimension68;
    public static final int dimension69;
    public static final int dimension70;
    public static final int dimension71;
    public static final int dimension72;
    public static final int dimension73;
    public static final int dimension74;
    public static final int dimension75;
    public static final int dimension76;
    public static final int dimension77;
    public static final int dimension78;
    
    static {
        // Field numbering does not follow value order: dimension1 is 2131165913 while dimension2
        // is the smaller 2131165886, so no code should derive a field's value from its index or
        // from its neighbour.
        dimension1 = 2131165913;
        dimension2 = 2131165886;
        dimension3 = 2131165935;
        dimension4 = 2131165795;
        dimension5 = 2131165991;
        // dimension6, at 2131165297, is the smallest value in the table. The values fall into two
        // bands, 2131165297 to 2131165343 and 2131165788 to 2131166009, with nothing in between.
        dimension6 = 2131165297;
        dimension7 = 2131165317;
        dimension8 = 2131165914;
        dimension9 = 2131165312;
        dimension10 = 2131165305;
        dimension11 = 2131165308;
        dimension12 = 2131165789;
        // Values inside a band are not contiguous either: dimension13 is 2131165302 and
        // dimension51 is 2131165304, and no field here takes 2131165303.
        dimension13 = 2131165302;
        dimension14 = 2131165806;
        dimension15 = 2131165875;
        dimension16 = 2131165825;
        dimension17 = 2131165827;
        dimension18 = 2131165978;
        dimension19 = 2131165889;
        dimension20 = 2131166002;
        dimension21 = 2131165960;
        dimension22 = 2131166004;
        dimension23 = 2131165790;
        dimension24 = 2131165987;
        dimension25 = 2131166001;
        dimension26 = 2131165989;
        dimension27 = 2131165336;
        dimension28 = 2131165810;
        dimension29 = 2131165891;
        dimension30 = 2131165947;
        dimension31 = 2131165866;
        dimension32 = 2131165337;
        dimension33 = 2131165805;
        dimension34 = 2131165887;
        dimension35 = 2131165298;
        dimension36 = 2131165948;
        dimension37 = 2131165322;
        // dimension38, at 2131166009, is the largest value. It stays below Integer.MAX_VALUE,
        // 2147483647, so the literal needs no long suffix, and a replacement above that limit
        // would not compile as an int literal.
        dimension38 = 2131166009;
        dimension39 = 2131165981;
        dimension40 = 2131165949;
        // All seventy-eight values are distinct. dimension41, at 2131165788, opens the upper band,
        // and dimension12, at 2131165789, follows it one step later.
        dimension41 = 2131165788;
        dimension42 = 2131165342;
        dimension43 = 2131165811;
        dimension44 = 2131165867;
        dimension45 = 2131165307;
        dimension46 = 2131165809;
        dimension47 = 2131165802;
        dimension48 = 2131165967;
        dimension49 = 2131165327;
        dimension50 = 2131165998;
        dimension51 = 2131165304;
        dimension52 = 2131165972;
        dimension53 = 2131165983;
        dimension54 = 2131165828;
        dimension55 = 2131165343;
        dimension56 = 2131165888;
        dimension57 = 2131165826;
        dimension58 = 2131165869;
        dimension59 = 2131165874;
        dimension60 = 2131165832;
        dimension61 = 2131165299;
        dimension62 = 2131165833;
        dimension63 = 2131165818;
        dimension64 = 2131165873;
        dimension65 = 2131165804;
        dimension66 = 2131165890;
        dimension67 = 2131165993;
        dimension68 = 2131165316;
        dimension69 = 2131165807;
        dimension70 = 2131165803;
        dimension71 = 2131165990;
        dimension72 = 2131165962;
        dimension73 = 2131165817;
        dimension74 = 2131165340;
        dimension75 = 2131165808;
        dimension76 = 2131165834;
        dimension77 = 2131166003;
        // These are not constant variables, so classes compiled against this one load the numbers
        // when they run, and editing a value here reaches them without recompiling them.
        dimension78 = 2131165916;
    }
}

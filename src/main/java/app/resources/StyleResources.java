/*
 * Provides thirty-nine int constants whose values are fixed by a static initializer when the class
 * is first initialized; nothing here changes them afterwards.
 */
package app.resources;

/**
 * The class declares no methods or instance fields; its whole interface is the thirty-nine static
 * fields.
 */
public final class StyleResources {
    public static final int style1;
    public static final int style2;
    public static final int style3;
    public static final int style4;
    public static final int style5;
    public static final int style6;
    public static final int style7;
    public static final int style8;
    public static final int style9;
    public static final int style10;
    public static final int style11;
    public static final int style12;
    public static final int style13;
    public static final int style14;
    public static final int style15;
    public static final int style16;
    public static final int style17;
    public static final int style18;
    public static final int style19;
    public static final int style20;
    public static final int style21;
    public static final int style22;
    public static final int style23;
    public static final int style24;
    public static final int style25;
    public static final int style26;
    public static final int style27;
    public static final int style28;
    public static final int style29;
    public static final int style30;
    public static final int style31;
    public static final int style32;
    public static final int style33;
    public static final int style34;
    public static final int style35;
    public static final int style36;
    public static final int style37;
    public static final int style38;
    public static final int style39;
    
    static {
        // Values range from 2131951850 (style2) to 2131952392 (style30), a span of 542, and no two
        // fields share a value.
        style1 = 2131952312;
        // style2 sits well below the rest: the next lowest are style17 at 2131951976 and style31
        // at 2131952030.
        style2 = 2131951850;
        style3 = 2131952266;
        style4 = 2131952264;
        style5 = 2131952086;
        style6 = 2131952263;
        style7 = 2131952294;
        // style8 and style26, at 2131952040 and 2131952041, hold consecutive values, and style6,
        // style4, style34 and style3 run from 2131952263 to 2131952266 one step at a time.
        style8 = 2131952040;
        style9 = 2131952320;
        style10 = 2131952361;
        style11 = 2131952383;
        style12 = 2131952306;
        style13 = 2131952269;
        style14 = 2131952327;
        style15 = 2131952271;
        style16 = 2131952319;
        style17 = 2131951976;
        style18 = 2131952267;
        style19 = 2131952286;
        style20 = 2131952273;
        style21 = 2131952349;
        style22 = 2131952198;
        style23 = 2131952326;
        style24 = 2131952308;
        style25 = 2131952268;
        style26 = 2131952041;
        style27 = 2131952388;
        style28 = 2131952285;
        style29 = 2131952381;
        // style30 holds the largest value, 2131952392, which still leaves a margin of 15531255
        // below Integer.MAX_VALUE for an int literal.
        style30 = 2131952392;
        style31 = 2131952030;
        style32 = 2131952360;
        style33 = 2131952318;
        style34 = 2131952265;
        style35 = 2131952322;
        style36 = 2131952313;
        style37 = 2131952359;
        style38 = 2131952272;
        style39 = 2131952325;
    }
}

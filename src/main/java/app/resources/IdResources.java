/*
 * Supplies thirty int constants that other code reads by name; a static initializer gives each one
 * its value when the class is first initialized.
 */
package app.resources;

/**
 * The fields are public, static and final, so they can be read from anywhere but never reassigned
 * once the static block has run.
 */
public final class IdResources {
    public static final int id1;
    public static final int id2;
    public static final int id3;
    public static final int id4;
    public static final int id5;
    public static final int id6;
    public static final int id7;
    public static final int id8;
    public static final int id9;
    public static final int id10;
    public static final int id11;
    public static final int id12;
    public static final int id13;
    public static final int id14;
    public static final int id15;
    public static final int id16;
    public static final int id17;
    public static final int id18;
    public static final int id19;
    public static final int id20;
    public static final int id21;
    public static final int id22;
    public static final int id23;
    public static final int id24;
    public static final int id25;
    public static final int id26;
    public static final int id27;
    public static final int id28;
    public static final int id29;
    public static final int id30;
    
    static {
        // All thirty values lie between 2131558445 (id2) and 2131558527 (id19) and are pairwise
        // distinct, so mapping a value back to a field finds at most one match.
        id1 = 2131558508;
        id2 = 2131558445;
        id3 = 2131558458;
        id4 = 2131558456;
        id5 = 2131558453;
        id6 = 2131558455;
        id7 = 2131558505;
        id8 = 2131558450;
        id9 = 2131558519;
        id10 = 2131558506;
        // id11 and id12, at 2131558490 and 2131558491, are adjacent, but the table has wide gaps,
        // such as the jump from 2131558459 (id15) to 2131558489 (id21).
        id11 = 2131558490;
        id12 = 2131558491;
        id13 = 2131558517;
        id14 = 2131558446;
        id15 = 2131558459;
        id16 = 2131558496;
        id17 = 2131558494;
        id18 = 2131558454;
        id19 = 2131558527;
        id20 = 2131558510;
        id21 = 2131558489;
        id22 = 2131558452;
        id23 = 2131558495;
        id24 = 2131558449;
        id25 = 2131558514;
        id26 = 2131558457;
        id27 = 2131558520;
        id28 = 2131558513;
        id29 = 2131558493;
        id30 = 2131558526;
    }
}

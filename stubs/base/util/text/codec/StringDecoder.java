/*
 * Stand-in for the string decoder that hides LauncherSP's keys (the library is not to be had, and
 * hidden strings stay hidden): it decodes nothing and returns the data it is given.
 */
package base.util.text.codec;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String key, String data) {
        return data;
    }
}

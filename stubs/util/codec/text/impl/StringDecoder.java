/*
 * Stand-in for the decoder of the app's hidden strings (the library is not to be had, and hidden
 * strings stay hidden): it decodes nothing and returns the text it is given.
 */
package util.codec.text.impl;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String get(String key, String text) {
        return text;
    }
}

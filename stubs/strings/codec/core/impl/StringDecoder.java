/*
 * Stand-in for the decoder of the app's hidden strings: it decodes nothing and returns the text
 * it is given as it is.
 */
package strings.codec.core.impl;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String key, String text) {
        return text;
    }
}

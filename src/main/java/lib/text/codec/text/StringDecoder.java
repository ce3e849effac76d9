package lib.text.codec.text;

/**
 * Stand-in for the string decoder that hides the privacy dialog's texts: it decodes nothing and
 * returns the data it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String key, String data) {
        return data;
    }
}

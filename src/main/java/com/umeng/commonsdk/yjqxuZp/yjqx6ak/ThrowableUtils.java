/*
 * Turns a throwable and its cause chain into one string by printing their stack traces into an
 * in-memory writer.
 */
package com.umeng.commonsdk.yjqxuZp.yjqx6ak;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ThrowableUtils {
    /**
     * Returns null for null input, or if writing fails before the text is read.
     */
    public static String getStackTraceText(final Throwable throwable) {
        String result = null;
        if (throwable == null) {
            return null;
        }
        try {
            Writer writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            throwable.printStackTrace(pw);

            // Each cause is printed again in full, even though printStackTrace already prints the
            // cause chain, so causes appear more than once.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            // The text is read before the writers are closed; closing a StringWriter has no
            // effect, so this order does not change the result.
            result = writer.toString();
            pw.close();
            writer.close();
        } catch (Exception e) {
        }

        return result;
    }
}

/*
 * Reads the stored auth token, preferring app_token_sp and falling back to the SAVE_TOKEN entry in
 * GLOBAL_SP; it requires PrefsHelper.init to have set the context.
 */
package device.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenStore {

    private static final String SP_GLOBAL_SP = "GLOBAL_SP";
    private static final String SP_APP_TOKEN_SP = "app_token_sp";
    private static final String SP_APP_TOKEN_KEY = "app_token_key";
    private static final String SP_SAVE_TOKEN = "SAVE_TOKEN";

    private static SharedPreferences getGlobalPrefs() {
        return PrefsHelper.context.getSharedPreferences(SP_GLOBAL_SP, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        SharedPreferences prefs = PrefsHelper.context.getSharedPreferences(SP_APP_TOKEN_SP, Context.MODE_PRIVATE);
        String token = prefs.getString(SP_APP_TOKEN_KEY, "");

        if (token.isEmpty()) {
            token = getGlobalPrefs().getString(SP_SAVE_TOKEN, "");
            if (!token.isEmpty()) {
                // Only the fallback gets the prefix, e.g. stored "abc" returns "Bearer abc"; the
                // primary value is returned as stored, and when both are empty the result is an
                // empty string.
                token = "Bearer " + token;
            }
        }
        return token;
    }
}

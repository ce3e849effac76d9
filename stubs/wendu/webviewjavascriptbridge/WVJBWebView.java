/*
 * Stand-in for WVJBWebView of the WebViewJavascriptBridge library (wendu.webviewjavascriptbridge,
 * not served by Maven Central), with the members the app calls: a WebView with JavaScript on whose
 * callHandler calls a handler of the page and passes its answer back. A page offers its handlers
 * as functions on window.WVJBHandlers; each takes the data (JSON) and returns its answer.
 */
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WVJBWebView extends WebView {

    /** Receives the page's answer: a String, Number, Boolean, JSONObject, JSONArray or null. */
    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public WVJBWebView(Context context) {
        this(context, null);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        String script = "(function(){var h=window.WVJBHandlers&&window.WVJBHandlers["
                + JSONObject.quote(handlerName) + "];return h?h(" + toJson(data) + "):null})()";
        evaluateJavascript(script, callback == null ? null : answer -> callback.onResult(decode(answer)));
    }

    private static String toJson(Object data) {
        return data instanceof String ? JSONObject.quote((String) data) : String.valueOf(JSONObject.wrap(data));
    }

    /** evaluateJavascript answers the script's value as JSON. */
    private static Object decode(String answer) {
        try {
            Object value = answer == null ? null : new JSONTokener(answer).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return answer;
        }
    }
}

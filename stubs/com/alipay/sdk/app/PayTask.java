/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK pays
 * through the Alipay app or Alipay's own servers, which no run here can reach, and payment is a
 * billing service that is not rebuilt. This stand-in answers every payment as cancelled by the
 * user (resultStatus "6001"); only a test's own call to answerNextPayment makes the next payment
 * answer something else, such as "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    /**
     * The Activity is ignored here; the SDK's PayTask uses it to open Alipay's payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers this resultStatus, once. */
    public static synchronized void answerNextPayment(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Blocks like the SDK's payV2 and answers resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus == null ? "6001" : nextResultStatus;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        // Always empty here; after a successful payment the SDK fills result with Alipay's signed
        // response.
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "cancelled");
        return result;
    }
}

package com.dm.app.pay;

public interface ResultCallback {
    void onResult(int resultCode,String resultMessage,String oriJson,String payId);

    final class ResultCallbackDefaults {
        /**
         * Mask bit 4 resets oriJson and bit 8 resets payId to "" before delegating.
         */
        public static void onResult(ResultCallback _this, int resultCode, String resultMessage, String oriJson, String payId, int mask, Object obj) {
            // A non-null trailing argument always throws.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResult");
            }
            if ((mask & 4) != 0) {
                oriJson = "";
            }
            if ((mask & 8) != 0) {
                payId = "";
            }
            _this.onResult(resultCode, resultMessage, oriJson, payId);
        }
    }
}

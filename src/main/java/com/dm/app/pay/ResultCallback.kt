package com.dm.app.pay

interface ResultCallback {
    /**
     * oriJson and payId default to "" when a caller leaves them out.
     */
    fun onResult(resultCode: Int, resultMessage: String, oriJson: String = "", payId: String = "")
}

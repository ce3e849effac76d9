/*
 * Sends a refund request for one order through YjqxApiManagerVip and publishes the reply in
 * refundResult for observers.
 */
package com.dm.yijqxin.pay.network.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.app.pay.network.YjqxApiManagerVip
import com.ralratec.cfleda.network.requestApi

class YjqxRefundViewModel : ViewModel() {

    val refundResult = MutableLiveData<Any?>()

    /**
     * Asks the server to refund the order; a failed request posts nothing to refundResult.
     */
    fun submitRefund(udi: String, qid: String, orderId: Int, name: String, phone: String, reason: String, suggestion: String?) {
        val body = mutableMapOf<String, Any>(
            "udi" to udi, "qid" to qid, "order_id" to orderId,
            "name" to name, "phone" to phone, "reason" to reason
        )
        // A null suggestion leaves the key out entirely, so the body has six entries instead of
        // seven.
        suggestion?.let { body["suggestion"] = it }
        requestApi(this) {
            applyApi { YjqxApiManagerVip.apiServiceVip.submitRefund(body) }
            // Setting value directly, unlike postValue, must happen on the main thread. A later
            // success replaces the earlier value.
            setOnSuccess { refundResult.value = it }
        }
    }
}

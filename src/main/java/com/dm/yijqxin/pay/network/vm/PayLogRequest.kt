/*
 * Points an ApiCall at a PayLogFetch built from the given params; no success or error handler is
 * set.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.network.ApiCall

internal class PayLogRequest(private val params: Map<String, String>) :
    Function1<ApiCall<Any>, Unit> {
    override fun invoke(requestApi: ApiCall<Any>) {
        requestApi.applyApi(PayLogFetch(params))
    }
}

package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.ralratec.cfleda.entity.YjqxApiResponse

/**
 * Each invoke sends the params map to payLog, and the response body stays typed as Any.
 */
internal class PayLogFetch(private val params: Map<String, String>) :
    suspend () -> YjqxApiResponse<Any> {
    override suspend fun invoke(): YjqxApiResponse<Any> =
        YjqxApiManagerVip.apiServiceVip.payLog(params)
}

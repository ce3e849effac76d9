/*
 * Failure callback that clears the view model's vipInfo, so stale order information is dropped.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.entity.YjqxApiException

class GetVipOrderInfoOnError(private val model: YjqxPayViewModel) : suspend (YjqxApiException) -> Unit {
    override suspend fun invoke(e: YjqxApiException) {
        model.vipInfo.value = null
    }
}

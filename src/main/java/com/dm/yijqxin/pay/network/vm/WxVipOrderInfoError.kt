/*
 * Clears viewModel.wxVipInfo to null when the order info call fails; the exception itself is not
 * read.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.entity.YjqxApiException

internal class WxVipOrderInfoError(private val viewModel: YjqxPayViewModel) :
    suspend (YjqxApiException) -> Unit {
    override suspend fun invoke(
        it: YjqxApiException
    ) {
        viewModel.wxVipInfo.value = null
    }
}

/*
 * Handles a failed vip type call by setting viewModel.vipType to null; the exception is not read.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.entity.YjqxApiException

internal class VipTypeError(private val viewModel: YjqxPayViewModel) :
    suspend (YjqxApiException) -> Unit {
    override suspend fun invoke(
        it: YjqxApiException
    ) {
        viewModel.vipType.value = null
    }
}

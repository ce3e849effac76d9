/*
 * Failure callback that clears the view model's userVip, so no earlier value remains.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.entity.YjqxApiException

class GetUserVipOnError(private val model: YjqxPayViewModel) : suspend (YjqxApiException) -> Unit {
    override suspend fun invoke(e: YjqxApiException) {
        model.userVip.value = null
    }
}

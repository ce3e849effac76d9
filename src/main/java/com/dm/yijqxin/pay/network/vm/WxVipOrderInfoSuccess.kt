/*
 * Stores a successful order info result in viewModel.wxVipInfo.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean

internal class WxVipOrderInfoSuccess(private val viewModel: YjqxPayViewModel) :
    suspend (YjqxWXVipInfoBean) -> Unit {
    override suspend fun invoke(
        it: YjqxWXVipInfoBean
    ) {
        // If the assignment throws, wxVipInfo is set to null instead of keeping an older value.
        try {
            viewModel.wxVipInfo.value = it
        } catch (e: Exception) {
            viewModel.wxVipInfo.value = null
        }
    }
}

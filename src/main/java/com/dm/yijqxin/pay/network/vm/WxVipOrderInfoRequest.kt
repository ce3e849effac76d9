/*
 * Sets up an ApiCall for order info: WxVipOrderInfoFetch sends params to getWXVipOrderInfo, and
 * the result goes to WxVipOrderInfoSuccess or WxVipOrderInfoError, which both write
 * viewModel.wxVipInfo.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.ralratec.cfleda.network.ApiCall

internal class WxVipOrderInfoRequest(
    private val params: Map<String, Any?>, private val viewModel: YjqxPayViewModel
) :
    Function1<ApiCall<YjqxWXVipInfoBean>, Unit> {
    override fun invoke(requestApi: ApiCall<YjqxWXVipInfoBean>) {
        requestApi.apply {
            applyApi(WxVipOrderInfoFetch(params))
            setOnSuccess(WxVipOrderInfoSuccess(viewModel))
            setOnError(WxVipOrderInfoError(viewModel))
        }
    }
}

/*
 * Sets up an ApiCall for the vip type: GetVipTypeRequest makes the call, then GetVipTypeOnSuccess
 * or VipTypeError handles the result, both built on the same view model.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean
import com.ralratec.cfleda.network.ApiCall

internal class VipTypeRequest(private val params: Map<String, String>, private val viewModel: YjqxPayViewModel) :
    Function1<ApiCall<YjqxVipTypeBean>, Unit> {
    override fun invoke(requestApi: ApiCall<YjqxVipTypeBean>) {
        requestApi.apply {
            applyApi(GetVipTypeRequest(params))
            setOnSuccess(GetVipTypeOnSuccess(viewModel))
            setOnError(VipTypeError(viewModel))

        }
    }
}

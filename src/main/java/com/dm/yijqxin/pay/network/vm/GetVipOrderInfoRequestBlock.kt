/*
 * Sets up an ApiCall for VIP order info. It fetches with the given map, and both the success and
 * the error callback write the same vipInfo field on the view model.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean
import com.ralratec.cfleda.network.ApiCall

class GetVipOrderInfoRequestBlock(private val map: Map<String, Int>, private val model: YjqxPayViewModel) :
    (ApiCall<YjqxVipInfoBean>) -> Unit {
    override fun invoke(requestApi: ApiCall<YjqxVipInfoBean>) {
        requestApi.applyApi(GetVipOrderInfoRequest(map))
        requestApi.setOnSuccess(GetVipOrderInfoOnSuccess(model))
        requestApi.setOnError(GetVipOrderInfoOnError(model))
    }
}

/*
 * Sets up an ApiCall for user VIP data. The request runs a UserVipRequest built from the map, and
 * both the success and the failure callback write to the view model's userVip.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxUserVipBean
import com.ralratec.cfleda.network.ApiCall

class GetUserVipRequestBlock(private val map: Map<String, Any>, private val model: YjqxPayViewModel) :
    (ApiCall<YjqxUserVipBean>) -> Unit {
    override fun invoke(requestApi: ApiCall<YjqxUserVipBean>) {
        // The lambda builds a new UserVipRequest each time it runs, unlike the order-info block,
        // which passes one request instance.
        requestApi.applyApi { UserVipRequest(map)() }
        requestApi.setOnSuccess(GetUserVipOnSuccess(model))
        requestApi.setOnError(GetUserVipOnError(model))
    }
}

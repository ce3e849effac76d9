/*
 * Success callback that publishes the order-info bean to the view model's vipInfo, and sets it to
 * null instead if the assignment throws.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean

class GetVipOrderInfoOnSuccess(private val model: YjqxPayViewModel) :
    suspend (YjqxVipInfoBean) -> Unit {
    override suspend fun invoke(result: YjqxVipInfoBean) {
        try {
            model.vipInfo.value = result
        }
        catch (e:Exception){
            model.vipInfo.value = null
        }

    }
}

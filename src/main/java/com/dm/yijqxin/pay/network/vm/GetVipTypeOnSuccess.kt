/*
 * Success callback that stores the VIP type bean in the view model's vipType, and clears it if the
 * assignment throws.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean

class GetVipTypeOnSuccess(private val model: YjqxPayViewModel) :
    suspend (YjqxVipTypeBean) -> Unit {
    override suspend fun invoke(result: YjqxVipTypeBean) {
        try {
            model.vipType.value = result
        }
        catch (e:Exception){
            model.vipType.value = null
        }
    }
}

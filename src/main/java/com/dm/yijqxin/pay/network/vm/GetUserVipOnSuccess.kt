/*
 * Success callback that stores the returned bean in the view model's userVip, falling back to null
 * if that assignment throws.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxUserVipBean

class GetUserVipOnSuccess(private val model: YjqxPayViewModel) :
    suspend (YjqxUserVipBean) -> Unit {
    override suspend fun invoke(result: YjqxUserVipBean) {
        try {
            model.userVip.value = result
        }
        catch (e:Exception){
            model.userVip.value = null
        }
    }
}

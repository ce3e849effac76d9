/*
 * Cancels the VIP subscription with the given map and publishes the outcome to the view model's
 * cancel result: true after a toast on success, false on error.
 */
package com.dm.yijqxin.pay.network.vm

import android.widget.Toast
import com.dm.app.pay.network.YjqxApiManagerVip
import com.mm.pp.vv.ui.utils.BaseApplication
import com.ralratec.cfleda.network.ApiCall

internal class CancelVipBlock(private val map: Map<String, Int>, private val viewModel: YjqxPayViewModel) :
    (ApiCall<Any?>) -> Unit {
    override fun invoke(call: ApiCall<Any?>) {
        call.applyApi {
            YjqxApiManagerVip.apiServiceVip.cancelVip(map)
        }
        call.setOnSuccess {
            Toast.makeText(BaseApplication.app, "取消订阅成功", Toast.LENGTH_SHORT).show()
            // postValue hands the update to the main thread, so observers receive it
            // asynchronously.
            viewModel.getCancelResult().postValue(true)
        }
        call.setOnError {
            viewModel.getCancelResult().postValue(false)
        }
    }

}

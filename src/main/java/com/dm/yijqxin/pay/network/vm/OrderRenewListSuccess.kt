/*
 * Publishes a successful renew-list result to the view model, falling back to null if publishing
 * throws.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxOrderRenewBean

internal class OrderRenewListSuccess(private val viewModel: YjqxPayViewModel) {

    suspend operator fun invoke(result: YjqxOrderRenewBean?) {
        try {
            // postValue queues the update, and a null result or null items also publishes null.
            viewModel.orderRenewList.postValue(result?.items)
        } catch (e: Exception) {
            viewModel.orderRenewList.value = null
        }
    }

}

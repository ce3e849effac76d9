/*
 * Handles a failed renew-list call by clearing the view model's orderRenewList, without using the
 * exception.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.entity.YjqxApiException

internal class OrderRenewListError(private val viewModel: YjqxPayViewModel) {

    suspend operator fun invoke(e: YjqxApiException?) {
        viewModel.orderRenewList.value = null
    }

}

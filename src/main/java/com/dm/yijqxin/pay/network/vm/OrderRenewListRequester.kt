/*
 * Configures an ApiCall for the renew list by attaching the request step built from params, plus
 * success and error handlers that both write to the view model's orderRenewList.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.network.ApiCall
import com.dm.yijqxin.pay.network.data.YjqxOrderRenewBean

internal class OrderRenewListRequester(
    private val viewModel: YjqxPayViewModel,
    private val params: Map<String, Int>
) :
    (ApiCall<YjqxOrderRenewBean>) -> Unit {

    override fun invoke(requestApi: ApiCall<YjqxOrderRenewBean>) {
        // A new handler object is built on every callback, so only the view model and params are
        // shared.
        requestApi.applyApi { OrderRenewListRequest(params)() }
        requestApi.setOnSuccess { OrderRenewListSuccess(viewModel)(it) }
        requestApi.setOnError { OrderRenewListError(viewModel)(it) }
    }

}

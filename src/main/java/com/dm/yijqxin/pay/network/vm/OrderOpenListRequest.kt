/*
 * Configures an ApiCall to fetch the open-order list with the constructor's params and publishes
 * the response's items to orderOpenList, or null on error.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenBean
import com.ralratec.cfleda.network.ApiCall

class OrderOpenListRequest(private val params: Map<String, Int>, private val viewModel: YjqxPayViewModel) : (ApiCall<YjqxOrderOpenBean>) -> Unit {
    override fun invoke(requestApi: ApiCall<YjqxOrderOpenBean>) {
        requestApi.applyApi {
            YjqxApiManagerVip.apiServiceVip.getOrderOpenList(params)
        }
        requestApi.setOnSuccess {
            try {
                // The safe call means a null response body publishes null rather than throwing.
                viewModel.orderOpenList.postValue(it?.items)
            } catch (e: Exception) {
                // Any exception raised while posting is caught and orderOpenList is set to null
                // instead.
                viewModel.orderOpenList.value = null
            }
        }
        requestApi.setOnError {
            viewModel.orderOpenList.value = null
        }
    }
}

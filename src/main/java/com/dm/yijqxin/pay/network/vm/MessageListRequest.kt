/*
 * Configures an ApiCall to fetch the message list with the constructor's params and publishes the
 * response's items to the view model's messageList, or null on error.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxMessageBean
import com.ralratec.cfleda.network.ApiCall

class
MessageListRequest(private val params: Map<String, Int>, private val viewModel: YjqxPayViewModel) : (ApiCall<YjqxMessageBean>) -> Unit {
    override fun invoke(requestApi: ApiCall<YjqxMessageBean>) {
        requestApi.applyApi {
            YjqxApiManagerVip.apiServiceVip.getMessageList(params)
        }
        requestApi.setOnSuccess {
            try {
                // The safe call means a null response body publishes null rather than throwing.
                viewModel.messageList.postValue(it?.items)
            } catch (e: Exception) {
                // Any exception raised while posting is caught and the list is set to null
                // instead.
                viewModel.messageList.value = null
            }
        }
        requestApi.setOnError {
            viewModel.messageList.value = null
        }
    }
}

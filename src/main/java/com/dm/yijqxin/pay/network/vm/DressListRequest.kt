/*
 * Configures an ApiCall to fetch the dress list using params, sending success results to
 * handleDressListSuccess and nulling dressList on error.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.DressListInfo
import com.ralratec.cfleda.network.ApiCall

class DressListRequest : (ApiCall<DressListInfo?>) -> Unit {
    lateinit var viewModel: YjqxPayViewModel
    lateinit var params: Map<String, Any>
    override fun invoke(requestApi: ApiCall<DressListInfo?>) {
        requestApi.applyApi {
            // params is read only when this lambda runs, so it must be assigned before then or the
            // read throws UninitializedPropertyAccessException.
            YjqxApiManagerVip.apiServiceVip.getDressList(params)
        }
        requestApi.setOnSuccess {
            viewModel.handleDressListSuccess(it)
        }
        requestApi.setOnError {
            viewModel.dressList.value = null
        }
    }
}

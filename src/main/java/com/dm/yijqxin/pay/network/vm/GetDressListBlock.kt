/*
 * Fetches the dress list with the given map and stores its level1 entries in the view model's
 * dressList, publishing null in place of an empty or missing list.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.DressListInfo
import com.ralratec.cfleda.network.ApiCall

internal class GetDressListBlock(
    private val map: Map<String, Any>,
    private val viewModel: YjqxPayViewModel
) : (ApiCall<DressListInfo?>) -> Unit {
    override fun invoke(call: ApiCall<DressListInfo?>) {
        call.applyApi {
            YjqxApiManagerVip.apiServiceVip.getDressList(map)
        }
        call.setOnSuccess {
            try {
                val dressList = it?.level1
                // isNullOrEmpty covers a null response, a null level1 and an empty list alike, so
                // observers see either null or a non-empty list.
                if (dressList.isNullOrEmpty()) {
                    viewModel.dressList.setValue(null)
                } else {
                    viewModel.dressList.setValue(dressList)
                }
            } catch (e: Exception) {
                viewModel.dressList.setValue(null)
            }
        }
    }

}

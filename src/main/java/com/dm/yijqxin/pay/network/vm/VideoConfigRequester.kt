/*
 * Configures an ApiCall for the video config by attaching the request step built from params, plus
 * success and error handlers that both write to the view model's videoConfig.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.network.ApiCall
import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean

internal class VideoConfigRequester(
    private val params: Map<String, Any>,
    private val viewModel: YjqxPayViewModel
) :
    (ApiCall<YjqxVideoConfigBean>) -> Unit {

    override fun invoke(requestApi: ApiCall<YjqxVideoConfigBean>) {
        // Constructor order here is params then viewModel, the reverse of OrderRenewListRequester.
        requestApi.applyApi { VideoConfigRequest(params)() }
        requestApi.setOnSuccess { VideoConfigSuccess(viewModel)(it) }
        requestApi.setOnError { VideoConfigError(viewModel)(it) }
    }

}

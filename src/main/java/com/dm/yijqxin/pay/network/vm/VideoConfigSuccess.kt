/*
 * Stores a successful video-config result in the view model, falling back to null if the
 * assignment throws.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean

internal class VideoConfigSuccess(private val viewModel: YjqxPayViewModel) {

    suspend operator fun invoke(result: YjqxVideoConfigBean?) {
        try {
            // The whole bean is stored via a direct value assignment rather than postValue.
            viewModel.videoConfig.value = result
        } catch (e: Exception) {
            viewModel.videoConfig.value = null
        }
    }

}

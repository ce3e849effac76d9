/*
 * Handles a failed video-config call by clearing the view model's videoConfig, without using the
 * exception.
 */
package com.dm.yijqxin.pay.network.vm

import com.ralratec.cfleda.entity.YjqxApiException

internal class VideoConfigError(private val viewModel: YjqxPayViewModel) {

    suspend operator fun invoke(e: YjqxApiException?) {
        viewModel.videoConfig.value = null
    }

}

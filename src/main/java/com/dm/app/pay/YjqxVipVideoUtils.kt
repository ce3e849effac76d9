/*
 * Preloads the pay-page video into a cache, once for each new url. preloadVideo observes the view
 * model's video config and then starts loading it. Each emitted config goes to prepareVideo, which
 * stores the url, name and cover in YjqxConstants. For .mp4 urls only, prepareVideo also builds an
 * ExoPlayer on the main thread over the cache-backed source and prepares it so the data is
 * fetched. Only the newest player is kept in lastPlayer.
 */
package com.dm.app.pay

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.dm.player.utils.YjqxPlayerLifeCycle
import com.dm.yijqxin.pay.configs.YjqxConstants
import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object YjqxVipVideoUtils {

    // The player filling the cache for the current url; the one before it is released.
    private var lastPlayer: ExoPlayer? = null

    @OptIn(UnstableApi::class)
    private fun prepareVideo(context: Context, bean: YjqxVideoConfigBean?) {
        if (bean == null) return
        // A null or unchanged config is skipped, so the constants and the player are rebuilt only
        // when the url differs.
        if (bean.url == YjqxConstants.payVideoUrl) return
        YjqxConstants.payVideoUrl = bean.url
        YjqxConstants.payVideoName = bean.name
        YjqxConstants.payCoverUrl =  bean.cover_img_url
        if (bean.url.endsWith(".mp4")) {
            GlobalScope.launch(Dispatchers.Main) {
                val mediaItem: MediaItem = MediaItem.fromUri(bean.url)
                val mediaSource: ProgressiveMediaSource =
                    ProgressiveMediaSource.Factory(YjqxPlayerLifeCycle.getCacheFactory()).createMediaSource(mediaItem)
                val renderersFactory = DefaultRenderersFactory(context)

                val player = ExoPlayer.Builder(context, renderersFactory).build()
                // The previous player is released before the new one replaces it, so at most one
                // keeps buffering.
                lastPlayer?.release()
                lastPlayer = player
                player.setMediaSource(mediaSource)
                player.prepare()
                val pv = PlayerView(context)
                pv.setPlayer(player)
            }
        }
    }

    @UnstableApi
    fun preloadVideo(context: Context, viewModel: YjqxPayViewModel) {
        // Every value the config emits, including null, goes to prepareVideo; the observer is
        // attached before loading starts.
        viewModel.videoConfig.observeForever { prepareVideo(context,it) }
        viewModel.loadPayVideoConfig(context)
    }

}

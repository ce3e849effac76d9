/*
 * Ties a media3 player and its PlayerView to a lifecycle owner. Playback resumes on ON_RESUME and
 * pauses on ON_STOP, and the player is released on ON_DESTROY. The instance must first be added as
 * an observer of lifecycleOwner's lifecycle, and it removes itself on destroy. Separately, the
 * companion holds one cache-backed data source factory that all callers share.
 */
package com.dm.player.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.ui.PlayerView

import com.mm.pp.vv.ui.utils.BaseApplication

import java.io.File

@UnstableApi
class YjqxPlayerLifeCycle(
    private val lifecycleOwner: LifecycleOwner,
    private val playerView: PlayerView,
    private val player: Player
): LifecycleEventObserver {

    companion object {
        var cacheDir: File = File("")
        private var cacheFactory: CacheDataSource.Factory? = null

        /**
         * Built once and shared by every caller. The first call also sets cacheDir, which stays
         * File("") until then. It needs the application reference, or reading app throws.
         */
        fun getCacheFactory(): CacheDataSource.Factory {
            if (cacheFactory == null) {
                val context = BaseApplication.app.applicationContext
                val dataSourceFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
                cacheDir = File(context.cacheDir, "vzk3bv")
                // The cache sits in a subfolder of the app cache directory. It evicts least
                // recently used content once it passes 512 MiB, that is 512 × 1024 × 1024 =
                // 536,870,912 bytes.
                val simpleCache = SimpleCache(
                    cacheDir, LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), StandaloneDatabaseProvider(context)
                )

                // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and go to the upstream
                // HTTP or local source after a cache error.
                cacheFactory = CacheDataSource.Factory()
                    .setUpstreamDataSourceFactory(dataSourceFactory)
                    .setCache(simpleCache)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }

            return cacheFactory!!
        }
    }

    private fun pausePlayback() {
        if (player.isPlaying) player.pause()
        playerView.onPause()
    }

    private fun resumePlayback() {
        // play() is called whenever the player is not playing. So coming back to the screen starts
        // playback even if it was paused before the stop.
        if (player.isPlaying.not()) player.play()
        playerView.onResume()
    }

    private fun releasePlayer() {
        player.release()
        playerView.player = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumePlayback()
            Lifecycle.Event.ON_STOP -> pausePlayback()
            Lifecycle.Event.ON_DESTROY -> {
                // The observer detaches first, and releasePlayer also unhooks the view, so no
                // later event reaches a released player.
                lifecycleOwner.lifecycle.removeObserver(this)
                //释放资源
                releasePlayer()
            }

            else -> {}
        }
    }
}

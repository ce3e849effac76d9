/*
 * Shows a full-screen player that loops the video at the URL from the launching intent. onCreate
 * reads that URL and inflates the layout, then setupViews wires the buttons and calls initPlayer
 * to build the player and attach its view. onResume and onPause flip the resumed flag and start or
 * stop playback, and onDestroy releases the player. A player listener counts finished loops in
 * repeatCount, which onDestroy combines with the duration and current position.
 */
package com.qualator.lphxqing.ui

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.ActivityPlayBinding
import com.dm.player.utils.YjqxPlayerLifeCycle
import com.mm.pp.vv.ui.utils.ImmersiveHelper

/**
 * Plays the video passed in the "videoUrl" extra on repeat.
 */
@Route(path = "/module_pure/play_activity")
class YjqxPlayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlayBinding
    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null
    /**
     * True only between onResume and onPause, so initPlayer starts playback itself only when the
     * activity is already in the foreground.
     */
    private var resumed = false
    private var videoUrl: String? = ""
    /**
     * Incremented by the listener in initPlayer each time the looping player wraps back to the
     * start.
     */
    private var repeatCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)

        ImmersiveHelper.setFullScreen(this)
        ImmersiveHelper.hideStatusBar(this)
        ImmersiveHelper.hideNavigationBar(this)
        ImmersiveHelper.setStatusBarLightMode(this, true)

        // Must be read before setupViews, because initPlayer parses it into the media item.
        videoUrl = intent.getStringExtra("videoUrl")

        // Passing the decor view as parent without attaching lets the root's layout params
        // resolve; setContentView then attaches it.
        binding = ActivityPlayBinding.inflate(
            layoutInflater,
            window.decorView as ViewGroup,
            false
        )
        setContentView(binding.root)

        setupViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener {
            onCloseClicked(it)
        }
        binding.titleText.text = "《" + title + "》"
        initPlayer()
        binding.playButton.setOnClickListener {
            onPlayClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onPlayClicked(view: View) {
        resumePlayback()
    }

    // Consumes clicks on the player view without doing anything
    private fun onContainerClicked(view: View) {}

    override fun onDestroy() {
        super.onDestroy()
        // Example: with a 30000 ms duration, 2 loops and the position at 12000 ms, the total is
        // 72000 ms and the integer division gives 1 minute.
        val totalPlayTime = repeatCount * (player?.duration ?: 0L) +
                (player?.currentPosition ?: 0L)
        val minutes = totalPlayTime / 60000
        player?.release()
        playerView?.player = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        resumePlayback()
    }

    private fun pausePlayback() {
        // The isPlaying checks skip play or pause calls that would not change state; the view gets
        // the matching lifecycle call either way.
        player?.takeIf { it.isPlaying }?.pause()
        playerView?.onPause()
    }

    private fun resumePlayback() {
        player?.takeIf { !it.isPlaying }?.play()
        playerView?.onResume()
    }

    private fun hideSettingsButton() {
        // Requires playerView to be set; it is only reached through the post queued in initPlayer.
        playerView!!.findViewById<View>(R.id.exo_settings)?.visibility = View.GONE
    }

    @androidx.media3.common.util.UnstableApi
    fun initPlayer() {
        playerView = PlayerView(this).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            useController = true
            controllerShowTimeoutMs = 2000
            // Deferred with post so the lookup runs after the view is created and added to the
            // container.
            post { hideSettingsButton() }
        }

        val builder = ExoPlayer.Builder(this)
        val cacheFactory = YjqxPlayerLifeCycle.getCacheFactory()
        // Without a cache factory, the builder keeps its default media source factory.
        if (cacheFactory != null) {
            val mediaSourceFactory = DefaultMediaSourceFactory(this)
                .setDataSourceFactory(cacheFactory)
            builder.setMediaSourceFactory(mediaSourceFactory)
        }

        val exoPlayer = builder.build().apply {
            playerView?.player = this
            // Loops the single item; each wrap reports an automatic-transition discontinuity,
            // counted below.
            repeatMode = Player.REPEAT_MODE_ONE
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            setMediaItem(mediaItem)
            prepare()
        }
        player = exoPlayer

        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerView?.setBackgroundColor(0xFFFFFAF3.toInt())
        binding.playerContainer.addView(playerView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        // Taps on the player are routed to the no-op handler.
        playerView?.setOnClickListener {
            onContainerClicked(it)
        }

        exoPlayer.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    repeatCount++
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Hides the controls once media is ready, so they do not cover the video when it
                // starts.
                if (state == Player.STATE_READY) {
                    playerView?.hideController()
                }
            }
        })

        if (resumed) {
            player?.play()
        }
    }
}

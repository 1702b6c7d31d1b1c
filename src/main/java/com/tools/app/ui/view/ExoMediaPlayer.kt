package com.tools.app.ui.view

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.player.BaseInternalPlayer
import media.extractor.FlvExtractorFactory
import videoplayer.PlayerInit

/**
 * The video views' decoder on ExoPlayer (registered as id 1 in App.initMediaPlayer). ExoPlayer's state changes are
 * passed on as player events: prepared, play complete and each status change.
 */
class ExoMediaPlayer : BaseInternalPlayer(), Player.Listener {
    /**
     * The player reports to this class. It is built once and released in destroy.
     */
    private val player = ExoPlayer.Builder(PlayerInit.context).build().also { it.addListener(this) }

    override fun setDataSource(dataSource: DataSource) {
        val uri = Uri.parse(dataSource.data)
        val upstream = DefaultDataSource.Factory(PlayerInit.context)
        // An FLV URL is opened with the FLV extractor alone, any other with ExoPlayer's default extractors.
        val factory = if (uri.lastPathSegment?.endsWith(".flv", true) == true) {
            ProgressiveMediaSource.Factory(upstream, FlvExtractorFactory.INSTANCE)
        } else {
            ProgressiveMediaSource.Factory(upstream)
        }
        player.setMediaSource(factory.createMediaSource(MediaItem.fromUri(uri)))
        // Prepared without autoplay; start() decides when playing begins.
        player.playWhenReady = false
        player.prepare()
        updateStatus(STATE_INITIALIZED)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only the first READY after a source is set reports prepared. Later READY states, after
        // seeks or buffering, do not.
        if (playbackState == Player.STATE_READY && state == STATE_INITIALIZED) {
            updateStatus(STATE_PREPARED)
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null)
            // If start() was called while preparing, playWhenReady is already true and the status
            // moves on to started here.
            if (player.playWhenReady) updateStatus(STATE_STARTED)
        } else if (playbackState == Player.STATE_ENDED) {
            updateStatus(STATE_PLAYBACK_COMPLETE)
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null)
        }
    }

    override fun onPlayerError(error: PlaybackException) = updateStatus(STATE_ERROR)

    // Before the source is prepared this only asks to play once it is; a stopped source is prepared again.
    override fun start() {
        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
            updateStatus(STATE_INITIALIZED)
        }
        // After the end, playing again starts from the beginning.
        if (state == STATE_PLAYBACK_COMPLETE) player.seekTo(0)
        player.play()
        // While still initializing, the started status waits for READY in onPlaybackStateChanged.
        if (state != STATE_INITIALIZED) updateStatus(STATE_STARTED)
    }

    override fun pause() {
        player.pause()
        updateStatus(STATE_PAUSED)
    }

    override fun stop() {
        player.stop()
        updateStatus(STATE_STOPPED)
    }

    override fun destroy() {
        player.release()
        updateStatus(STATE_END)
    }

    override fun seekTo(msc: Int) = player.seekTo(msc.toLong())

    override fun isPlaying() = player.isPlaying

    override fun getCurrentPosition() = player.currentPosition.toInt()

    /**
     * duration is C.TIME_UNSET, a negative value, until it is known; it is reported as 0 then.
     */
    override fun getDuration() = player.duration.coerceAtLeast(0).toInt()
}

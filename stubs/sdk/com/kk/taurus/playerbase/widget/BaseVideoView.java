// Stand-in for PlayerBase (com.kk.taurus.playerbase, not served): a view that plays a DataSource through the
// default decoder of videoplayer.PlayerRegistry, with covers laid over it.
package com.kk.taurus.playerbase.widget;

import static com.kk.taurus.playerbase.player.BaseInternalPlayer.*;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import videoplayer.PlayerRegistry;

public class BaseVideoView extends FrameLayout {
    private BaseInternalPlayer player;
    private ReceiverGroup receiverGroup;
    private OnPlayerEventListener onPlayerEventListener;
    private OnReceiverEventListener onReceiverEventListener;
    /** Reports the playback progress to the covers every second while playing. */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) return;
            // The buffer percentage is always 0 here, where PlayerBase passes the decoder's
            // buffered percentage.
            if (receiverGroup != null) for (BaseCover c : receiverGroup.receivers()) c.onTimerUpdate(player.getCurrentPosition(), player.getDuration(), 0);
            postDelayed(this, 1000);
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup != null) for (BaseCover c : receiverGroup.receivers()) removeView(c.getView());
        receiverGroup = group;
        group.bind((code, bundle) -> {
            if (onReceiverEventListener != null) onReceiverEventListener.onReceiverEvent(code, bundle);
        });
        // Only the covers' views are added, and no render surface is made, so no video frames
        // show, unlike PlayerBase, which lays its covers over a render view.
        for (BaseCover c : group.receivers()) addView(c.getView());
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        if (player == null) {
            player = PlayerRegistry.INSTANCE.createDefault();
            player.setOnPlayerEventListener(this::dispatchPlayerEvent);
        }
        player.setDataSource(dataSource);
    }

    private void dispatchPlayerEvent(int code, Bundle bundle) {
        if (PlayerRegistry.debug) Log.d("BaseVideoView", "player event " + code + " " + bundle);
        if (receiverGroup != null) for (BaseCover c : receiverGroup.receivers()) c.onPlayerEvent(code, bundle);
        if (onPlayerEventListener != null) onPlayerEventListener.onPlayerEvent(code, bundle);
        removeCallbacks(timer);
        post(timer);
    }

    private int state() {
        return player == null ? STATE_IDLE : player.getState();
    }

    /** Plays once the source is prepared; resumes when paused; plays again when stopped or complete. */
    public void start() {
        int s = state();
        if (s != STATE_IDLE && s != STATE_END && s != STATE_ERROR) player.start();
    }

    public void pause() {
        if (state() == STATE_STARTED) player.pause();
    }

    public void stop() {
        int s = state();
        if (s >= STATE_INITIALIZED && s != STATE_STOPPED) player.stop();
    }

    public void seekTo(int msc) {
        int s = state();
        if (s >= STATE_PREPARED && s != STATE_STOPPED) player.seekTo(msc);
    }

    /** Releases the decoder; a new data source makes a new one. */
    public void stopPlayback() {
        if (player != null) player.destroy();
        player = null;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }
}

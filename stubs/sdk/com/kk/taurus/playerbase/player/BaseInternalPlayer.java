// Stand-in for PlayerBase (com.kk.taurus.playerbase, not served): the decoder a video view plays through.
package com.kk.taurus.playerbase.player;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public abstract class BaseInternalPlayer {
    public static final int STATE_END = -2, STATE_ERROR = -1, STATE_IDLE = 0, STATE_INITIALIZED = 1,
            STATE_PREPARED = 2, STATE_STARTED = 3, STATE_PAUSED = 4, STATE_STOPPED = 5, STATE_PLAYBACK_COMPLETE = 6;

    private int state = STATE_IDLE;
    private OnPlayerEventListener listener;

    public abstract void setDataSource(DataSource dataSource);
    public abstract void start();
    public abstract void pause();
    public abstract void stop();
    public abstract void destroy();
    public abstract void seekTo(int msc);
    public abstract boolean isPlaying();

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public final int getState() {
        return state;
    }

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (listener != null) listener.onPlayerEvent(eventCode, bundle);
    }

    protected final void updateStatus(int status) {
        state = status;
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", status);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }
}

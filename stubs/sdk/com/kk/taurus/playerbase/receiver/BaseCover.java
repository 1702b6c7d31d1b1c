// Stand-in for PlayerBase (com.kk.taurus.playerbase, not served): a receiver with a view laid over the video.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseCover {
    private final Context context;
    private View view;
    OnReceiverEventListener sink;

    public BaseCover(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected abstract View onCreateCoverView(Context context);

    public View getView() {
        if (view == null) view = onCreateCoverView(context);
        return view;
    }

    /** Each player event of the video view the cover is on. */
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    /** The playback progress in ms, reported every second while playing. */
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
    }

    /** Sends an event (e.g. -66005 seek, "int_data" = position) to the video view's receiver listener. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (sink != null) sink.onReceiverEvent(eventCode, bundle);
    }
}

// Stand-in for PlayerBase (com.kk.taurus.playerbase, not served): events the covers send.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}

// Stand-in for the RC plugin's callback.
package com.med.plugin.rc;

public interface RCCallback {
    void onEnable();

    void onForbiddenCtr(String channel, String id);

    void onWarnCtr(String channel, String id);
}

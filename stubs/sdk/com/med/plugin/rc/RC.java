// Stand-in for the RC plugin: keeps the registered callback; it routes no ad sources.
package com.med.plugin.rc;

public class RC {
    public static RCCallback callback;

    public static void c(RCCallback cb) {
        callback = cb;
    }
}

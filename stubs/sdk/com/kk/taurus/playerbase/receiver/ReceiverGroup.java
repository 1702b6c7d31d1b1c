// Stand-in for PlayerBase (com.kk.taurus.playerbase, not served): the covers of one video view, by key.
package com.kk.taurus.playerbase.receiver;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReceiverGroup {
    private final Map<String, BaseCover> receivers = new LinkedHashMap<>();

    public void addReceiver(String key, BaseCover receiver) {
        receivers.put(key, receiver);
    }

    public Iterable<BaseCover> receivers() {
        return receivers.values();
    }

    public void bind(OnReceiverEventListener sink) {
        for (BaseCover c : receivers.values()) c.sink = sink;
    }
}

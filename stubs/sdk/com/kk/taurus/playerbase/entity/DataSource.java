// Stand-in for PlayerBase (com.kk.taurus.playerbase, not served): what a video view plays.
package com.kk.taurus.playerbase.entity;

public class DataSource {
    private final String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

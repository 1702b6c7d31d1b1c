/*
 * Receives init events; onExtra gets the content string of a fetched init config.
 */
package app.report.core;

public interface InitCallback {
    void onExtra(String content);
    void onReady();
}

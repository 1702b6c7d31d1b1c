package app.report.core;

public interface InitCallback {
    void onContent(String content);
    void onFinished();
}

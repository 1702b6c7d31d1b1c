/*
 * Downloads a file over HTTP into a target file on a background thread, then reports the outcome
 * on the main thread through the callback. start spawns a thread running download, which writes
 * the response body and posts notifyDownloaded, notifyHttpError or notifyError to mainHandler. On
 * success the target file is renamed to the file held by the callback, which must then be a
 * DownloadCallback, and the upgrade screen is opened with that callback's values.
 */
package app.report.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.milavia.report.sdk.AppUpgradeActivity;
import com.milavia.report.sdk.ReportSdkCore;

import io.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppDownloader {
    /**
     * Bound to the main looper so every listener call runs on the UI thread even though download
     * runs on a worker thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onError(int code, String message);
    }

    public final String url;
    public final File targetFile;
    public final Callback listener;

    public AppDownloader(String url, File targetFile, Callback listener) {
        this.url = url;
        this.targetFile = targetFile;
        this.listener = listener;
    }

    public final void download() {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Any status other than 200, including redirects or 206, counts as a failure, and the
            // status code is passed on to onError.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect();

                mainHandler.post(()->{
                    notifyHttpError(responseCode);
                });
                return;
            }

            in = connection.getInputStream();
            out = new FileOutputStream(targetFile);

            byte[] buf = new byte[4096];
            int read;

            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((read = in.read(buf)) != -1) {
                out.write(buf, 0, read);
                if (ReportSdkCore.config.isDebugMode()) {
                    Log.e("FunReportSdk", "=========AppDownloadRequest =================");
                }
            }
            out.flush();
            connection.disconnect();

            mainHandler.post(()->{
                notifyDownloaded();
            });
        } catch (IOException e) {
            e.printStackTrace();

            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========AppDownloadRequest POST "
                        + " requestUrl = " + this.url + ", error = " + e.getMessage());
            }

            mainHandler.post(()->{
                notifyError(e);
            });
        } finally {
            // Runs on every exit path, including the early return for a non-200 status, where both
            // streams are still null.
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
        }

    }


    private void notifyHttpError(int code) {
        listener.onError(code, "Network Error");
    }

    private void notifyDownloaded() {
        // Only this success path needs the wider type; the cast throws ClassCastException if the
        // constructor got any other Callback.
        DownloadCallback listener = (DownloadCallback) this.listener;
        if (ReportSdkCore.config.isDebugMode()) {
            Log.e("FunReportSdk", "=========AppUpgrader " + "onDownloaded" + " apkFile = " + listener.file.getPath());
        }

        // renameTo returns false when the move fails, and that case is reported with code 0
        // instead of opening the upgrade screen.
        if(targetFile.renameTo(listener.file)) {
            AppUpgradeActivity.start(listener.force, listener.versionName, listener.content, listener.file.getPath());
        } else {
            listener.onError(0, "Rename Error");
        }
    }

    private void notifyError(IOException e) {
        // Code 0 marks a local I/O failure, so it cannot be confused with an HTTP status passed by
        // notifyHttpError.
        listener.onError(0, e.getMessage());
    }

    /**
     * Returns at once; each call starts its own thread running download.
     */
    public void start() {
        new Thread(this::download).start();
    }
}

/*
 * Sends one JSON body by HTTP POST and hands the outcome to a Callback on the main thread. start()
 * runs send() on a new thread. send() writes the array or the object body, reads the response only
 * for HTTP 200, parses it as a JSON object and posts onResponse. A non-200 status or an I/O or
 * JSON failure is posted as onError instead.
 */
package app.report.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.milavia.report.sdk.ReportSdkCore;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest {

    public final String url;
    public final JSONObject objectParams;
    public final JSONArray arrayParams;
    /**
     * Invoked only through mainHandler, so both of its methods run on the main thread.
     */
    public final Callback callback;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Each constructor sets exactly one of arrayParams and objectParams; send() checks the array
     * first.
     */
    public JsonRequest(String url, JSONArray arrayParams, Callback callback) {
        this.url = url;
        this.objectParams = null;
        this.arrayParams = arrayParams;
        this.callback = callback;
    }

    public JsonRequest(String url, JSONObject objectParams, Callback callback) {
        this.url = url;
        this.objectParams = objectParams;
        this.arrayParams = null;
        this.callback = callback;
    }

    /**
     * Each call spawns its own thread, so calling it twice sends the request twice.
     */
    public void start() {
        new Thread(this::send).start();
    }

    /**
     * Blocking, and runs on the calling thread; from the main thread Android rejects the network
     * I/O, so go through start().
     */
    public void send() {
        HttpURLConnection connection;
        InputStream inputStream;
        OutputStream outputStream;
        OutputStreamWriter outputStreamWriter;
        int code;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("POST");
            // Connecting and reading each give up after 10 * 1000 = 10000 ms, which surfaces as an
            // IOException and so as onError with code 0.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Encoding", "identity");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, String> entry: headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Headers must be set before connect(). If neither params object is set, no body is
            // written.
            connection.connect();
            if (arrayParams != null) {
                outputStream = connection.getOutputStream();
                outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                outputStreamWriter.write(arrayParams.toString());
                outputStreamWriter.flush();
                outputStreamWriter.close();
                outputStream.close();
            } else if (objectParams != null) {
                outputStream = connection.getOutputStream();
                outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                outputStreamWriter.write(objectParams.toString());
                outputStreamWriter.flush();
                outputStreamWriter.close();
                outputStream.close();
            }
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========JsonObjectRequest POST requestUrl = " + url + ", jsonArrayParams = " + arrayParams);
                Log.e("FunReportSdk", "=========JsonObjectRequest POST requestUrl = " + url + ", jsonObjectParams = " + objectParams);
            }
            code = connection.getResponseCode();
            // Only 200 counts as success; any other status, other 2xx codes included, goes to
            // onError with that code and the body is not read.
            if (code == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                String result = SystemUtils.readStream(new BufferedInputStream(inputStream));
                if (ReportSdkCore.config.isDebugMode()) {
                    Log.e("FunReportSdk", "=========JsonObjectRequest POST requestUrl = " + url + ", response = " + result);
                }
                // A reply that is not a JSON object throws JSONException and reaches the callback
                // through notifyException instead.
                JSONObject jsonObject = new JSONObject(result);
                mainHandler.post(() -> notifyResponse(jsonObject));
            } else {
                mainHandler.post(() -> notifyError(code));
            }
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========JsonObjectRequest POST  requestUrl = " + url + ", error = " + ex.getMessage());
            }
            mainHandler.post(() -> notifyException(ex));
        }
    }

    private void notifyError(int errorCode) {
        callback.onError(errorCode, "Network Error");
    }

    private void notifyException(Exception ex) {
        // Code 0 marks a failure with no HTTP status, so callers can tell it apart from
        // notifyError's real status codes.
        callback.onError(0, ex.getMessage());
    }

    private void notifyResponse(JSONObject jsonObject) {
        callback.onResponse(jsonObject);
    }

    public interface Callback {

        void onError(int code, String message);

        void onResponse(JSONObject jsonObject);

    }

}

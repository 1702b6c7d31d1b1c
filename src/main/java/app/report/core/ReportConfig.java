/*
 * Holds the settings the report code reads through ReportSdkCore.config. Builder collects values,
 * and build checks that token is non-empty and appVersionCode is nonzero before copying them into
 * a new instance; the private constructor leaves build as the only way to create one.
 */
package app.report.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReportConfig {
    private Context context;
    private boolean enabled;
    private boolean debugMode;
    private boolean strictMode;
    private int appVersionCode;
    private InitCallback callback;
    private String token;
    private String sdkKey;

    private ReportConfig() {
    }

    public Context getContext() {
        return this.context;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public InitCallback getCallback() {
        return callback;
    }

    public String getToken() {
        return token;
    }

    /**
     * Read by IbuConfigLoader.load; when false, load returns without fetching.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public static class Builder {
        private final Context context;
        private boolean enabled;
        private boolean debugMode;
        private boolean strictMode;
        private int appVersionCode;
        private InitCallback callback;
        private String token;
        private String sdkKey;

        public Builder(@NonNull Context context) {
            // Keeps the application context, so the stored context is not tied to the lifetime of
            // an Activity passed in.
            this.context = context.getApplicationContext();
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            this.strictMode = strictMode;
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setCallback(@Nullable InitCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setToken(@NonNull String token) {
            this.token = token;
            return this;
        }

        // The Kotlin app's names for the setters above: its channel is the token sent as tk
        public Builder setChannel(String channel) { return setToken(channel); }
        /**
         * Stores the number as a decimal string, e.g. 1024 becomes "1024".
         */
        public Builder setAppId(int appId) { this.sdkKey = String.valueOf(appId); return this; }
        /**
         * setLogEnabled sets the enabled flag that load checks; setDebug sets debugMode, which
         * gates most Log calls.
         */
        public Builder setLogEnabled(boolean enabled) { return setEnabled(enabled); }
        public Builder setDebug(boolean debug) { return setDebugMode(debug); }
        /** Nothing in the report code reads it. */
        public Builder setFirstLaunch(boolean firstLaunch) { return this; }

        public ReportConfig build() {
            if(this.context == null) {
                throw new RuntimeException("Context 不能为空");
            }
            // token is required because DeviceParams sends it as tk; null or "" throws here.
            if(TextUtils.isEmpty(this.token)) {
                throw new RuntimeException("token 不能为空");
            }
            // 0 is the unset default, so a builder without setAppVersionCode fails here, while any
            // nonzero value passes.
            if(this.appVersionCode == 0) {
                throw new RuntimeException("appVersionCode 不能为空");
            }

            ReportConfig info = new ReportConfig();
            info.context = this.context;
            info.token = this.token;
            info.sdkKey = this.sdkKey;
            info.callback = this.callback;
            info.appVersionCode = appVersionCode;
            info.debugMode = this.debugMode;
            info.enabled = this.enabled;
            info.strictMode = strictMode;
            return info;
        }
    }
}

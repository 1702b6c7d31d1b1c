package reporting;

import android.content.Context;

import com.milavia.openid.sdk.DeviceUtils;

/** The Kotlin app's name for the report config: its Builder builds an app.report.core.ReportConfig with the app's version code. */
public final class ReportConfig {
    public static class Builder extends app.report.core.ReportConfig.Builder {
        public Builder(Context context) {
            super(context);
            // The long version code is narrowed to int, so values above Int.MAX_VALUE wrap.
            setAppVersionCode((int) DeviceUtils.getAppVersionCode(context));
        }
    }
}

package reporting;

import android.content.Context;

/** The Kotlin app's name for the report config: its Builder builds an app.report.core.ReportConfig. */
public final class ReportConfig {
    public static class Builder extends app.report.core.ReportConfig.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}

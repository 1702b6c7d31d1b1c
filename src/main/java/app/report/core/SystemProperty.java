/*
 * Wraps SystemUtils.getSystemProperty so that both a null and an empty value come back as null.
 */
package app.report.core;

import android.text.TextUtils;

public class SystemProperty {

    public static String readProperty(String key) {
        String value = SystemUtils.getSystemProperty(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value;
    }

}

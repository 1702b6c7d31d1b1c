/*
 * Returns the accessibility services now enabled on the device, of any feedback type, in a new
 * list.
 */
package app.report.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityChecker {
    public static List<AccessibilityServiceInfo> getEnabledServices(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // FEEDBACK_ALL_MASK matches every feedback type. Copying into an ArrayList gives the
        // caller a list it may change freely.
        return new ArrayList<>(manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK));
    }
}

// Stand-in for the Hume channel reader (not served): reads a channel written into the APK's ZIP comment.
package e4;

import android.content.Context;

import java.util.zip.ZipFile;

public final class a_2 {

    private a_2() {}

    /** The channel in the installed APK's ZIP comment, or null when there is none. */
    public static String e(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null || comment.isEmpty() ? null : comment.trim();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Reports whether a string is null or has zero length.
 */
package app.logging;

@Deprecated
public final class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

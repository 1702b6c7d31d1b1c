package app.core.util;

public final class StringUtils {

    /**
     * Returns true if the given string is null or empty.
     *
     * @param str a String.
     * @return true if the given string is null or empty.
     */
    public static boolean isEmpty(String str) {
        // The null check comes first, so length() is never called on null.
        return str == null || str.length() == 0;
    }
}

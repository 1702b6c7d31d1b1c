/*
 * Closes a resource and swallows any exception close throws, so cleanup code can call it without a
 * try block. A null argument does nothing.
 */
package io;

import java.io.Closeable;

public final class CloseUtils {

    private CloseUtils() {}

    /** Closes without throwing; null is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}

/*
 * Static facade that filters log messages by a priority threshold and hands the rest to a LogSink,
 * by default one writing through android.util.Log. Each static method drops a null message first,
 * then asks the sink whether the priority clears the shared level, and only then forwards the
 * call.
 */
package app.logging;

import android.util.Log;

@Deprecated
public class Logger {
    /**
     * Threshold compared against Android Log priorities; at INFO, debug calls are dropped while
     * warn and error pass.
     */
    private static int level = Log.INFO;
    private static LogSink sink = AndroidLogger.getInstance();

    public static abstract class LogSink {
        /**
         * Passes when the priority is at or above the threshold: with level INFO (4), DEBUG (3)
         * fails and ERROR (6) passes.
         */
        public boolean isLoggable(int priorityLevel) {
            return Logger.getLevel() <= priorityLevel;
        }

        public abstract void debug(String tag, String msg);

        public abstract void error(String tag, String msg);

        public abstract void errorWithThrowable(String tag, String msg, Throwable tr);

        public abstract void warn(String tag, String msg);
    }

    private static final class AndroidLogger extends LogSink {
        /**
         * Holder idiom: the singleton is created the first time getInstance touches this nested
         * class.
         */
        private static class InstanceHolder {
            private static final AndroidLogger INSTANCE = new AndroidLogger();
        }

        static AndroidLogger getInstance() {
            return InstanceHolder.INSTANCE;
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void errorWithThrowable(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (sink.isLoggable(Log.DEBUG)) {
            sink.debug(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (sink.isLoggable(Log.ERROR)) {
            sink.error(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        // Unlike the other methods, a null message is still logged when a throwable is present.
        if (msg == null && tr == null) {
            return;
        }
        if (sink.isLoggable(Log.ERROR)) {
            sink.errorWithThrowable(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (sink.isLoggable(Log.WARN)) {
            sink.warn(tag, msg);
        }
    }

    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    public static int getLevel() {
        return level;
    }
}

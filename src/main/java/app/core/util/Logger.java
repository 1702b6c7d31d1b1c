/*
 * Static logging front that filters messages by a level and hands them to a Printer, by default
 * LogcatPrinter writing to the Android log. The level starts at Log.INFO, and nothing here changes
 * it, so debug output is filtered out and error output goes through. Printer's methods do nothing
 * by default, so a subclass logs only what it overrides.
 */
package app.core.util;

import android.util.Log;

/**
 * Log打印工具
 */
public class Logger {

    private static Printer printer = LogcatPrinter.getInstance();

    private static int level = Log.INFO;

    /**
     * debug print log
     *
     * @param tag String tag
     * @param msg String message
     */
    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        // With the level at INFO (4), DEBUG (3) fails the check and nothing prints.
        if (printer.isLoggable(Log.DEBUG)) {
            printer.logD(tag, msg);
        }
    }

    /**
     * error print log
     *
     * @param tag String tag
     * @param msg String message
     */
    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (printer.isLoggable(Log.ERROR)) {
            printer.logE(tag, msg);
        }
    }

    /**
     * @return true: 需要"打印"debug日志
     */
    public static boolean isDebugEnabled() {
        // False at the starting INFO level, since 4 <= 3 does not hold.
        return level <= Log.DEBUG;
    }

    public static void logErrorMessage(String msg) {
        error("Logger", msg);
    }

    public static int getLevel() {
        return level;
    }

    public abstract static class Printer {

        public void logD(String tag, String msg) {
        }

        public void logD(String tag, String msg, Throwable tr) {
        }

        public void logE(String tag, String msg) {
        }

        public void logE(String tag, String msg, Throwable tr) {
        }

        public void logI(String tag, String msg) {
        }

        public void logI(String tag, String msg, Throwable tr) {
        }

        public void logV(String tag, String msg) {
        }

        public void logV(String tag, String msg, Throwable tr) {
        }

        public void logW(String tag, String msg) {
        }

        public void logW(String tag, String msg, Throwable tr) {
        }

        /**
         * LogcatPrinter does not override logK, so calls to it on the default printer do nothing.
         */
        public void logK(String tag, String msg) {
        }

        /**
         * A message prints when the logger's level is at or below the message's level; for
         * example, ERROR (6) passes at INFO (4).
         */
        public boolean isLoggable(int level) {
            return Logger.getLevel() <= level;
        }
    }

    private final static class LogcatPrinter extends Printer {

        /**
         * Class initialisation of this holder creates the single instance once, on first use.
         */
        private static class InstanceHolder {
            private static final LogcatPrinter INSTANCE = new LogcatPrinter();
        }

        static LogcatPrinter getInstance() {
            return InstanceHolder.INSTANCE;
        }

        @Override
        public void logD(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void logD(String tag, String msg, Throwable tr) {
            Log.d(tag, msg, tr);
        }

        @Override
        public void logE(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void logE(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }

        @Override
        public void logI(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void logI(String tag, String msg, Throwable tr) {
            Log.i(tag, msg, tr);
        }

        @Override
        public void logV(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void logV(String tag, String msg, Throwable tr) {
            Log.v(tag, msg, tr);
        }

        @Override
        public void logW(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void logW(String tag, String msg, Throwable tr) {
            Log.w(tag, msg, tr);
        }
    }
}

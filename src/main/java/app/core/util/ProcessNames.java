/*
 * Keeps the first non-empty process name found in a static field. Until one is found, each call
 * repeats all three lookups, and a null or empty result from the last one is returned as is.
 */
package app.core.util;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import io.CloseUtils;
import reflect.Reflector;

/**
 * 进程名获取方案，依次尝试：
 * <p>
 * 1. Android P 支持getProcessName方法
 * <p>
 * 2. 反射获取
 * <p>
 * 3. 从cmdline读取
 */
public class ProcessNames {

    private static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            // ISO-8859-1 maps each byte to one char, so the bytes come through unchanged.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // read() gives 0 at the first NUL separator and -1 at end of file, so only the text
            // before the first NUL, the first argument, is kept.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            // Any failure while opening or reading returns null, and the reader is closed either
            // way.
            return processName.toString();
        } catch (Throwable e) {
        } finally {
            CloseUtils.closeQuietly(reader);
        }
        return null;
    }

    private static String processName;

    /**
     * 获取进程名
     *
     * @return 进程名
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // Android P 支持getProcessName方法
        processName = getProcessNameApi28();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // 反射获取
        processName = getCurrentProcessNameReflect();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // 从cmdline读取
        processName = readProcessCmdline();
        return processName;
    }

    /**
     * 通过反射获取进程名
     *
     * @return 进程名
     */
    private static String getCurrentProcessNameReflect() {
        String processName = null;
        try {
            processName = (String) Reflector.on("android.app.ActivityThread")
                    .call("currentProcessName")
                    .get();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * api 28 中获取进程名
     *
     * @return 进程名
     */
    private static String getProcessNameApi28() {
        // Below API 28 this step always returns null, and the caller falls through to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return Application.getProcessName();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

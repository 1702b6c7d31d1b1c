/*
 * Static device and process helpers: finding and caching the current process name, reading a
 * stream into text, running one shell command, checking for su binaries and reading system
 * properties by reflection. readStream is shared by execShell and JsonRequest.
 */
package app.report.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class SystemUtils {

    /**
     * Cached after the first lookup and reused by every later isMainProcess call.
     */
    public static String processName;

    /**
     * With a null suffix only a process named exactly as the package matches; otherwise package +
     * ":" + suffix must match. For package "com.app" and suffix "push", only "com.app:push"
     * returns true.
     */
    public static boolean isMainProcess(Context context, String processSuffix) {
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    @SuppressLint("PrivateApi")
                    Class<?> clazz = Class.forName("android.app.ActivityThread");
                    Method current = clazz.getDeclaredMethod("currentProcessName");
                    processName = (String) current.invoke(null);
                } catch (Exception ex) {
                    // When reflection fails the package name is cached, so later calls treat this
                    // process as the package's default one.
                    processName = context.getPackageName();
                }
            }
        }
        String current = processName;
        String packageName = context.getPackageName();
        // An unknown process name, or one outside this package, counts as a match
        if (TextUtils.isEmpty(current)) {
            return true;
        }
        if (!current.startsWith(packageName)) {
            return true;
        }
        if (processSuffix == null) {
            return packageName.equals(current);
        }
        return (packageName + ":" + processSuffix).equals(current);
    }

    /**
     * Reads 512-byte chunks to end of stream; a read error stops early and returns the text read
     * so far. Decoding uses the platform default charset, and the stream is left open.
     */
    public static String readStream(BufferedInputStream inputStream) {
        int len;
        byte[] buffer = new byte[512];
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                buf.write(buffer, 0, len);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return buf.toString();
    }

    public static String execShell(String command) {
        Process process = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // The command goes to sh on stdin; closing stdin lets the shell exit after it, so
            // readStream reaches end of output and waitFor returns.
            process = Runtime.getRuntime().exec("sh");
            bufferedOutputStream = new BufferedOutputStream(
                    process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(
                    process.getInputStream());
            bufferedOutputStream.write(command.getBytes());
            bufferedOutputStream.write('\n');
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            // Only standard output is captured; standard error is not read.
            String output = readStream(bufferedInputStream);
            process.waitFor();
            return output;
        } catch (Exception ignore) {

        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Reached only after an exception; the finally block has already closed the streams and
        // destroyed the process.
        return null;
    }

    /**
     * Returns true as soon as any listed su path exists; only existence is checked.
     */
    public static boolean isRooted() {
        String[] binaries = {
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
        };
        for (String path: binaries) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getSystemProperty(String propName) {
        String value;
        try {
            // Calls the hidden android.os.SystemProperties.get(String) by reflection; any
            // Throwable, such as the class or method being unavailable, yields null.
            Method callable = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object result = callable.invoke(null, propName);
            if (result != null) {
                value = (String) result;
            } else {
                value = null;
            }
        } catch (Throwable ex) {
            value = null;
        }
        return value;
    }

}

/*
 * Collects device identifiers as strings: the Android ID, the IMEI through two telephony calls,
 * and an OAID fetched asynchronously from a bound service, plus an MD5 helper. The synchronous
 * getters map null and failures to an empty string. getOAID picks a service package from
 * Build.MANUFACTURER, binds to it, reads the id through the deviceid.ipc proxies once connected,
 * unbinds, and answers through OaidCallback. Devices from neither of the two checked makers, and
 * binds that fail, get "" at once.
 */
package com.milavia.openid.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import deviceid.ipc.DeviceIdManager;
import deviceid.ipc.DeviceIdService;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Device ids for the report and pay code.
 */
public final class FunOpenIDSdk {

    private FunOpenIDSdk() {}

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x restores leading zeros. A successful
            // hash is therefore always 32 hex digits, and a digest starting with byte 0x0f still
            // begins "0f".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImeiNew(Context context) {
        try {
            // getImei exists only from API 26 and can throw SecurityException without the
            // phone-state permission. Catching Throwable also covers NoSuchMethodError on older
            // systems.
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    /** The OAID from the phone maker's id service (deviceid.ipc), or "" when no service answers. */
    public static void getOAID(Context context, OaidCallback callback) {
        boolean samsung = Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("samsung");
        String pkg = samsung ? "com.samsung.android.deviceidservice" : "com.coolpad.deviceidsupport";
        if (!samsung && !Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("coolpad")) {
            callback.onOaid("");
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                String oaid = "";
                try {
                    oaid = samsung ? new DeviceIdService.DeviceIdServiceStub.DeviceIdServiceProxy(binder).getId()
                            : new DeviceIdManager.DeviceIdManagerStub.DeviceIdManagerProxy(binder).queryId(context.getPackageName());
                } catch (Exception ignored) {
                }
                // Unbinding before the callback makes each connection single-use: every getOAID
                // call binds, reads once and releases the service.
                context.unbindService(this);
                callback.onOaid(oaid == null ? "" : oaid);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!context.bindService(new Intent().setClassName(pkg, pkg + ".DeviceIdService"), connection, Context.BIND_AUTO_CREATE)) {
            callback.onOaid("");
        }
    }
}

/*
 * Builds the query string appended to report request URLs from screen, device, app, network and
 * SDK state. buildRequestUrl collects values into a map, caches the build channel and the
 * HarmonyOS check in static fields on first use, then appends each entry as key=value. The static
 * oaid and mac fields are only read here; when empty they are sent as empty strings.
 */
package app.report.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.milavia.openid.sdk.DeviceUtils;
import com.milavia.openid.sdk.FunOpenIDSdk;
import com.milavia.report.sdk.FunReportSdk;
import com.milavia.report.sdk.ReportSdkCore;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DeviceParams {

    public static String oaid = "";

    public static String channel = "";

    public static String mac = "";

    public static String buildRequestUrl(Context context, String originUrl) {
        // The app.server setting, when set, replaces the scheme, host and port of the report URLs
        String server = System.getProperty("app.server");
        if (server != null) originUrl = originUrl.replaceFirst("^[a-z]+://[^/]+", server);
        StringBuilder url = new StringBuilder(originUrl);
        // Chooses the separator so the parameters join an existing query: ".../ibu?retryCount=2"
        // gets "&", a URL without "?" gets "?".
        boolean hasParams = originUrl.contains("?");
        if (hasParams) {
            url.append("&");
        } else {
            url.append("?");
        }

        // HashMap gives no fixed key order, so the order of parameters in the URL can vary between
        // builds of the map.
        Map<String, Object> params = new HashMap<>();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.put("w", metrics.widthPixels);
        params.put("h", metrics.heightPixels);
        params.put("model", Build.MODEL);
        params.put("manu", Build.MANUFACTURER);
        params.put("brand", Build.BRAND);
        params.put("sysv", Build.VERSION.SDK_INT);

        // Identifiers are sent only as MD5 hashes; an empty or null value leaves the parameter as
        // an empty string instead of hashing it.
        String immd5 = "";
        String imnewmd5 = "";
        String imei = FunOpenIDSdk.getImei(context);
        String imeiNew = FunOpenIDSdk.getImeiNew(context);
        if (ReportSdkCore.config.isDebugMode()) {
            Log.e("FunReportSdk", "getRequestParams imei = " + imei);
            Log.e("FunReportSdk", "getRequestParams imeiNew = " + imeiNew);
        }
        if (!TextUtils.isEmpty(imei)) {
            immd5 = FunOpenIDSdk.getMD5(imei);
        }
        if (!TextUtils.isEmpty(imeiNew)) {
            imnewmd5 = FunOpenIDSdk.getMD5(imeiNew);
        }
        params.put("immd5", immd5);
        params.put("imnewmd5", imnewmd5);

        params.put("local", Locale.getDefault().getCountry());
        String operatorName = DeviceUtils.getNetworkOperatorName(context);
        params.put("opcode", operatorName);
        String networkType = DeviceUtils.getNetworkType(context);
        params.put("net", networkType);

        String sdkna = FunReportSdk.getInstance().getSdkName();
        params.put("sdkna", sdkna);
        params.put("appv", DeviceUtils.getAppVersionCode(context));
        params.put("appvn", DeviceUtils.getAppVersionName(context));
        String androidId = FunOpenIDSdk.getAndroidId(context);
        params.put("anid", androidId);
        params.put("app", DeviceUtils.getPackageName(context));
        // Null or empty becomes "", so these keys never carry the text "null".
        params.put("oaid", TextUtils.isEmpty(DeviceParams.oaid) ? "" : DeviceParams.oaid);
        params.put("mac", TextUtils.isEmpty(DeviceParams.mac) ? "" : DeviceParams.mac);
        String token = ReportSdkCore.config.getToken();
        params.put("tk", token);
        params.put("plat", "android");
        // Resolved once per process: the first call reads the app.build.channel manifest
        // meta-data, falls back to "unknown" when the meta-data, the key or the package lookup is
        // missing, and stores the result for later calls.
        if (TextUtils.isEmpty(channel)) {
            String appBuildChannel = "unknown";
            try {
                ApplicationInfo appInfo = ReportSdkCore.config.getContext().getPackageManager()
                        .getApplicationInfo(ReportSdkCore.config.getContext().getPackageName(),
                                PackageManager.GET_META_DATA);

                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    appBuildChannel = metaData.getString("app.build.channel", "unknown");
                    Log.e("FunReportSdk", "appBuildChannel = " + appBuildChannel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            DeviceParams.channel = appBuildChannel;
        }
        params.put("channel", DeviceParams.channel);

        // Stays 0 if the package lookup fails, so the server then receives fis=0.
        long firstInstallTime = 0;
        try {
            Context context2  = ReportSdkCore.config.getContext();
            PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(
                    context2.getPackageName(), 0);
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "getFirstInstallTime firstInstallTime = " + packageInfo.firstInstallTime);
            }
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("fis", firstInstallTime);

        // The platform returns null when it knows no installer; that is sent as an empty string.
        String installer = ReportSdkCore.config.getContext().getPackageManager().getInstallerPackageName(ReportSdkCore.config.getContext().getPackageName());
        String appInstallChannel = "";
        if (!TextUtils.isEmpty(installer)) {
            appInstallChannel = installer;
        }
        params.put("installer", appInstallChannel);

        long currentTs = System.currentTimeMillis();
        params.put("ts", currentTs);

        // Runs once and caches the result in harmonyOs; a missing class, any reflection failure or
        // a brand other than "Harmony" caches false, so later calls skip the reflection.
        if (harmonyOs == null) {
            // 类存在且系统品牌为 Harmony 时视为鸿蒙系统
            try {
                Class<?> clz = Class.forName("com.huawei.system.BuildEx");
                Method getOsBrandMethod = clz.getMethod("getOsBrand");
                // getOsBrand is called as a static method, so the Class object passed as receiver
                // is ignored.
                Object osBrand = getOsBrandMethod.invoke(clz);
                harmonyOs = !(osBrand == null || !"Harmony".equalsIgnoreCase(osBrand.toString()));
            } catch (Throwable ignore){
                harmonyOs = false;
            }
        }
        // The version key is added only on HarmonyOS; elsewhere harmony_os_vc is absent from the
        // URL rather than empty.
        if (harmonyOs != null && harmonyOs) {
            String harmonyOSVersion = "";
            try {
                Class<?> clz = Class.forName("android.os.SystemProperties");
                Method get = clz.getDeclaredMethod("get", new Class[]{String.class});
                harmonyOSVersion = (String) get.invoke(clz, new Object[]{"hw_sc.build.platform.version"});
                if (TextUtils.isEmpty(harmonyOSVersion)) {
                    harmonyOSVersion = "";
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            params.put("harmony_os_vc", harmonyOSVersion);
        }

        // 请求初始化配置拿到的广告参数
        InitConfig initConfig = ReportCache.getInitConfig();
        if (initConfig != null) {
            params.put("cid", TextUtils.isEmpty(initConfig.channel) ? "" : initConfig.channel);
            params.put("ad_cpid", TextUtils.isEmpty(initConfig.cpId) ? "" : initConfig.cpId);
            params.put("ad_aid", TextUtils.isEmpty(initConfig.appId) ? "" : initConfig.appId);
            params.put("ad_cid", TextUtils.isEmpty(initConfig.channelId) ? "" : initConfig.channelId);
        }

        if (!TextUtils.isEmpty(ReportSdkCore.accessToken)) {
            params.put("accessToken", ReportSdkCore.accessToken);
        }

        boolean isRoot = SystemUtils.isRooted();
        params.put("root", isRoot);

        // 检查vpn
        boolean isVpn = NetworkUtils.hasVpnTransport(ReportSdkCore.config.getContext());
        params.put("vpn", isVpn);
        boolean isVpn2 = NetworkUtils.hasVpnInterface();
        params.put("vpn2", isVpn2);

        boolean adb = ReportSdkCore.isAdbEnabled();
        params.put("adb", adb);

        boolean a11y = !AccessibilityChecker.getEnabledServices(ReportSdkCore.config.getContext()).isEmpty();
        params.put("a11y", a11y);

        // Strings are URI-encoded, while numbers and booleans are appended as their toString, e.g.
        // w=1080&root=false.
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            url.append(entry.getKey()).append("=");

            Object value = entry.getValue();
            if (value instanceof String) {
                value = Uri.encode((String) value);
            }
            url.append(value).append("&");
        }
        // Drops the trailing "&" after the last entry; the map always has entries, so the removed
        // char is never the separator added above.
        url.deleteCharAt(url.length() - 1);
        return url.toString();
    }

    /**
     * null means not yet checked; the first buildRequestUrl call sets it to true or false.
     */
    public static Boolean harmonyOs;
}

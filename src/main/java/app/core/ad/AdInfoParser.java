/*
 * Turns the ad object inside an AdWrapper into an AdInfo holding source, title, description, media
 * URLs, and app, download and deep-link data. parseAdInfo first strips a proxy through
 * unwrapProxy. It then reaches a JSONObject, either by walking a reflective path from
 * InfoPathConfig or, when no path is set, through findAdInfoFallback, and maps that JSON's keys
 * onto AdInfo.Builder. A failed path walk hands the unwrapped object to a PathRefreshTask on a new
 * thread, and the current call yields null.
 */
package app.core.ad;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;

import org.json.JSONObject;

import adinfo.AdInfo;
import adinfo.BaseAdInfoParser;
import config.SspConfig;
import util.LogUtils;
import util.ReflectUtils;

public class AdInfoParser extends BaseAdInfoParser {

    public AdInfoParser(SspConfig.Pid config) {
        super(config);
    }

    @Override
    public AdInfo parseAdInfo(Object ad) {
        Object adObj = null;
        try {
            adObj = ((AdWrapper) ad).ad;
            // Any class whose name contains Proxy is unwrapped, and a failed unwrap ends the parse
            // with null.
            if (adObj.getClass().getName().contains("Proxy")) {
                // 代理模式
                adObj = unwrapProxy(adObj);
                if (adObj == null) return null;
            }
            String path = InfoPathConfig.getPath(adObj);
            JSONObject info = null;
            if (!TextUtils.isEmpty(path)) {
                // Steps are separated by '+', so a path such as f+super+*m reads field f from the
                // ad, skips super, then invokes m on f's value and takes its return as the JSON.
                LinkedList<String> paths = new LinkedList<>(Arrays.asList(path.split("\\+")));
                Object obj = adObj;
                String field = null;
                // A plain step replaces obj with the named field's value, and a null value stops
                // the walk; only a step starting with '*' can set info, so a path without one
                // always ends with info null.
                while ((field = paths.pollFirst()) != null) {
                    if (field.equals("super")) {
                        continue;
                    }
                    if (field.startsWith("*")) {
                        info = (JSONObject) ReflectUtils.invokeMethod(obj, field.substring(1), null);
                        break;
                    }
                    obj = ReflectUtils.getFieldValue(field, obj);
                    if (obj == null) {
                        break;
                    }
                }
                // Both a null field along the way and a '*' method that returns null end up here.
                if (info == null) {
                    // 按路径解析失败，交给后台线程处理
                    new Thread(new PathRefreshTask(adObj)).start();
                    return null;
                }
            } else {
                info = findAdInfoFallback(adObj);
            }
            if (info == null) return null;
            // optString gives an empty string rather than null for missing keys, so source, title,
            // description and click URL are never null; icon, video, deep-link and app values can
            // stay null.
            JSONObject iconObj = info.optJSONObject("icon");
            String icon = iconObj != null ? iconObj.optString("url") : null;
            String image = AdInfo.join(info.optJSONArray("image"), o -> o.optString("url"));
            String videoUrl = null;
            String videoCoverUrl = null;
            JSONObject videoObj = info.optJSONObject("video");
            if (videoObj != null) {
                videoUrl = videoObj.optString("video_url");
                videoCoverUrl = videoObj.optString("cover_url");
            }
            String deepUrl = null;
            String appName = null;
            String packageName = null;
            String downloadUrl = null;
            // A missing interaction_type reads as -1 and matches neither case; type 3 reads only
            // the deep link, and type 4 reads only the app block.
            switch (info.optInt("interaction_type", -1)) {
                case 3:
                    JSONObject deepLink = info.optJSONObject("deep_link");
                    if (deepLink != null) {
                        deepUrl = deepLink.optString("deeplink_url");
                    }
                    break;
                case 4:
                    JSONObject app = info.optJSONObject("app");
                    if (app != null) {
                        appName = app.optString("app_name");
                        packageName = app.optString("package_name");
                        downloadUrl = app.optString("download_url");
                    }
                    break;
            }
            // appName is still null when type 4 was not taken or had no app object; an app block
            // with no app_name gives an empty string and so skips app_manage, which never supplies
            // a download URL.
            if (appName == null) {
                JSONObject appManage = info.optJSONObject("app_manage");
                if (appManage != null) {
                    appName = appManage.optString("app_name");
                    packageName = appManage.optString("package_name");
                }
            }
            return new AdInfo.Builder().source(info.optString("source")).title(info.optString("title")).description(info.optString("description")).appName(appName).packageName(packageName).downloadUrl(downloadUrl).iconUrl(icon).imageUrl(image).videoCoverUrl(videoCoverUrl).videoUrl(videoUrl).clickUrl(info.optString("target_url")).deepLinkUrl(deepUrl).extra(null).build();
        } catch (Exception | Error e) {
            LogUtils.error(e);
        }
        return null;
    }

    /**
     * Tries the three field names in order and keeps the first non-null value, then calls the two
     * method names on it in order, and the first non-null JSONObject wins; an Exception from a
     * call is logged at debug level and the next name is tried.
     */
    public final JSONObject findAdInfoFallback(Object obj) {
        String[] clzPaths = new String[]{"com.bytedance.sdk.openadsdk.core.q.z", "com.bytedance.sdk.openadsdk.core.s.y", "com.bytedance.sdk.openadsdk.core.m.ng"};
        Object inner = null;
        for (int i = 0; i < 3; i++) {
            inner = ReflectUtils.getFieldValue(clzPaths[i], obj);
            if (inner != null) break;
        }
        String[] methodNames = new String[]{"bO", "zp"};
        JSONObject info = null;
        for (int i = 0; i < methodNames.length; i++) {
            try {
                info = (JSONObject) ReflectUtils.invokeMethod(inner, methodNames[i], null);
                if (info != null) {
                    break;
                }
            } catch (Exception ignored) {
                LogUtils.debug("parse method error");
            }
        }
        return info;
    }

    /**
     * Reads field h declared on the object's superclass (for a java.lang.reflect.Proxy subclass,
     * its invocation handler), then field a declared on the handler's own class; any reflective
     * failure returns null.
     */
    public final Object unwrapProxy(Object adObj) {
        try {
            Field hField = adObj.getClass().getSuperclass().getDeclaredField("h");
            hField.setAccessible(true);
            adObj = hField.get(adObj);
            Field aField = adObj.getClass().getDeclaredField("a");
            aField.setAccessible(true);
            adObj = aField.get(adObj);
        } catch (Exception e) {
            return null;
        }
        return adObj;
    }
}

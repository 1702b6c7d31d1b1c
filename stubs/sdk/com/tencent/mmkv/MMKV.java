// Stand-in for Tencent MMKV (its native library cannot load here): each instance is a SharedPreferences file, written at once.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

public class MMKV {

    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        return context.getFilesDir() + "/mmkv";
    }

    /**
     * Ignores mode and cryptKey, so values are stored unencrypted, unlike MMKV, which encrypts the
     * file with a given key.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    private SharedPreferences prefs() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    public boolean encode(String key, boolean value) { return edit().putBoolean(key, value).commit(); }

    public boolean encode(String key, int value) { return edit().putInt(key, value).commit(); }

    public boolean encode(String key, long value) { return edit().putLong(key, value).commit(); }

    public boolean encode(String key, float value) { return edit().putFloat(key, value).commit(); }

    public boolean encode(String key, double value) { return edit().putLong(key, Double.doubleToRawLongBits(value)).commit(); }

    public boolean encode(String key, String value) { return edit().putString(key, value).commit(); }

    public boolean encode(String key, Set<String> value) { return edit().putStringSet(key, value).commit(); }

    public boolean encode(String key, byte[] value) {
        return edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return edit().remove(key).commit();
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    public boolean decodeBool(String key, boolean defaultValue) { return prefs().getBoolean(key, defaultValue); }

    public int decodeInt(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }

    public long decodeLong(String key, long defaultValue) { return prefs().getLong(key, defaultValue); }

    public float decodeFloat(String key, float defaultValue) { return prefs().getFloat(key, defaultValue); }

    public double decodeDouble(String key, double defaultValue) {
        SharedPreferences p = prefs();
        return p.contains(key) ? Double.longBitsToDouble(p.getLong(key, 0)) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) { return prefs().getString(key, defaultValue); }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return prefs().getStringSet(key, defaultValue); }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String s = prefs().getString(key, null);
        return s == null ? defaultValue : Base64.decode(s, Base64.NO_WRAP);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null) return null;
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            T value = creator.createFromParcel(parcel);
            parcel.recycle();
            return value;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void clearAll() {
        edit().clear().commit();
    }
}

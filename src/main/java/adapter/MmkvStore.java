/*
 * Wraps one MMKV key-value instance, opened once when the class loads under a fixed ID and mode 2,
 * and shared by every caller through the static field. The getters pass the key and default
 * straight to MMKV. put chooses the typed writer from the value's runtime class. The $default
 * statics mimic Kotlin default arguments by replacing the default whenever bit 2 of the mask is
 * set.
 */
package adapter;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {

    public final static MmkvStore instance = new MmkvStore();
    public static MMKV mmkv;

    static {
        MMKV mmkv = MMKV.mmkvWithID("ZRunApp", 2);
        // Throws at class load if MMKV returned null, so no later call sees a null store.
        Intrinsics.checkNotNullExpressionValue(mmkv,"");
        MmkvStore.mmkv = mmkv;
    }

    public final MMKV getMmkv(){
        return mmkv;
    }

    /**
     * For example, mask 2 means the caller left out the default, so false is used; the marker
     * argument is ignored, as in the two methods below.
     */
    public static boolean getBoolean$default(MmkvStore mmkvStore, String str, boolean defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return mmkvStore.getBoolean(str, defaultValue);
    }

    public static byte[] getBytes$default(MmkvStore mmkvStore, String str, byte[] defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return mmkvStore.getBytes(str, defaultValue);
    }

    public static String getString$default(MmkvStore mmkvStore, String str, String defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return mmkvStore.getString(str, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key,"key");
        return mmkv.getBoolean(key, defaultValue);
    }

    public final byte[] getBytes(String key, byte[] defaultValue) {
        Intrinsics.checkNotNullParameter(key,"key");
        return mmkv.decodeBytes(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key,"key");
        return mmkv.getInt(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key,"key");
        return mmkv.getString(key, defaultValue);
    }

    /**
     * Only Boolean, byte[], Float, Integer, Long and String are stored; any other type, including
     * Double or null, writes nothing and reports nothing.
     */
    public final void put(String key, Object value) {
        Intrinsics.checkNotNullParameter(key,"key");
        if (value instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        } else if (value instanceof Float) {
            mmkv.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Integer) {
            mmkv.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            mmkv.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            mmkv.putString(key, (String) value);
        }
    }

    public final <T extends Parcelable> boolean putParcelable(String key, T value) {
        Intrinsics.checkNotNullParameter(key,"key");
        Intrinsics.checkNotNullParameter(value,"");
        // Returns MMKV's own success flag for the write.
        return mmkv.encode(key, value);
    }

    public final <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        Intrinsics.checkNotNullParameter(key,"key");
        return mmkv.decodeParcelable(key, tClass);
    }
}

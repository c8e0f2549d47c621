// Stand-in for MMKV (com.tencent.mmkv), whose served native library is built for Android devices only: a key-value store kept in memory per ID and written to a file under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every instance of one ID shares the same values (one store per ID in the process), and each
 * change is written to files/mmkv/&lt;ID&gt;, which the first use of the ID in a new process reads back.
 * Parcelables are kept as their marshalled bytes.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static File rootDir;
    private static final Map<String, Store> stores = new HashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Sets the directory of the stores (files/mmkv) and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        synchronized (stores) {
            if (!root.equals(rootDir)) {
                stores.clear();
                rootDir = root;
            }
        }
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (mmapID == null || mmapID.isEmpty()) throw new IllegalArgumentException("Empty mmapID");
        synchronized (stores) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        // The mode argument is ignored: every ID is one in-memory store per process.
        // MULTI_PROCESS_MODE in MMKV shares values across processes through the memory-mapped
        // file.
        return new MMKV(mmapID);
    }

    private Store store() {
        synchronized (stores) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            Store store = stores.get(mmapID);
            if (store == null) {
                store = new Store(new File(rootDir, mmapID.replace('/', '_')));
                stores.put(mmapID, store);
            }
            return store;
        }
    }

    // <editor-fold desc="encode / decode">
    public boolean encode(String key, boolean value) {
        return store().put(key, value);
    }

    public boolean encode(String key, int value) {
        return store().put(key, value);
    }

    public boolean encode(String key, long value) {
        return store().put(key, value);
    }

    public boolean encode(String key, float value) {
        return store().put(key, value);
    }

    public boolean encode(String key, String value) {
        return value == null ? removeKey(key) : store().put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeKey(key) : store().put(key, value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return removeKey(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return store().put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    private boolean removeKey(String key) {
        store().remove(key);
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = store().get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = store().get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = store().get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = store().get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = store().get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = store().get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    /** The Parcelable stored under key, rebuilt through the CREATOR of tClass. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object v = store().get(key);
        if (!(v instanceof byte[]) || tClass == null) return defaultValue;
        byte[] bytes = (byte[]) v;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no Parcelable CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        store().remove(key);
    }

    public boolean containsKey(String key) {
        return store().get(key) != null;
    }
    // </editor-fold>

    // <editor-fold desc="SharedPreferences-style get/put">
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    /**
     * MMKV in the library implements SharedPreferences and SharedPreferences.Editor, and its put
     * methods return an Editor. This stub implements neither interface and returns itself, so it
     * cannot be passed where SharedPreferences is expected.
     */
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putFloat(String key, float value) {
        encode(key, value);
        return this;
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }
    // </editor-fold>

    /** The values of one ID, loaded from its file on first use and written back after each change. */
    private static final class Store {
        private static final byte BOOL = 'Z', INT = 'I', LONG = 'J', FLOAT = 'F', STRING = 'S', BYTES = 'B';

        private final File file;
        private final Map<String, Object> values = new LinkedHashMap<>();

        Store(File file) {
            this.file = file;
            load();
        }

        synchronized Object get(String key) {
            return values.get(key);
        }

        synchronized boolean put(String key, Object value) {
            values.put(key, value);
            // Each change rewrites the whole file in this stub's own layout, through a temp file
            // and a rename. MMKV appends to a memory-mapped file in its own format instead, so
            // files written by one are not meant to be read by the other.
            return save();
        }

        synchronized void remove(String key) {
            if (values.remove(key) != null) save();
        }

        private void load() {
            if (!file.isFile()) return;
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    String key = new String(readBytes(in), StandardCharsets.UTF_8);
                    byte type = in.readByte();
                    Object value;
                    switch (type) {
                        case BOOL: value = in.readBoolean(); break;
                        case INT: value = in.readInt(); break;
                        case LONG: value = in.readLong(); break;
                        case FLOAT: value = in.readFloat(); break;
                        case STRING: value = new String(readBytes(in), StandardCharsets.UTF_8); break;
                        case BYTES: value = readBytes(in); break;
                        default: throw new IOException("Unknown value type " + type + " in " + file);
                    }
                    values.put(key, value);
                }
            } catch (IOException e) {
                values.clear();
            }
        }

        private static byte[] readBytes(DataInputStream in) throws IOException {
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            return bytes;
        }

        private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
            out.writeInt(bytes.length);
            out.write(bytes);
        }

        private boolean save() {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return false;
            File temp = new File(file.getPath() + ".tmp");
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
                out.writeInt(values.size());
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    writeBytes(out, e.getKey().getBytes(StandardCharsets.UTF_8));
                    Object v = e.getValue();
                    if (v instanceof Boolean) { out.writeByte(BOOL); out.writeBoolean((Boolean) v); }
                    else if (v instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) v); }
                    else if (v instanceof Long) { out.writeByte(LONG); out.writeLong((Long) v); }
                    else if (v instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) v); }
                    else if (v instanceof String) { out.writeByte(STRING); writeBytes(out, ((String) v).getBytes(StandardCharsets.UTF_8)); }
                    else { out.writeByte(BYTES); writeBytes(out, (byte[]) v); }
                }
            } catch (IOException e) {
                temp.delete();
                return false;
            }
            return temp.renameTo(file) || (file.delete() && temp.renameTo(file));
        }
    }
}

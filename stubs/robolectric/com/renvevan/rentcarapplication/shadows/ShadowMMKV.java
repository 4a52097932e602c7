// Robolectric shadow standing in for MMKV's native (JNI) side: an in-memory key-value store per MMKV instance.
package com.renvevan.rentcarapplication.shadows;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/** Needs instrumentedPackages=com.tencent.mmkv (MMKV ships Android .so files only). */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final long DEFAULT_HANDLE = 1L;
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();
    private static final Map<String, Long> IDS = new HashMap<>();
    private static String currentRoot;

    @RealObject private MMKV realObject;

    @Resetter
    public static void reset() {
        STORES.clear();
        synchronized (IDS) { IDS.clear(); }
        currentRoot = null;
    }

    private static Map<String, Object> store(long handle) {
        return STORES.computeIfAbsent(handle, h -> new ConcurrentHashMap<>());
    }

    private static boolean put(long h, String k, Object v) {
        if (v == null) store(h).remove(k);
        else store(h).put(k, v);
        return true;
    }

    private long handle() { return ReflectionHelpers.getField(realObject, "nativeHandle"); }

    @Implementation
    protected static String initialize(Context context, String rootDir, MMKV.LibLoader loader, MMKVLogLevel logLevel, MMKVHandler handler) {
        // Data lives under rootDir, as on a device. Each Robolectric test has its own files dir, so a new
        // root starts empty (Robolectric does not call @Resetter of shadows given by configuration).
        if (!rootDir.equals(currentRoot)) {
            reset();
            currentRoot = rootDir;
        }
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation protected static void jniInitialize(String rootDir, String cacheDir, int level, boolean wantLogRedirect) { }
    @Implementation protected static boolean checkProcessMode(long handle) { return true; }
    @Implementation protected static long getDefaultMMKV(int mode, String cryptKey) { return DEFAULT_HANDLE; }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        synchronized (IDS) {
            return IDS.computeIfAbsent(id, k -> DEFAULT_HANDLE + 1 + IDS.size());
        }
    }

    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String def) { Object v = store(h).get(k); return v instanceof String ? (String) v : def; }
    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean def) { Object v = store(h).get(k); return v instanceof Boolean ? (Boolean) v : def; }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int def) { Object v = store(h).get(k); return v instanceof Number ? ((Number) v).intValue() : def; }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long def) { Object v = store(h).get(k); return v instanceof Number ? ((Number) v).longValue() : def; }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float def) { Object v = store(h).get(k); return v instanceof Number ? ((Number) v).floatValue() : def; }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double def) { Object v = store(h).get(k); return v instanceof Number ? ((Number) v).doubleValue() : def; }
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected String[] decodeStringSet(long h, String k) { Object v = store(h).get(k); return v instanceof String[] ? ((String[]) v).clone() : null; }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }

    @Implementation
    protected byte[] decodeBytes(long h, String k) {
        Object v = store(h).get(k);
        if (v instanceof String) return ((String) v).getBytes(StandardCharsets.UTF_8);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected String[] allKeys(long h, boolean filterExpire) { return store(h).keySet().toArray(new String[0]); }
    @Implementation protected long count(long h, boolean filterExpire) { return store(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
    @Implementation protected void removeValuesForKeys(String[] keys) { store(handle()).keySet().removeAll(Arrays.asList(keys)); }
    @Implementation protected void clearAll() { store(handle()).clear(); }
    @Implementation protected void sync(boolean sync) { }
}

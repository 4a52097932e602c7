// Robolectric shadow standing in for MMKV's native (JNI) side: an in-memory key-value store per MMKV instance.
package com.renvevan.rentcarapplication.shadows;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/** Needs instrumentedPackages=com.tencent.mmkv (MMKV ships Android .so files only). */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final long DEFAULT_HANDLE = 1L;
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();
    private static String currentRoot;

    @Resetter
    public static void reset() {
        STORES.clear();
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

    @Implementation protected static boolean checkProcessMode(long handle) { return true; }
    @Implementation protected static long getDefaultMMKV(int mode, String cryptKey) { return DEFAULT_HANDLE; }

    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String def) { Object v = store(h).get(k); return v instanceof String ? (String) v : def; }
    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean def) { Object v = store(h).get(k); return v instanceof Boolean ? (Boolean) v : def; }
}

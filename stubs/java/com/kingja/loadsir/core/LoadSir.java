// Stand-in for LoadSir's LoadSir (com.kingja.loadsir): global callback config and register(View, listener).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LoadSir {
    private static volatile LoadSir defaultInstance;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;
    private final Map<View, LoadService> services = new WeakHashMap<>();

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) defaultInstance = new Builder().build();
        return defaultInstance;
    }

    public static Builder beginBuilder() { return new Builder(); }

    Callback callback(Class<? extends Callback> cls) {
        Callback cb = callbacks.get(cls);
        if (cb == null) throw new IllegalArgumentException(cls.getName() + " is not registered with LoadSir");
        return cb;
    }

    /**
     * Wraps {@code target} in a LoadLayout at its place in the parent. Registering the same target again reuses
     * its layout. A target without a ViewGroup parent gets the pages laid over its own children if it is a
     * ViewGroup (e.g. a window's decor view), else a service that shows nothing.
     */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        ViewParent parent = target.getParent();
        ViewGroup host;
        View content = null;
        if (parent instanceof LoadLayout) {
            host = (ViewGroup) parent;
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            group.removeView(target);
            host = new LoadLayout(target.getContext());
            host.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            group.addView(host, index, lp);
            content = target;
        } else {
            host = target instanceof ViewGroup ? (ViewGroup) target : null;
        }
        LoadService service;
        synchronized (services) {
            service = host == null ? null : services.get(host);
            if (service == null) {
                service = new LoadService(this, host, content);
                if (host != null) services.put(host, service);
            }
        }
        service.setOnReloadListener(listener);
        if (defaultCallback != null) service.showCallback(defaultCallback);
        return service;
    }

    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.put(callback.getClass(), callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public LoadSir build() { return new LoadSir(this); }

        public void commit() { defaultInstance = build(); }
    }
}

// Stand-in for LoadSir's LoadSir (com.kingja.loadsir): global callback config and register(View, listener).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadSir {
    private static LoadSir defaultInstance;
    private final Map<Class<? extends Callback>, Callback> callbacks;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
    }

    public static LoadSir getDefault() {
        // Null until a Builder commits, whereas real LoadSir lazily creates an empty default
        // instead.
        return defaultInstance;
    }

    public static Builder beginBuilder() { return new Builder(); }

    Callback callback(Class<? extends Callback> cls) {
        return callbacks.get(cls);
    }

    /** Wraps {@code target} in a LoadLayout at its place in its parent ViewGroup. */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        // The target must already sit in a ViewGroup parent, whereas real LoadSir also accepts an
        // Activity as the target.
        ViewGroup group = (ViewGroup) target.getParent();
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        group.removeView(target);
        ViewGroup host = new LoadLayout(target.getContext());
        host.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        group.addView(host, index, lp);
        return new LoadService(this, host, target, listener);
    }

    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();

        public Builder addCallback(Callback callback) {
            callbacks.put(callback.getClass(), callback);
            return this;
        }

        public void commit() { defaultInstance = new LoadSir(this); }
    }
}

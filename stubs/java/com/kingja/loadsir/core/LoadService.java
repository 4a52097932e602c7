// Stand-in for LoadSir's LoadService: switches a registered view between its content and a Callback page.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final LoadSir loadSir;
    private final ViewGroup host;
    private final View content;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private final Callback.OnReloadListener listener;
    private View shown;

    LoadService(LoadSir loadSir, ViewGroup host, View content, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.host = host;
        this.content = content;
        this.listener = listener;
    }

    public void showSuccess() {
        if (shown != null) host.removeView(shown);
        shown = null;
        content.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View page = pages.get(callback);
        if (page == null) {
            // A callback class never added to the Builder gives null here and fails with a
            // NullPointerException, whereas real LoadSir throws an IllegalArgumentException naming
            // it.
            page = loadSir.callback(callback).createView(host);
            page.setOnClickListener(listener::onReload);
            pages.put(callback, page);
        }
        if (page == shown) return;
        if (shown != null) host.removeView(shown);
        host.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = page;
        content.setVisibility(View.INVISIBLE);
    }
}

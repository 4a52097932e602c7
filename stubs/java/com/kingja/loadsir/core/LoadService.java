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
    private Callback.OnReloadListener listener;
    private View shown;

    LoadService(LoadSir loadSir, ViewGroup host, View content) {
        this.loadSir = loadSir;
        this.host = host;
        this.content = content;
    }

    void setOnReloadListener(Callback.OnReloadListener listener) { this.listener = listener; }

    public void showSuccess() {
        if (host == null) return;
        if (shown != null) host.removeView(shown);
        shown = null;
        if (content != null) content.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback cb = loadSir.callback(callback);
        if (host == null) return;
        View page = pages.get(callback);
        if (page == null) {
            page = cb.createView(host);
            page.setOnClickListener(v -> {
                if (listener != null) listener.onReload(v);
            });
            pages.put(callback, page);
        }
        if (page == shown) return;
        if (shown != null) host.removeView(shown);
        host.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = page;
        if (content != null) content.setVisibility(View.INVISIBLE);
    }
}

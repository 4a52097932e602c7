// Stand-in for LoadSir's Callback (com.kingja.loadsir): one state page (loading/empty/error...) given by a layout.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Layout resource of this state page. */
    protected abstract int onCreateView();

    /** Inflates a fresh page for {@code host}, not yet attached. */
    public View createView(ViewGroup host) {
        return LayoutInflater.from(host.getContext()).inflate(onCreateView(), host, false);
    }
}

// Stand-in for LoadSir's LoadLayout: the FrameLayout that takes the registered view's place and holds the state pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

public class LoadLayout extends FrameLayout {
    public LoadLayout(Context context) {
        super(context);
    }
}

/*
 * Hands LoadSir the base_layout_empty resource id, which the library inflates as this callback's
 * state page.
 */
package com.renvevan.rentcarapplication.view.loadser;

import com.kingja.loadsir.callback.Callback;
import com.renvevan.rentcarapplication.R;

/**
 * 默认情况(没有数据/数据为空)
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}

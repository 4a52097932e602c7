/*
 * Hands LoadSir the base_layout_error resource id, which the library inflates as this callback's
 * state page.
 */
package com.renvevan.rentcarapplication.view.loadser;

import com.kingja.loadsir.callback.Callback;
import com.renvevan.rentcarapplication.R;

/**
 * 加载错误
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}

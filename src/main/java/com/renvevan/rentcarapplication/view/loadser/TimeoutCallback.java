/*
 * Hands LoadSir the base_layout_timeout resource id, which the library inflates as this callback's
 * state page.
 */
package com.renvevan.rentcarapplication.view.loadser;

import com.kingja.loadsir.callback.Callback;
import com.renvevan.rentcarapplication.R;

/**
 * 超时
 */
public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_timeout;
    }
}

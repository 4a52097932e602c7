package com.renvevan.rentcarapplication.view.loadser;

import com.kingja.loadsir.callback.Callback;
import com.renvevan.rentcarapplication.R;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {
    /**
     * Supplies the layout resource shown while a request is running.
     */
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }
}

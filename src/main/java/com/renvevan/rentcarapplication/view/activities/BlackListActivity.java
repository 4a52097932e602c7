/*
 * Shows the user's blacklist entries and lets the user remove them one at a time. Loading happens
 * only when a session token is stored under "token". The view model answers with getDataSuccess or
 * showFailure. A tap on a row's delete button sends that row's id to initDeleteDriver.
 * deleteBlackSuccess then reloads the whole list instead of removing the row locally.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityBlackListBinding;
import com.renvevan.rentcarapplication.model.adapter.BlackListAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.BlackListResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBlackListView;
import com.renvevan.rentcarapplication.viewmodel.BlackListsViewModel;
import com.tencent.mmkv.MMKV;

public class BlackListActivity extends MvvmBaseActivity<ActivityBlackListBinding, BlackListsViewModel> implements IBlackListView, OnItemChildClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360.0f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(this);
        // initData runs before initView, so the first request is already in flight while the back
        // button is being wired.
        initData();
        initView();
    }

    private void initView() {
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // getToken shows a toast when no token is stored, so the screen then stays without a
        // loading layer and makes no request.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected BlackListsViewModel getViewModel() {
        return new ViewModelProvider(this).get(BlackListsViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry from the load layer repeats the full load, including the token check.
        initData();
    }

    @Override
    public void showFailure(String msg) {
        showContent();
        ToastUtil.show(this, msg);
    }

    @Override
    public void getDataSuccess(BlackListResponse response) {
        showContent();
        // A null or empty list shows the empty state. Otherwise a new adapter replaces the old
        // one, so a reload after a delete redraws every row.
        if (response.getData() != null && response.getData().size() > 0) {
            BlackListAdapter adapter = new BlackListAdapter(this, R.layout.item_black_list_driver, response.getData());
            viewDataBinding.rvComBlacklistinfo.setAdapter(adapter);
            adapter.setOnItemChildClickListener(this);
        }else {
            showEmpty();
        }
    }

    @Override
    public String getToken() {
        // Defaults to null. An empty string counts as missing, and every call on a missing token
        // shows the toast again.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public void deleteBlackSuccess(String msg) {
        // The loading layer shown for the delete stays until the reload's callback calls
        // showContent.
        initData();
        ToastUtil.show(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is fetched before the view id is checked. position indexes the adapter's current
        // data list.
        BlackListResponse.DataDTO data = (BlackListResponse.DataDTO) adapter.getData().get(position);
        if (view.getId() == R.id.btn_delete_black) {
            // An id of 0 is treated as no id, so nothing is sent for such a row.
            if (getToken() != null && data.getId() != 0) {
                // The loading layer is attached to the clicked view's root view rather than to the
                // binding root used by initData.
                setLoadSir(view.getRootView());
                showLoading();
                viewModel.initDeleteDriver(data.getId());
            }
        }
    }
}

/*
 * Lists the user's ride records under two tabs, all and cancelled, and opens a record's detail
 * when its info icon is tapped. initData starts the view model's load only when a stored token
 * exists. getDataSuccess takes the result, fills allData and cancelData, and builds the list
 * adapter. The takeCarSelectType observer switches tabs by swapping the adapter's list and stores
 * the choice in record_type, which getDataSuccess reads so that a reload keeps the current tab.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityTakeCarInfoComBinding;
import com.renvevan.rentcarapplication.model.adapter.ComTakeCarInfoOutSideAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.LostResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.TakeCarInfoSelectType;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IRecordInfoView;
import com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class TakeCarInfoComActivity extends MvvmBaseActivity<ActivityTakeCarInfoComBinding,RecordInfoViewModel>
        implements IRecordInfoView, OnItemChildClickListener {

    /**
     * Current tab, only ever all or cancel; it starts on all and only the tab observer changes it.
     */
    private String record_type = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在setContentView前调用Adapter
        ScreenAutoAdapter.match(TakeCarInfoComActivity.this, 360f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(TakeCarInfoComActivity.this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)       // 使用该属性,必须指定状态栏的颜色,不然状态栏为透明色
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(this);
        // The load starts before initView registers the tab observer, so getDataSuccess picks its
        // list from record_type on its own.
        initData();
        initView();
    }

    private void initView() {

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置监听
        viewModel.takeCarSelectType.observe(this, new Observer<TakeCarInfoSelectType>() {
            @Override
            public void onChanged(TakeCarInfoSelectType takeCarInfoSelectType) {
                // Each tab change builds a fresh adapter over the chosen list and re-attaches this
                // activity as the child-click listener. It also restyles both buttons so that only
                // the selected one looks pressed.
                if (takeCarInfoSelectType.name() == TakeCarInfoSelectType.all.name()){
                    record_type = "all";
                    viewDataBinding.btnTakeRecordAll.setTextColor(getResources().getColor(R.color.color_forget_psd));
                    viewDataBinding.btnTakeRecordAll.setBackgroundResource(R.drawable.case_list_pressed_btn_bg);
                    viewDataBinding.btnTakeRecordCancel.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnTakeRecordCancel.setBackgroundResource(R.drawable.case_list_btn_bg);
                    comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(TakeCarInfoComActivity.this,R.layout.item_take_car_info_outside, allData);
                    comTakeCarInfoOutSideAdapter.setOnItemChildClickListener(TakeCarInfoComActivity.this);
                    viewDataBinding.rvComTakecarinfo.setAdapter(comTakeCarInfoOutSideAdapter);
                }else if (takeCarInfoSelectType.name() == TakeCarInfoSelectType.cancel.name()){
                    record_type = "cancel";
                    viewDataBinding.btnTakeRecordAll.setTextColor(getResources().getColor(R.color.picture_color_light_grey));
                    viewDataBinding.btnTakeRecordAll.setBackgroundResource(R.drawable.case_list_btn_bg);
                    viewDataBinding.btnTakeRecordCancel.setTextColor(getResources().getColor(R.color.color_forget_psd));
                    viewDataBinding.btnTakeRecordCancel.setBackgroundResource(R.drawable.case_list_pressed_btn_bg);
                    comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(TakeCarInfoComActivity.this,R.layout.item_take_car_info_outside, cancelData);
                    comTakeCarInfoOutSideAdapter.setOnItemChildClickListener(TakeCarInfoComActivity.this);
                    viewDataBinding.rvComTakecarinfo.setAdapter(comTakeCarInfoOutSideAdapter);
                }
            }
        });
    }

    private void initData() {
        //查詢案件資料
        if (getToken()!=null){
            // Loading state is shown only when a token exists; without one, getToken has already
            // shown a toast and nothing is requested.
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_car_info_com;
    }

    @Override
    protected RecordInfoViewModel getViewModel() {
        return new ViewModelProvider(this).get(RecordInfoViewModel.class);
    }

    @Override
    public void getDataSuccess(RecordResponse result) {
        showContent();
        // A null or empty record list shows the empty state and leaves both lists as they were.
        if (result.getData()!=null && result.getData().size()>0){
            //添加數據
            allData.clear();
            allData.addAll(result.getData());
            // cancelData is rebuilt from scratch on each load. The loop indexes result.getData()
            // using allData's size, and the two match because allData was just copied from it.
            // Example: records A, B and C where only B has status 取消 give allData A, B, C and
            // cancelData B.
            cancelData.clear();
            for (int i = 0; i < allData.size(); i++) {
                RecordResponse.DataDTO data = result.getData().get(i);
                if (data.getStatus().equals("取消")){
                    cancelData.add(data);
                }
            }
            //添加到適配器
            if (record_type == "all"){
                comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(this,R.layout.item_take_car_info_outside, allData);
            }else if (record_type == "cancel"){
                comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(this,R.layout.item_take_car_info_outside, cancelData);
            }
            // The listener is set on every new adapter, because a fresh adapter has none and taps
            // on the info icon would otherwise go unhandled.
            comTakeCarInfoOutSideAdapter.setOnItemChildClickListener(this);
            viewDataBinding.rvComTakecarinfo.setAdapter(comTakeCarInfoOutSideAdapter);
        }else {
            showEmpty();
        }
    }

    /**
     * Shared by getDataSuccess and the tab observer; the observer reads them as last filled, and
     * both are empty before the first successful load.
     */
    List<RecordResponse.DataDTO> allData = new ArrayList<>();
    List<RecordResponse.DataDTO> cancelData = new ArrayList<>();
    ComTakeCarInfoOutSideAdapter comTakeCarInfoOutSideAdapter = null;

    @Override
    public void showFailure(String errorMsg) {
        // Clears the loading state before showing the error text.
        showContent();
        ToastUtil.show(this,errorMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getToken() {
        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.decodeString("token",null);
        if (TextUtils.isEmpty(token)){
            ToastUtil.show(this,"token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public String getType() {
        // Constant record kind reported through IRecordInfoView.
        return "history";
    }

    @Override
    public void driverRatingSuccess(String result_msg) {
        // Rating and blacklist replies both just clear the loading state and show the returned
        // message.
        showContent();
        ToastUtil.show(this,result_msg);
    }

    @Override
    public void lostThingSuccess(LostResponse result) {
        showContent();
        ToastUtil.show(this,"提交成功");
        if (result.getData()!=null){
            result.getData().getCaseId();
        }
    }

    @Override
    public void addBlackListSuccess(String result_msg) {
        showContent();
        ToastUtil.show(this,result_msg);
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry repeats the token check and the reload.
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The record comes from the adapter's own list, so the position indexes whichever tab list
        // is showing.
        RecordResponse.DataDTO data = (RecordResponse.DataDTO) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.img_info_inside:
                // withObject serializes the record through ARouter's SerializationService, which
                // lets the target screen restore it from the intent.
                ARouter.getInstance().build("/takecar/takeCarInfoComInside")
                        .withObject("data", data)
                        .navigation(this);
                break;
        }
    }

    @Override
    public void recordCancelCarSuccess(String result_msg) {

    }
}

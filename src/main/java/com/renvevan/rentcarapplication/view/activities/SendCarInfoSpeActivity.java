/*
 * Lists dispatch records of type "assign" with an all/cancel toggle over one RecyclerView. A
 * single load on create goes through the view model, and getDataSuccess fills allData, copies
 * cancelled rows into cancelData, then installs an adapter for whichever list record_type selects.
 * The select-type LiveData changes record_type and rebuilds the adapter from the lists already
 * held, with no new request. Tapping a row's info icon opens the inside detail screen and passes
 * the whole record.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivitySendCarInfoSpeBinding;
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

//取車資訊詳細內容-點單列表介面
public class SendCarInfoSpeActivity extends MvvmBaseActivity<ActivitySendCarInfoSpeBinding, RecordInfoViewModel> implements IRecordInfoView, OnItemChildClickListener {
    /**
     * Remembers the selected tab so that a load finishing after a tab switch still shows the list
     * the user picked.
     */
    private String record_type = "all";//当前显示 all 或 cancel 列表
    /**
     * Both lists are kept across tab switches and rebuilt together on each non-empty load, so
     * cancelData is always a subset of allData.
     */
    List<RecordResponse.DataDTO> allData = new ArrayList<>();
    List<RecordResponse.DataDTO> cancelData = new ArrayList<>();
    ComTakeCarInfoOutSideAdapter comTakeCarInfoOutSideAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        //沉浸式状态栏适配
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        ARouter.getInstance().inject(this);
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
        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Unlike the running-case screen, switching tabs here does not fetch anything; it wraps
        // the cached list, which stays empty until the first load succeeds.
        viewModel.takeCarSelectType.observe(this, new Observer<TakeCarInfoSelectType>() {
            @Override
            public void onChanged(TakeCarInfoSelectType takeCarInfoSelectType) {
                if( takeCarInfoSelectType.name() == TakeCarInfoSelectType.all.name() ) {
                    record_type = "all";

                    viewDataBinding.btnTakeRecordAll.setTextColor( getResources().getColor(R.color.color_forget_psd) );
                    viewDataBinding.btnTakeRecordAll.setBackgroundResource( R.drawable.case_list_pressed_btn_bg );
                    viewDataBinding.btnTakeRecordCancel.setTextColor( getResources().getColor(R.color.picture_color_light_grey) );
                    viewDataBinding.btnTakeRecordCancel.setBackgroundResource( R.drawable.case_list_btn_bg );

                    comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(SendCarInfoSpeActivity.this, R.layout.item_take_car_info_outside, allData);
                    comTakeCarInfoOutSideAdapter.setOnItemChildClickListener(SendCarInfoSpeActivity.this);
                    viewDataBinding.rvComSendcarinfo.setAdapter(comTakeCarInfoOutSideAdapter);
                } else if( takeCarInfoSelectType.name() == TakeCarInfoSelectType.cancel.name() ) {
                    record_type = "cancel";

                    viewDataBinding.btnTakeRecordAll.setTextColor( getResources().getColor(R.color.picture_color_light_grey) );
                    viewDataBinding.btnTakeRecordAll.setBackgroundResource( R.drawable.case_list_btn_bg );
                    viewDataBinding.btnTakeRecordCancel.setTextColor( getResources().getColor(R.color.color_forget_psd) );
                    viewDataBinding.btnTakeRecordCancel.setBackgroundResource( R.drawable.case_list_pressed_btn_bg );

                    comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(SendCarInfoSpeActivity.this, R.layout.item_take_car_info_outside, cancelData);
                    comTakeCarInfoOutSideAdapter.setOnItemChildClickListener(SendCarInfoSpeActivity.this);
                    viewDataBinding.rvComSendcarinfo.setAdapter(comTakeCarInfoOutSideAdapter);
                }
            }
        });
    }

    /**
     * Also called by onRetryBtnClick, so retry from the LoadSir error state repeats the same
     * token-guarded load.
     */
    private void initData() {
        String token = getToken();
        if( token != null ) {
            setLoadSir( viewDataBinding.getRoot() );
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected RecordInfoViewModel getViewModel() {
        return new ViewModelProvider(this).get(RecordInfoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_car_info_spe;
    }

    @Override
    protected void onRetryBtnClick() {
        initData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFailure(String message) {
        showContent();
        ToastUtil.show(this, message);
    }

    @Override
    public String getType() {
        return "assign";
    }

    @Override
    public void getDataSuccess(RecordResponse response) {
        showContent();
        // On null or empty data, showEmpty runs and the previously cached lists are left as they
        // were.
        if( response.getData() != null && response.getData().size() > 0 ) {
            allData.clear();
            allData.addAll( response.getData() );

            cancelData.clear();
            // allData was just copied from the response, so indexing the response with the allData
            // bound reads the same rows.
            for( int i = 0; i < allData.size(); i++ ) {
                RecordResponse.DataDTO data = response.getData().get( i );
                // Only an exact match on the status text 取消 puts a row in the cancel list; for
                // example, 5 rows of which 2 carry that status give a cancel tab of 2.
                if( data.getStatus().equals( "取消" ) ) {
                    cancelData.add( data );
                }
            }

            // record_type is only ever set to all or cancel, so one of these branches builds the
            // adapter before it is attached.
            if( record_type == "all") {
                comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(this, R.layout.item_take_car_info_outside, allData);
            } else if( record_type == "cancel") {
                comTakeCarInfoOutSideAdapter = new ComTakeCarInfoOutSideAdapter(this, R.layout.item_take_car_info_outside, cancelData);
            }

            comTakeCarInfoOutSideAdapter.setOnItemChildClickListener(this);
            viewDataBinding.rvComSendcarinfo.setAdapter(comTakeCarInfoOutSideAdapter);
        } else {
            showEmpty();
        }
    }

    @Override
    public String getToken() {
        String paramFilePath = MMKV.defaultMMKV().decodeString( "token", null );
        if( TextUtils.isEmpty( paramFilePath ) ) {
            ToastUtil.show(this,"token錯誤");
            return null;
        } else {
            return paramFilePath;
        }
    }

    @Override
    public void recordCancelCarSuccess(String message) {
    }

    @Override
    public void driverRatingSuccess(String message) {
        showContent();
        ToastUtil.show( this, message );
    }

    @Override
    public void lostThingSuccess(LostResponse response) {
        showContent();
        ToastUtil.show( this, "提交成功" );
        if( response.getData() != null ) {
            response.getData().getCaseId();
        }
    }

    @Override
    public void addBlackListSuccess(String message) {
        showContent();
        ToastUtil.show( this, message );
    }

    /**
     * Only one adapter type is installed here, so every click maps directly to a RecordResponse
     * row, and only the info icon navigates.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RecordResponse.DataDTO data = (RecordResponse.DataDTO) adapter.getData().get( position );
        if( view.getId() == R.id.img_info_inside ) {
            ARouter.getInstance().build("/takecar/takeCarInfoComInside")
                    .withObject( "data", data )
                    .navigation( this );
        }
    }
}

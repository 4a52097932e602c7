/*
 * Shows one list that switches between two tabs, running cases and customer announcements, by
 * swapping the adapter on a single shared RecyclerView. The view model's select-type LiveData
 * decides which tab is highlighted and which load runs. Results come back through the
 * IRunningCaseComView callbacks, which fill the activity's lists, put a count on the tab label and
 * install a new adapter. Every load first reads the token from MMKV and goes ahead only when it is
 * non-empty, showing the LoadSir loading state until a success or failure callback calls
 * showContent. Row taps open the call-car result screen, delete an announcement and reload, or
 * place a phone call once CALL_PHONE is granted.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityRunningCaseComBinding;
import com.renvevan.rentcarapplication.model.adapter.AnnounceAdapter;
import com.renvevan.rentcarapplication.model.adapter.RunningCaseComAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ComRegisterResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseSelectType;
import com.renvevan.rentcarapplication.model.bean.UserAnnounceResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IRunningCaseComView;
import com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path so other screens can open it by route instead of by
 * class.
 */
@Route(path = "/takecar/runningCaseCom")
public class RunningCaseComActivity extends MvvmBaseActivity<ActivityRunningCaseComBinding, RunningCaseComViewModel> implements IRunningCaseComView, OnItemChildClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Backing list for the running-case adapter; it is cleared and refilled with only the filtered
     * rows on each success, so the adapter never sees dropped rows.
     */
    private List<RunningCaseResponse.DataDTO> runningCaseList = new ArrayList<>();
    private RunningCaseComAdapter runningCaseComAdapter = null;
    /**
     * Backing list for the announcement adapter, cleared and refilled with the full response on
     * each success.
     */
    private List<UserAnnounceResponse.DataDTO> userAnnounceList = new ArrayList<>();
    private AnnounceAdapter announceAdapter = null;

    /**
     * Counts shown in parentheses on the tab labels; the running-case count comes from the
     * filtered list, not from the raw response size.
     */
    private int runningCaseCount = 0;
    private int userAnnounceCount = 0;

    private final int PERMISSION_CALL_CODE = 5;
    String[] paramCall = {Manifest.permission.CALL_PHONE};


    /**
     * EasyPermissions re-invokes this method once PERMISSION_CALL_CODE is granted, so the call goes
     * out without a second tap.
     */
    @AfterPermissionGranted(PERMISSION_CALL_CODE)
    private void checkCallPerm(){
        // ACTION_CALL dials straight away without the dialer's confirmation, which is why
        // CALL_PHONE is checked first.
        if( EasyPermissions.hasPermissions( this, paramCall )){//如有权限
            Intent intent = new Intent( Intent.ACTION_CALL );
            // The number is fixed, so every announcement row's call button dials the same number
            // whichever row was tapped.
            Uri data = Uri.parse( "tel:" + "0200000000" );
            intent.setData( data );
            startActivity( intent );
        }else {//權限不夠，詢問用戶授予
            // The result comes back through onRequestPermissionsResult, which forwards it to
            // EasyPermissions.
            EasyPermissions.requestPermissions( this, "需撥打電話權限", PERMISSION_CALL_CODE,paramCall);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the screen adaptation is in place before the base class's
        // setup runs.
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        //沉浸式状态栏适配
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        ARouter.getInstance().inject(this);
        initData();
        initView();
    }

    /**
     * Initial load of the running-case tab; with no token, getToken has already shown a toast and
     * nothing loads, so the list stays empty.
     */
    private void initData() {
        String token = getToken();
        if( token != null ) {
            setLoadSir( viewDataBinding.getRoot() );
            showLoading();
            viewModel.initModel();
        }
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
        // Each tab selection re-highlights both buttons and fetches that tab's data from the
        // server again, instead of reusing the lists already held.
        viewModel.runningCaseSelectType.observe(this, new Observer<RunningCaseSelectType>() {
            @Override
            public void onChanged(RunningCaseSelectType runningCaseSelectType) {
                // Running-case tab: the pressed colour and background go to btnRunningCase, and
                // the announcement button is greyed.
                if( runningCaseSelectType.name() == RunningCaseSelectType.runningCase.name() ) {
                    viewDataBinding.btnRunningCase.setTextColor( getResources().getColor(R.color.color_forget_psd) );
                    viewDataBinding.btnRunningCase.setBackgroundResource( R.drawable.case_list_pressed_btn_bg );
                    viewDataBinding.btnCaseAnnounce.setTextColor( getResources().getColor(R.color.picture_color_light_grey) );
                    viewDataBinding.btnCaseAnnounce.setBackgroundResource( R.drawable.case_list_btn_bg );

                    String token = getToken();
                    if( token != null ) {
                        setLoadSir( viewDataBinding.getRoot() );
                        showLoading();
                        viewModel.initModel();
                    }
                } else if( runningCaseSelectType.name() == RunningCaseSelectType.caseAnnounce.name() ) {
                    viewDataBinding.btnRunningCase.setTextColor( getResources().getColor(R.color.picture_color_light_grey) );
                    viewDataBinding.btnRunningCase.setBackgroundResource( R.drawable.case_list_btn_bg );
                    viewDataBinding.btnCaseAnnounce.setTextColor( getResources().getColor(R.color.color_forget_psd) );
                    viewDataBinding.btnCaseAnnounce.setBackgroundResource( R.drawable.case_list_pressed_btn_bg );

                    String token = getToken();
                    if( token != null ) {
                        setLoadSir( viewDataBinding.getRoot() );
                        showLoading();
                        viewModel.initAnnounceModel();
                    }
                }
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected RunningCaseComViewModel getViewModel() {
        return new ViewModelProvider(this).get(RunningCaseComViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_case_com;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getRunningCaseSuccess(RunningCaseResponse response) {
        showContent();
        runningCaseList.clear();
        if( response.getData() != null && response.getData().size() > 0 ) {
            for( int i = 0; i < response.getData().size(); i++ ) {
                if( response.getData().get(i).getCallType() == 1 ) {
                    runningCaseList.add( response.getData().get(i) );
                } else if( response.getData().get(i).getCallType() == 2 ) {
                    if( response.getData().get(i).getStatus().equals( "awaited" ) || response.getData().get(i).getStatus().equals( "picked-up" ) ){
                        runningCaseList.add( response.getData().get(i) );
                    }
                }
            }

            // A response in which every row was filtered out gives 0 here and falls back to the
            // plain label.
            runningCaseCount = runningCaseList.size();
            if( runningCaseCount > 0 ) {
                viewDataBinding.btnRunningCase.setText( getString(R.string.running_case_info) + "(" + runningCaseCount + ")" );
            } else {
                viewDataBinding.btnRunningCase.setText( getString(R.string.running_case_info) );
            }
        } else {
            viewDataBinding.btnRunningCase.setText( getString(R.string.running_case_info) );
        }

        // A new adapter is built on every success and replaces whatever adapter the shared
        // RecyclerView held, including the announcement one, so the visible list follows the last
        // load that finished.
        runningCaseComAdapter = new RunningCaseComAdapter(this, R.layout.item_running_case_com, runningCaseList);
        runningCaseComAdapter.setOnItemChildClickListener(this);
        viewDataBinding.rvComRunningcase.setAdapter(runningCaseComAdapter);
    }

    @Override
    public void showFailure(String message) {
        showContent();
        ToastUtil.show(this, message);
    }

    /**
     * A missing or empty token shows a toast and returns null; every load path checks for null
     * before calling the view model.
     */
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
    public void getUserAnnounceSuccess(UserAnnounceResponse response) {
        showContent();
        userAnnounceList.clear();
        // On null or empty data the list is cleared and the button label loses its count.
        if( response.getData() != null && response.getData().size() > 0 ) {
            userAnnounceList.addAll( response.getData() );

            userAnnounceCount = response.getData().size();
            if( userAnnounceCount > 0 ) {
                viewDataBinding.btnCaseAnnounce.setText( getString(R.string.customer_notify_info) + "(" + userAnnounceCount + ")" );
            } else {
                viewDataBinding.btnCaseAnnounce.setText( getString(R.string.customer_notify_info) );
            }
        } else {
            viewDataBinding.btnCaseAnnounce.setText( getString(R.string.customer_notify_info) );
        }

        // Installs the announcement adapter on the same RecyclerView the running cases use.
        announceAdapter = new AnnounceAdapter(this, R.layout.item_announce, userAnnounceList);
        announceAdapter.setOnItemChildClickListener(this);
        viewDataBinding.rvComRunningcase.setAdapter(announceAdapter);
    }

    @Override
    public void deleteOneAnnounceSuccess(ComRegisterResponse response) {
        showContent();
        String token = getToken();
        if( token != null ) {
            setLoadSir( viewDataBinding.getRoot() );
            showLoading();
            viewModel.initAnnounceModel();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters report to this one listener, so the adapter's type tells which tab the
        // click came from.
        if( adapter instanceof RunningCaseComAdapter ) {
            RunningCaseResponse.DataDTO data = (RunningCaseResponse.DataDTO)adapter.getData().get( position );
            if (view.getId() == R.id.img_car_result) {
                // A bookingId of 0 or -1 is treated as no booking, and the tap is ignored.
                if( data.getBookingId() != -1 && data.getBookingId() != 0 ) {
                    // The result screen receives a one-element caseId list that holds the
                    // bookingId, not the row's caseId; for example, bookingId 57 gives caseId
                    // [57].
                    CarInstantResponse.DataDTO carInstantDto = new CarInstantResponse.DataDTO();
                    List<Integer> list = new ArrayList<>();
                    int data_case_id = data.getBookingId();
                    list.add( data_case_id );
                    carInstantDto.setCaseId( list );

                    // caseFlag defaults to 1 and takes the row's type only for callType 1. For
                    // example, a callType 2 row gives 1, and a callType 1 row with type 3 gives 3.
                    int caseFlag = 1;
                    int callType = data.getCallType();
                    if( callType == 1 ) {
                        caseFlag = data.getType();
                    }

                    // request and answerRequest are passed explicitly as null objects, and the
                    // booking, offer and case ids are passed separately as ints.
                    ARouter.getInstance().build("/call/callCarResult")
                            .withObject( "data", carInstantDto )
                            .withInt("dataBookingId", data.getBookingId())
                            .withInt("dataOfferId", data.getOfferId())
                            .withInt("dataCaseId", data.getCaseId())
                            .withString("start", data.getStart())
                            .withInt("caseFlag", caseFlag)
                            .withObject("request", null)
                            .withObject("answerRequest", null)
                            .navigation( this );
                }
            }
        } else if( adapter instanceof AnnounceAdapter ) {
            UserAnnounceResponse.DataDTO data = (UserAnnounceResponse.DataDTO) adapter.getData().get( position );
            if (view.getId() == R.id.img_delete) {
                // A row without an id cannot be deleted, so no request or loading state is started
                // for it.
                if( !TextUtils.isEmpty( data.getId() ) ) {
                    setLoadSir( viewDataBinding.getRoot() );
                    showLoading();
                    viewModel.initDeleteAnnounceModel( data.getId() );
                }
            } else if( view.getId() == R.id.ll_call ) {
                // Places the call at once if CALL_PHONE is already held; otherwise it starts the
                // permission request.
                checkCallPerm();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if ( requestCode == this.PERMISSION_CALL_CODE) {
            // checkCallPerm is re-invoked through @AfterPermissionGranted and places the call.
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == this.PERMISSION_CALL_CODE) {
            // A denial shows the same rationale without asking again.
            ToastUtil.show( this, "需撥打電話權限" );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

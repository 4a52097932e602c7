/*
 * Lists the user's pre-order bookings and keeps that list current. onCreate registers a broadcast
 * receiver and loads records through the view model. getDataSuccess keeps only records with a
 * booked_for value that are either still unmatched or confirmed, and shows them in a list that
 * snaps one item at a time. Broadcasts about a booking being accepted, refused or cancelled either
 * reload the list or open dialogs. The cancel button on a row asks for confirmation before
 * cancelling by booking id, and recordCancelCarSuccess then reloads. A phone-call permission flow
 * lets the contact-service choice in one dialog dial a fixed number.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityAppointInfoComBinding;
import com.renvevan.rentcarapplication.model.adapter.ComAppointInfoAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LostResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.AppManager;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IRecordInfoView;
import com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under /takecar/appointInfoCom; acts as the view for RecordInfoViewModel, the listener
 * for row child clicks, and the target of EasyPermissions callbacks.
 */
@Route(path = "/takecar/appointInfoCom")
public class AppointInfoComActivity extends MvvmBaseActivity<ActivityAppointInfoComBinding, RecordInfoViewModel> implements IRecordInfoView, OnItemChildClickListener , EasyPermissions.PermissionCallbacks {

    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";

    private final int PERMISSION_CALL_CODE = 5;

    String[] paramCall = {Manifest.permission.CALL_PHONE};

    /**
     * True while broadcastReceiver is registered, so registration and unregistration each happen
     * once; unregistering a receiver that is not registered throws.
     */
    private boolean mReceiverTag = false;

    /**
     * Only the three actions added in registerBroadCast reach this receiver.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A cancelled booking first closes any open dialogs so only the no-response dialog is
            // shown; its authCodeBtnClick opens the common call-car screen and finishes this one.
            if (intent.getAction().equals("com.renvevan.rentcarapplication.booked_case_cancel")) {

                DialogUtil.getSingleton().cancelAllDialog();
                DialogUtil.getSingleton().getBookedCaseNoResponse(AppointInfoComActivity.this, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void authCodeBtnClick() {
                        ARouter.getInstance().build("/call/comCallCar")
                                .navigation(AppointInfoComActivity.this);
                        AppointInfoComActivity.this.finish();
                    }

                    @Override
                    public void applyBill(String btnText) {

                    }

                    @Override
                    public void logoutConfirm() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void comContactService() {
                        // Dials, or asks for the call permission, and reloads the booking list at
                        // the same time.
                        checkCallPerm();
                        viewModel.initModel();
                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void comContactUrgeCar(int carNumber) {

                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                    }

                    @Override
                    public void lostThingNote(String note) {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void driverRating(DriverRateRequest driverRateRequest) {

                    }
                });
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.offer_refused")) {
                // A refused offer produces the cancel dialog only when the broadcast carries a
                // non-empty booked_for extra.
                String booked_for = intent.getStringExtra("booked_for");

                if (!TextUtils.isEmpty(booked_for)) {
                    showBookedCaseCancelDialog(getString(R.string.booked_case_cancel));
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.booked_case_accept")) {
                // An accepted booking simply reloads the list so the new status shows.
                initData();
            }
        }
    };

    /**
     * Closes any other dialogs, then shows the cancellation message; its buttons either open a new
     * call screen or reload the list.
     */
    private void showBookedCaseCancelDialog(String str_booked_cancel_message) {
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getBookedCaseCancel(AppointInfoComActivity.this, str_booked_cancel_message, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {
                // The stored loginFlag picks the route: common opens /call/comCallCar, special
                // opens /call/speCallCar, and any other value opens nothing.
                MMKV kv = MMKV.defaultMMKV();
                String loginFlag = kv.decodeString("loginFlag");
                if (loginFlag.equals("common")) {
                    ARouter.getInstance().build("/call/comCallCar")
                            .navigation(AppointInfoComActivity.this);

                } else if (loginFlag.equals("special")) {
                    ARouter.getInstance().build("/call/speCallCar")
                            .navigation(AppointInfoComActivity.this);
                }

                // Finishes the activity that AppManager reports as current, whether or not a route
                // was opened.
                AppManager.getInstance().currentActivity().finish();
            }

            @Override
            public void applyBill(String btnText) {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void comContactUrgeCar(int carNumber) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void cancelCallCar() {
                // This choice keeps the screen open and reloads the bookings.
                initData();
            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void lostThingNote(String note) {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }
        });
    }

    private void registerBroadCast() {
        // The guard makes repeated calls register only once.
        if (!mReceiverTag) {
            IntentFilter filter = new IntentFilter();
            mReceiverTag = true;
            filter.addAction("com.renvevan.rentcarapplication.booked_case_cancel");
            filter.addAction("com.renvevan.rentcarapplication.offer_refused");
            filter.addAction("com.renvevan.rentcarapplication.booked_case_accept");

            // From Android 14 on, a flags argument is passed, because the platform requires
            // receivers registered at runtime for non-system broadcasts to declare one.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(broadcastReceiver, filter);
            } else {
                registerReceiver(broadcastReceiver, filter, 2);
            }
        }
    }

    private void unRegisterBroadCast() {
        // Only unregisters when registered, so a second call does nothing.
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected RecordInfoViewModel getViewModel() {
        return new ViewModelProvider(this).get(RecordInfoViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_info_com;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();

        ARouter.getInstance().inject(this);

        // The receiver is registered before the first load, so status broadcasts that arrive
        // during that load still trigger a reload or a dialog.
        registerBroadCast();

        initData();

        initView();
    }

    private void initView() {

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppointInfoComActivity.this.finish();
            }
        });

        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppointInfoComActivity.this.finish();
            }
        });

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes the booking list settle on one whole item after each fling.
        pagerSnapHelper.attachToRecyclerView(viewDataBinding.rvComAppointinfo);

    }

    private void initData() {
        // Loads only when a token is stored; otherwise getToken has already shown a toast and the
        // screen stays as it is.
        if (getToken() != null) {
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected void onRetryBtnClick() {
        // A retry reuses the same token-guarded load.
        initData();
    }

    @Override
    public void showFailure(String errorMessage) {
        showContent();
        ToastUtil.show(this, errorMessage);
    }

    /**
     * Builds the list from records with a non-empty booked_for. Those with neither an offer id nor
     * a case id are relabelled 媒合中 and kept. Those with both ids are kept only when their status
     * is already 訂單成立, and records with just one of the ids are dropped. For example, from three
     * such records (no ids; both ids with 訂單成立; an offer id only), the first two are shown.
     */
    @Override
    public void getDataSuccess(RecordResponse recordResponse) {
        showContent();
        List<RecordResponse.DataDTO> DataDTOSort = new ArrayList<>();
        DataDTOSort.clear();
        // With no data object, the previous adapter and rows stay on screen; with an empty list,
        // an empty adapter replaces them.
        if (recordResponse.getData() != null) {
            if (recordResponse.getData().size() > 0) {
                for (int i = 0; i < recordResponse.getData().size(); i++) {
                    RecordResponse.DataDTO dataDTO = recordResponse.getData().get(i);

                    if (!TextUtils.isEmpty(dataDTO.getBooked_for())) {

                        if (dataDTO.getOfferId() == null && dataDTO.getCaseId() == null) {
                            dataDTO.setStatus("媒合中");
                            DataDTOSort.add(dataDTO);
                        } else if (dataDTO.getOfferId() != null && dataDTO.getCaseId() != null && dataDTO.getStatus().equals("訂單成立")) {
                            DataDTOSort.add(dataDTO);
                        }


                    }
                }
            }

            // 預約車況列表捲回第一筆資料
            ((ActivityAppointInfoComBinding) viewDataBinding).rvComAppointinfo.getLayoutManager().scrollToPosition(0);
            // A new adapter is built on each load and wired to this activity for cancel-button
            // clicks.
            ComAppointInfoAdapter comAppointInfoAdapter = new ComAppointInfoAdapter(this, R.layout.item_appoint_info_com, DataDTOSort);
            comAppointInfoAdapter.setOnItemChildClickListener(this);
            viewDataBinding.rvComAppointinfo.setAdapter(comAppointInfoAdapter);
        }
    }

    @Override
    public String getToken() {
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
        } else {
            return token;
        }
        return null;
    }

    @Override
    public String getType() {
        return "preorder";
    }

    @Override
    public void recordCancelCarSuccess(String s) {
        ToastUtil.show(this, s);
        initData();
    }

    @Override
    public void addBlackListSuccess(String s) {

    }

    @Override
    public void lostThingSuccess(LostResponse lostThingBean) {

    }

    @Override
    public void driverRatingSuccess(String s) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The record is read from the adapter's own data by position, so it is the one on the
        // tapped row.
        RecordResponse.DataDTO reservationInfoBean = (RecordResponse.DataDTO) adapter.getData().get(position);
        if (view.getId() == R.id.btn_cancel_status) {
            // A bookingId of 0 is treated as no booking to cancel, so no dialog appears.
            if (reservationInfoBean.getBookingId() != 0) {
                DialogUtil.getSingleton().getCancelCallDialog(this, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void authCodeBtnClick() {

                    }

                    @Override
                    public void applyBill(String btnText) {

                    }

                    @Override
                    public void logoutConfirm() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void comContactUrgeCar(int carNumber) {

                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void cancelCallCar() {
                        // Confirming shows the loading state over the screen and asks the view
                        // model to cancel this booking id.
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initCancelCall(reservationInfoBean.getBookingId());
                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                    }

                    @Override
                    public void lostThingNote(String note) {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void driverRating(DriverRateRequest driverRateRequest) {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters once the screen is destroyed, so broadcasts no longer reach this activity.
        unRegisterBroadCast();
    }

    /**
     * 需有撥打電話之權限，有權限則撥打緊急聯絡號碼
     */
    @AfterPermissionGranted(PERMISSION_CALL_CODE)
    private void checkCallPerm() {
        // With the permission, ACTION_CALL dials at once; without it, EasyPermissions asks, and
        // the annotation runs this method again after a grant under PERMISSION_CALL_CODE.
        if (EasyPermissions.hasPermissions(this, paramCall)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "0200000000".trim());
            intent.setData(data);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需撥打電話權限", PERMISSION_CALL_CODE, paramCall);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The call itself is started by the annotated checkCallPerm once the request is granted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CALL_CODE && !EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A denial triggers a new request with the same rationale text, unless it is permanent.
            EasyPermissions.requestPermissions(this, "需撥打電話權限", PERMISSION_CALL_CODE, paramCall);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what drives onPermissionsGranted,
        // onPermissionsDenied and the annotated re-run of checkCallPerm.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AppointInfoComActivity.this);
    }

    @Override
    public Context getContext() {
        return this;
    }

}

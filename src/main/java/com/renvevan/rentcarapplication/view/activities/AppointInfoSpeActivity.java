/*
 * Shows the user's pre-order bookings as a list of cards that snaps one card at a time, and lets
 * the user cancel a booking. onCreate registers a broadcast receiver first and then, if a token is
 * stored, shows a loading state and asks RecordInfoViewModel to load records. Results come back
 * through the IRecordInfoView methods here, and getDataSuccess filters them into a new adapter. A
 * cancel tap goes through a confirm dialog to viewModel.initCancelCall, and success reloads the
 * list. Three app broadcasts about booked cases either open dialogs or reload. mReceiverTag keeps
 * registration in onCreate paired with unregistration in onDestroy.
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityAppointInfoSpeBinding;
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
 * Acts as the IRecordInfoView for RecordInfoViewModel, the child-click listener for the card
 * adapter, and the EasyPermissions callback target, so results, taps and permission answers all
 * come back into this activity.
 */
@Route(path = "/takecar/appointInfoSpe")
public class AppointInfoSpeActivity extends MvvmBaseActivity<ActivityAppointInfoSpeBinding, RecordInfoViewModel> implements IRecordInfoView, OnItemChildClickListener, EasyPermissions.PermissionCallbacks
{
    private final int PERMISSION_CALL_CODE = 5;
    /**
     * The only permission checked before firing the ACTION_CALL intent in checkCallPerm.
     */
    String[] paramCall = new String[]{Manifest.permission.CALL_PHONE};
    private boolean mReceiverTag = false;     //廣播接受者標識

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so it happens ahead of whatever setup the base class does
        // there.
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //設置狀態欄顏色
                .navigationBarColor(R.color.white)   //設置導航欄顏色
                .fitsSystemWindows(true)  //解決狀態欄和布局重疊問題，任選其一
                .autoDarkModeEnable(true)  //自動變換深色模式
                .init();
        ARouter.getInstance().inject(this);
        // Registration comes before the first load, so a booked-case broadcast that arrives while
        // records are loading is still handled.
        registerBroadCast();
        initData();
        initView();
    }

    private void initView()
    {
        // Both the back and the close buttons only finish the activity; onDestroy then unregisters
        // the receiver.
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Makes each fling settle on exactly one card. attachToRecyclerView throws if a different
        // fling listener is already set, so this should only run once, as it does from onCreate.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(viewDataBinding.rvSpeAppointinfo);
    }

    private void initData()
    {
        // getToken already shows a toast when the token is missing and returns null, so no loading
        // state is entered and no request is sent. initData also serves retry, cancel success, the
        // accept broadcast and the cancel dialog.
        if (getToken()!=null)
        {
            // The load-state wrapper is set up again before every showLoading, because initData
            // runs many times over the activity's life.
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }
    }

    @Override
    protected int getBindingVariable()
    {
        return 0;
    }

    @Override
    protected RecordInfoViewModel getViewModel()
    {
        // Scoped to this activity, so the same RecordInfoViewModel instance is returned across
        // configuration changes.
        return new ViewModelProvider(AppointInfoSpeActivity.this).get(RecordInfoViewModel.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_appoint_info_spe;
    }

    @Override
    protected void onRetryBtnClick()
    {
        initData();
    }

    @Override
    public void showFailure(String result)
    {
        // Loading is cleared before the toast, so a failed load or cancel never leaves the spinner
        // showing.
        showContent();
        ToastUtil.show(AppointInfoSpeActivity.this, result);
    }

    @Override
    public void driverRatingSuccess(String result)
    {

    }

    @Override
    public void getDataSuccess(RecordResponse response)
    {
        showContent();
        // A fresh list is built on every response; the clear on a new list has no effect.
        List<RecordResponse.DataDTO> appointInfoBeanList = new ArrayList<>();
        appointInfoBeanList.clear();
        // A null data list leaves the current adapter and cards untouched. An empty list still
        // installs an adapter with no cards.
        if (response.getData() != null)
        {
            if (response.getData().size() > 0)
            {
                for (int i = 0; i < response.getData().size(); i++)
                {
                    RecordResponse.DataDTO reservationInfoBean = response.getData().get(i);
                    // Only records with a non-empty booked_for pass. With both offerId and caseId
                    // null, the status is rewritten to "媒合中" and the record is kept. With both
                    // set, it is kept only when the status is "訂單成立". A record with just one of
                    // the two ids is dropped. Example: A (both null) is kept as 媒合中, B (both set,
                    // 訂單成立) is kept, and C (offerId set, caseId null) is dropped, giving two
                    // cards.
                    if (!TextUtils.isEmpty(reservationInfoBean.getBooked_for()))
                    {
                        if (reservationInfoBean.getOfferId() == null && reservationInfoBean.getCaseId() == null)
                        {
                            reservationInfoBean.setStatus("媒合中");
                            appointInfoBeanList.add(reservationInfoBean);
                        }
                        else if (reservationInfoBean.getOfferId() != null && reservationInfoBean.getCaseId() != null)
                        {
                            String status = reservationInfoBean.getStatus();
                            if (status.equals("訂單成立"))
                            {
                                appointInfoBeanList.add(reservationInfoBean);
                            }
                        }
                    }
                }
            }
            // Resets the position to the first card before the new adapter replaces the old one,
            // so a reload does not keep a stale offset.
            viewDataBinding.rvSpeAppointinfo.getLayoutManager().scrollToPosition(0);
            // A new adapter is created for each load, so the child-click listener has to be
            // attached again every time.
            ComAppointInfoAdapter infoAdapter = new ComAppointInfoAdapter(this, R.layout.item_appoint_info_com, appointInfoBeanList);
            infoAdapter.setOnItemChildClickListener(this);
            viewDataBinding.rvSpeAppointinfo.setAdapter(infoAdapter);

        }
    }

    @Override
    public String getToken()
    {
        // Reads the token from the default MMKV instance. A null or empty value is treated the
        // same as missing.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token))
        {
            ToastUtil.show(AppointInfoSpeActivity.this, "token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public String getType()
    {
        return "preorder";
    }

    @Override
    public void recordCancelCarSuccess(String result)
    {
        // After a successful cancel, the list is reloaded. The filter in getDataSuccess then
        // decides whether the cancelled booking still shows.
        ToastUtil.show(AppointInfoSpeActivity.this, result);
        initData();
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public void addBlackListSuccess(String result)
    {

    }

    @Override
    public void lostThingSuccess(LostResponse result)
    {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
    {
        // The bean comes from the adapter's own data at the tapped position, which is the filtered
        // list from the last getDataSuccess.
        RecordResponse.DataDTO reservationInfoBean = (RecordResponse.DataDTO) adapter.getData().get(position);
        if (view.getId() == R.id.btn_cancel_status)
        {
            // A bookingId of 0 means there is nothing to cancel, so no dialog opens.
            if (reservationInfoBean.getBookingId() != 0)
            {
                DialogUtil.getSingleton().getCancelCallDialog(AppointInfoSpeActivity.this, new IBtnClickListener()
                {
                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO result)
                    {

                    }

                    @Override
                    public void cancelCallCar()
                    {
                        // Loading is shown before the cancel request. recordCancelCarSuccess then
                        // reloads through initData, and showFailure clears the loading state.
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        // The id is captured from the tapped card when the dialog is built, not
                        // read again when the user confirms.
                        viewModel.initCancelCall(reservationInfoBean.getBookingId());

                    }

                    @Override
                    public void authCodeBtnClick()
                    {

                    }

                    @Override
                    public void comContactService()
                    {

                    }

                    @Override
                    public void speContactService()
                    {

                    }

                    @Override
                    public void comContactUrgeCar(int type)
                    {

                    }


                    @Override
                    public void onDialogClose()
                    {

                    }

                    @Override
                    public void appointSuccess()
                    {

                    }

                    @Override
                    public void carTrackRecord()
                    {

                    }

                    @Override
                    public void addBlackDriver()
                    {

                    }

                    @Override
                    public void driverRating(DriverRateRequest param)
                    {

                    }

                    @Override
                    public void logoutConfirm()
                    {

                    }

                    @Override
                    public void applyBill(String param)
                    {

                    }

                    @Override
                    public void lostThingNote(String param)
                    {

                    }

                    @Override
                    public void addCommonAddress()
                    {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean param)
                    {

                    }

                    @Override
                    public void addHomeAddress()
                    {

                    }
                });
            }

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters after the base teardown. The flag check inside stops a second unregister,
        // which would throw for a receiver that is not registered.
        unRegisterBroadCast();
    }


    //註冊廣播接收器
    private void registerBroadCast()
    {
        // The flag keeps the receiver from being registered twice on the same activity.
        if (!mReceiverTag)
        {
            IntentFilter filter = new IntentFilter();
            mReceiverTag = true;
            filter.addAction("com.renvevan.rentcarapplication.booked_case_cancel");
            filter.addAction("com.renvevan.rentcarapplication.offer_refused");
            filter.addAction("com.renvevan.rentcarapplication.booked_case_accept");
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver,
            // and ContextCompat applies the right form for the running API level.
            ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    //解除註冊廣播接收器
    private void unRegisterBroadCast()
    {
        if (mReceiverTag)
        {
            mReceiverTag = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Built as a field initializer, so it already exists by the time onCreate calls
     * registerBroadCast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Dispatches on the three action strings that the filter registers. Any other action
            // does nothing.
            if (intent.getAction().equals("com.renvevan.rentcarapplication.booked_case_cancel"))
            {
                // Closes any dialog that is already open, so the new-state dialog does not stack
                // on top of an old one.
                DialogUtil.getSingleton().cancelAllDialog();
                DialogUtil.getSingleton().getBookedCaseNoResponse(AppointInfoSpeActivity.this, new IBtnClickListener()
                {
                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO result)
                    {

                    }

                    @Override
                    public void cancelCallCar()
                    {

                    }

                    @Override
                    public void authCodeBtnClick()
                    {
                        // Opens the call-car screen and closes this list, since the cancelled case
                        // no longer needs it.
                        ARouter.getInstance()
                                .build("/call/speCallCar")
                                .navigation(AppointInfoSpeActivity.this);
                        finish();
                    }

                    @Override
                    public void comContactService()
                    {
                        // Starts the phone call, or first asks for permission, and then reloads
                        // the records. This reload skips initData's token check and loading state.
                        checkCallPerm();
                        viewModel.initModel();
                    }

                    @Override
                    public void speContactService()
                    {

                    }

                    @Override
                    public void comContactUrgeCar(int type)
                    {

                    }

                    @Override
                    public void onDialogClose()
                    {

                    }

                    @Override
                    public void appointSuccess()
                    {

                    }

                    @Override
                    public void carTrackRecord()
                    {

                    }

                    @Override
                    public void addBlackDriver()
                    {

                    }

                    @Override
                    public void driverRating(DriverRateRequest param)
                    {

                    }

                    @Override
                    public void logoutConfirm()
                    {

                    }

                    @Override
                    public void applyBill(String message)
                    {

                    }

                    @Override
                    public void lostThingNote(String param)
                    {

                    }

                    @Override
                    public void addCommonAddress()
                    {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean param)
                    {

                    }

                    @Override
                    public void addHomeAddress()
                    {

                    }
                });

            }
            else if (intent.getAction().equals("com.renvevan.rentcarapplication.offer_refused"))
            {
                // A refused offer only raises the dialog when the broadcast carries a non-empty
                // booked_for extra. Otherwise it is ignored.
                String bookFor = intent.getStringExtra("booked_for");
                if (!TextUtils.isEmpty(bookFor))
                {
                    showBookedCaseCancelDialog(getString(R.string.booked_case_cancel));
                }
            }
            else if (intent.getAction().equals("com.renvevan.rentcarapplication.booked_case_accept"))
            {
                // An accepted case just reloads, so the card can move into the order-established
                // state through the filter.
                initData();
            }
        }
    };

    private void showBookedCaseCancelDialog(String message)
    {
        // Clears open dialogs first, for the same reason as the cancel broadcast.
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getBookedCaseCancel(AppointInfoSpeActivity.this, message, new IBtnClickListener()
        {
            @Override
            public void convenientCallCar(SettingResponse.DataDTO result)
            {

            }

            @Override
            public void cancelCallCar()
            {
                // This dialog's cancel button reloads the list instead of leaving the screen.
                initData();
            }

            @Override
            public void authCodeBtnClick()
            {
                // The stored loginFlag picks the call-car route: "common" and "special" each go to
                // their own screen. Any other value navigates nowhere, but the finish below still
                // runs.
                String loginFlag = MMKV.defaultMMKV().decodeString("loginFlag");
                if (loginFlag.equals("common"))
                {
                    ARouter.getInstance()
                            .build("/call/comCallCar")
                            .navigation(AppointInfoSpeActivity.this);
                }
                else if (loginFlag.equals("special"))
                {
                    ARouter.getInstance()
                            .build("/call/speCallCar")
                            .navigation(AppointInfoSpeActivity.this);
                }
                // Finishes the activity that AppManager reports as current, not necessarily this
                // one through finish().
                AppManager.getInstance().currentActivity().finish();
            }

            @Override
            public void comContactService()
            {

            }

            @Override
            public void speContactService()
            {

            }

            @Override
            public void comContactUrgeCar(int type)
            {

            }

            @Override
            public void onDialogClose()
            {

            }

            @Override
            public void appointSuccess()
            {

            }

            @Override
            public void carTrackRecord()
            {

            }

            @Override
            public void addBlackDriver()
            {

            }

            @Override
            public void driverRating(DriverRateRequest param)
            {

            }

            @Override
            public void logoutConfirm()
            {

            }

            @Override
            public void applyBill(String message)
            {

            }

            @Override
            public void lostThingNote(String param)
            {

            }

            @Override
            public void addCommonAddress()
            {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean param)
            {

            }

            @Override
            public void addHomeAddress()
            {

            }
        });
    }

    /**
     * EasyPermissions calls this method again once request code 5 is granted, so it must stay
     * parameterless.
     */
    @AfterPermissionGranted(value = PERMISSION_CALL_CODE)
    private void checkCallPerm()
    {
        // With the permission held, the call is placed right away with ACTION_CALL to the fixed
        // number. Without it, the permission is requested along with the rationale text.
        if (EasyPermissions.hasPermissions(this, paramCall))
        {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "0200000000");
            intent.setData(data);
            startActivity(intent);
        }
        else
        {
            EasyPermissions.requestPermissions(this, "需撥打電話權限", PERMISSION_CALL_CODE, paramCall);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
    {
        if (requestCode == PERMISSION_CALL_CODE)
        {
            // The call itself is started by checkCallPerm, which @AfterPermissionGranted runs
            // again once the permission is granted.
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
    {
        if (requestCode == PERMISSION_CALL_CODE)
        {
            // A denial shows the rationale text; the next tap on the contact button asks again.
            ToastUtil.show(AppointInfoSpeActivity.this, "需撥打電話權限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // and re-runs the annotated checkCallPerm after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);     //必須重寫 否則不會監聽權限
    }
}

/*
 * Shows the details of one ride record and offers the follow-up actions for it. ARouter injects
 * the record into reservationInfoBean from the "data" extra, and onCreate then fills the labels
 * and button backgrounds from it. The buttons open a track screen, a receipt screen, or dialogs
 * for a lost-item note, a driver rating and a driver blacklist. Each dialog action shows a loading
 * state and hands a request object to RecordInfoViewModel. The IRecordInfoView success and failure
 * callbacks call showContent to end that loading state, and then show a toast. When the record's
 * status is "取消", the buttons get the disabled background and their clicks are ignored.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityTakeCarInfoComInsideBindingImpl;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddBlackListRequest;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LostRequest;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.model.bean.LostResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IRecordInfoView;
import com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Route(path = "/takecar/takeCarInfoComInside")
public class TakeCarInfoComInsideActivity extends MvvmBaseActivity<ActivityTakeCarInfoComInsideBindingImpl, RecordInfoViewModel> implements IRecordInfoView, OnItemChildClickListener, View.OnClickListener {
    /**
     * Filled by ARouter.inject in onCreate. It stays null when the "data" extra is absent or no
     * SerializationService is registered; initView checks for null, but onClick reads it without a
     * check.
     */
    @Autowired(name = "data")
    public RecordResponse.DataDTO reservationInfoBean;
    /**
     * pattern1 parses the server's timestamps after DateHelper.toParsable has adjusted them.
     * pattern2 is the plain local format in which they are displayed.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    @Override
    protected RecordInfoViewModel getViewModel() {
        // ViewModelProvider scopes the model to this activity, so it returns the same instance
        // across configuration changes instead of a fresh one.
        return new ViewModelProvider(this).get(RecordInfoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_car_info_com_inside;
    }


    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the screen scaling is already applied when the base class
        // does its own creation work.
        ScreenAutoAdapter.match(this, 360.0f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)

                .autoDarkModeEnable(true)
                .init();
        // Must come before initView, which reads reservationInfoBean; until this call, the field
        // is still null.
        ARouter.getInstance().inject(this);
        String key = "loginFlag";
        final String loginFlag = MMKV.defaultMMKV().decodeString(key);
        // Both recognised flags set the same title. An empty or unknown flag leaves whatever title
        // the layout defines.
        if (!TextUtils.isEmpty(loginFlag)) {
            if (loginFlag.equals("common")) {
                viewDataBinding.title.setText(getString(R.string.title_take_car_info));
            } else if (loginFlag.equals("special")) {
                viewDataBinding.title.setText(getString(R.string.title_take_car_info));
            }
        }
        // Wires the click handlers and fills the views from the injected record.
        initView();
    }

    /**
     * Click listeners are set before the null check, so the buttons still respond when no record
     * was injected.
     */
    private void initView() {
        viewDataBinding.imgBack.setOnClickListener(this);
        viewDataBinding.imgClose.setOnClickListener(this);
        viewDataBinding.tracking.setOnClickListener(this);
        viewDataBinding.lostSomething.setOnClickListener(this);
        viewDataBinding.receipts.setOnClickListener(this);
        viewDataBinding.driverRating.setOnClickListener(this);
        viewDataBinding.addBlacklist.setOnClickListener(this);
        // With no record, every label keeps its layout text and the buttons keep their layout
        // backgrounds.
        if (reservationInfoBean != null) {
            // Each timestamp has its own try block, so a parse failure in one still lets the next
            // one be shown. The failing view keeps its layout text.
            try {
                if (!TextUtils.isEmpty(reservationInfoBean.getBooking_created_at())) {
                    // The trailing "Z" becomes "UTC" so the pattern's Z letter can read it as a
                    // zone name, and the fraction is cut to milliseconds. For example,
                    // "...12.123456Z" is parsed as "...12.123UTC". The
                    // output formatter has no zone set, so the text shows the device's default
                    // time zone.
                    Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(reservationInfoBean.getBooking_created_at()));
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern2);
                    String time = sdf.format(date);
                    viewDataBinding.awaitedAt.setText(time);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Same parse-and-reformat steps as booking_created_at, applied to the pickup time.
                if (!TextUtils.isEmpty(reservationInfoBean.getPickedUpAt())) {
                    Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(reservationInfoBean.getPickedUpAt()));
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern2);
                    String time = sdf.format(date);
                    viewDataBinding.pickedUpAt.setText(time);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Same steps for the drop-off time.
                if (!TextUtils.isEmpty(reservationInfoBean.getDroppedOffAt())) {
                    Date date = new SimpleDateFormat(pattern1).parse(DateHelper.toParsable(reservationInfoBean.getDroppedOffAt()));
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern2);
                    String time = sdf.format(date);
                    viewDataBinding.droppedOffAt.setText(time);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only call types 1 and 2 have labels. Any other value, such as 0, leaves the view's
            // layout text.
            if (reservationInfoBean.getCall_type() == 1) {
                viewDataBinding.callType.setText("即時叫車");
            } else if (reservationInfoBean.getCall_type() == 2) {
                viewDataBinding.callType.setText("預約叫車");
            }
            // Only types 1, 4 and 5 are mapped. Types 2 and 3, or any other value, leave the view
            // unchanged.
            if (reservationInfoBean.getType() == 1) {
                viewDataBinding.type.setText("載客");
            } else if (reservationInfoBean.getType() == 4) {
                viewDataBinding.type.setText("接電");
            } else if (reservationInfoBean.getType() == 5) {
                viewDataBinding.type.setText("代駕");
            }
            // Each empty field falls back to a placeholder label naming the field, so the row
            // never shows blank.
            viewDataBinding.serialNumber.setText(TextUtils.isEmpty(reservationInfoBean.getSerialNumber()) ? "訂單編號" : reservationInfoBean.getSerialNumber());
            viewDataBinding.status.setText(TextUtils.isEmpty(reservationInfoBean.getStatus()) ? "訂單狀態" : reservationInfoBean.getStatus());
            viewDataBinding.txtStartAddress.setText(TextUtils.isEmpty(reservationInfoBean.getStart()) ? "上車點" : reservationInfoBean.getStart());
            viewDataBinding.destination.setText(TextUtils.isEmpty(reservationInfoBean.getDestination()) ? "下車點" : reservationInfoBean.getDestination());
            viewDataBinding.driverName.setText(TextUtils.isEmpty(reservationInfoBean.getDriverName()) ? "司機姓名" : reservationInfoBean.getDriverName());
            viewDataBinding.radioNumber.setText(TextUtils.isEmpty(reservationInfoBean.getPlateNumber()) ? "車牌號碼" : reservationInfoBean.getPlateNumber());
            viewDataBinding.carNumber.setText(TextUtils.isEmpty(reservationInfoBean.getCarNumber()) ? "車隊編號" : reservationInfoBean.getCarNumber());
            // Fare is concatenated as is after the currency sign, with no formatting or rounding.
            viewDataBinding.fare.setText("＄" + reservationInfoBean.getFare());
            // Note is set directly with no placeholder, so an empty note leaves the view blank.
            viewDataBinding.note.setText(reservationInfoBean.getNote());
            // An empty status counts as active. Only an exact "取消" status switches all five
            // buttons to the disabled background, matching the checks in onClick.
            if (TextUtils.isEmpty(reservationInfoBean.getStatus()) || !reservationInfoBean.getStatus().equals("取消")) {
                viewDataBinding.tracking.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_able));
                viewDataBinding.lostSomething.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_able));
                viewDataBinding.receipts.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_able));
                viewDataBinding.driverRating.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_able));
                viewDataBinding.addBlacklist.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_able));
            } else {
                viewDataBinding.tracking.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_disable));
                viewDataBinding.lostSomething.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_disable));
                viewDataBinding.receipts.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_disable));
                viewDataBinding.driverRating.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_disable));
                viewDataBinding.addBlacklist.setBackground(getDrawable(R.drawable.bg_take_car_info_inside_disable));
            }
        }
    }

    /**
     * Returns the stored token. When it is missing or empty, it shows an error toast and returns
     * null, so callers must handle null.
     */
    @Override
    public String getToken() {
        String key = "token";
        String token = MMKV.defaultMMKV().decodeString(key, null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
        } else {
            return token;
        }
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getDataSuccess(RecordResponse data) {

    }

    @Override
    public void recordCancelCarSuccess(String message) {
    }

    /**
     * Ends any loading state started by the dialog actions before showing the server's message.
     */
    @Override
    public void showFailure(String message) {
        showContent();
        ToastUtil.show(this, message);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    /**
     * Ends the loading state started in the rating dialog's driverRating callback.
     */
    @Override
    public void driverRatingSuccess(String message) {
        showContent();
        ToastUtil.show(this, message);
    }

    /**
     * Ends the loading state from lostThingNote. A fixed success text is shown instead of the
     * response's content.
     */
    @Override
    public void lostThingSuccess(LostResponse lostResponse) {
        showContent();
        ToastUtil.show(this, "遺失物信息提交成功");
    }

    /**
     * Ends the loading state from addBlackDriver and shows the server message.
     */
    @Override
    public void addBlackListSuccess(String message) {
        showContent();
        ToastUtil.show(this, message);
    }

    /**
     * Dispatches on the clicked view's id. Back and close finish the activity. Every other action
     * first checks that the status is not "取消", which matches the disabled backgrounds set in
     * initView. That check calls equals on the literal, so a null status passes it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back || id == R.id.img_close) {
            finish();
        } else if (id == R.id.tracking) {
            // A cancelled record does nothing on click; no toast is shown.
            if (!"取消".equals(reservationInfoBean.getStatus())) {
                // Only is_tracked == 1 opens the track screen. Any other value, such as 0, shows a
                // "no track recorded" toast instead.
                if (reservationInfoBean.getIs_tracked() == 1) {
                    // withObject serializes the record through ARouter's SerializationService, and
                    // the target screen reads it back under the same "data" key.
                    ARouter.getInstance().build("/takecar/showCarTrackRecord")
                            .withObject("data", reservationInfoBean)
                            .navigation(this);
                } else {
                    ToastUtil.show(this, "未紀錄軌跡");
                }
            }
        } else if (id == R.id.lost_something) {
            if (!"取消".equals(reservationInfoBean.getStatus())) {
                // The dialog uses the shared IBtnClickListener interface. Of all its callbacks,
                // only lostThingNote acts here.
                DialogUtil.getSingleton().getLostNoteDialog(this, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void comContactUrgeCar(int position) {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO data) {

                    }

                    @Override
                    public void authCodeBtnClick() {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void applyBill(String content) {

                    }

                    //輸入遺忘物後提交事件
                    @Override
                    public void lostThingNote(String content) {
                        // The request carries the booking id, the offer id and the text the user
                        // typed in the dialog.
                        LostRequest lostRequest = new LostRequest(reservationInfoBean.getBookingId(), reservationInfoBean.getOfferId(), content);
                        // setLoadSir attaches the loading and content states to the root view
                        // before showLoading switches to the loading state. lostThingSuccess or
                        // showFailure later calls showContent to switch back.
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initLostSomething(lostRequest);
                    }

                    @Override
                    public void driverRating(DriverRateRequest ratingRequest) {

                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void logoutConfirm() {

                    }
                });
            }
        } else if (id == R.id.receipts) {
            if (!"取消".equals(reservationInfoBean.getStatus())) {
                // Receipt details open on another route with the same "data" record.
                ARouter.getInstance().build("/takecar/takeCarDetailInfoCom")
                        .withObject("data", reservationInfoBean)
                        .navigation(this);
            }
        } else if (id == R.id.driver_rating) {
            if (!"取消".equals(reservationInfoBean.getStatus())) {
                // The rating dialog receives the whole record and builds the DriverRateRequest
                // itself. Only the driverRating callback acts on it here.
                DialogUtil.getSingleton().getDriverRateDialog(this,reservationInfoBean, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void comContactUrgeCar(int position) {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO data) {

                    }

                    @Override
                    public void authCodeBtnClick() {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void applyBill(String content) {

                    }

                    @Override
                    public void lostThingNote(String content) {

                    }

                    @Override
                    public void driverRating(DriverRateRequest ratingRequest) {
                        // Same loading sequence as the lost-item note; driverRatingSuccess or
                        // showFailure ends it.
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initDriverRate(ratingRequest);
                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void logoutConfirm() {

                    }
                });
            }
        } else if (id == R.id.add_blacklist) {
            if (!"取消".equals(reservationInfoBean.getStatus())) {
                // The confirmation dialog gets no record, so the driver id is read from
                // reservationInfoBean only when addBlackDriver fires.
                DialogUtil.getSingleton().getAddBlackDriverDialog(this, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void comContactUrgeCar(int position) {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO data) {

                    }

                    @Override
                    public void authCodeBtnClick() {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void applyBill(String content) {

                    }

                    @Override
                    public void lostThingNote(String content) {

                    }

                    @Override
                    public void driverRating(DriverRateRequest ratingRequest) {

                    }

                    @Override
                    public void addBlackDriver() {
                        // The blacklist request carries only the driver id, taken from the record
                        // at the moment of confirmation.
                        AddBlackListRequest addBlackListRequest = new AddBlackListRequest(reservationInfoBean.getDriverId());
                        // Same loading sequence as the other actions; addBlackListSuccess or
                        // showFailure ends it.
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initAddBlackDriver(addBlackListRequest);
                    }

                    @Override
                    public void logoutConfirm() {

                    }
                });
            }
        }
    }
}

/*
 * Screen for booking a scheduled ride. It collects a start and end address, a date and then a time
 * from two chained picker dialogs, a car count, a payment method, option checkboxes and a note,
 * and turns them into a CarBookRequest. Start coordinates come from one of three sources: injected
 * launch extras, the start-address picker result (request 26), or the device's last location
 * reverse-geocoded when no start address was passed in. oldEdtStartStr records which start text
 * those coordinates belong to. The call button validates input, shows a loading page and starts
 * the view model. callCarSuccess and showFailure then restore the content.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityAppointSpeCallCarBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.adapter.TestArrayAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.ISpeAppointCallCarView;
import com.renvevan.rentcarapplication.viewmodel.SpeAppointCallCarViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AppointSpeCallCarActivity extends MvvmBaseActivity<ActivityAppointSpeCallCarBinding, SpeAppointCallCarViewModel>
        implements EasyPermissions.PermissionCallbacks, ISpeAppointCallCarView {
    private final int PERMISSION_CODE = 4;
    //位置權限陣列
    String[] perms = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private Location lastKnownLocation = null;
    /**
     * Created in onCreate before initView, because initView may reach getDeviceLocation right
     * away.
     */
    private FusedLocationProviderClient fusedLocationProviderClient = null;

    //起點與終點經緯度與地址
    @Autowired(name = "getLatitude")
    public double latitude = 0;
    @Autowired(name = "getLongitude")
    public double longitude = 0;
    /**
     * Null or empty makes initView fetch the device location as the start point instead.
     */
    @Autowired(name = "getStartAddress")
    public String getStartAddress = null;
    @Autowired(name = "getEndLatitude")
    public double endLatitude = 0;
    @Autowired(name = "getEndLongitude")
    public double endLongitude = 0;
    @Autowired(name = "getEndAddress")
    public String getEndAddress = null;
    /**
     * The start text that latitude and longitude came with; while the field still shows it, they
     * are sent as they are.
     */
    private String oldEdtStartStr = "";


    /**
     * Stays 0 until the spinner reports a selection. getCarBookRequest rejects 0, and the spinner
     * values map it to 1–5.
     */
    private int quantity = 0;
    private String[] spinnerList = null;
    private TestArrayAdapter arrayAdapter = null;

    /**
     * Sent unchanged in the request. Only the card and cash radio buttons change it; any other
     * checked id keeps the previous value.
     */
    private String payment_method = "cash";

    /**
     * Captured once when the activity is built and never refreshed. The pickers' initial values
     * and getCurrentDate therefore reflect that moment, not the moment a dialog opens.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Null means the user has not changed the date picker during the current open; onTimeSet then
     * shows today's date instead.
     */
    private String date = null;
    /**
     * Written by onTimeSet for display only. getCarBookRequest reads the hour and minute text
     * fields, not these ints.
     */
    private int hour = 0, minuteEdt = 0;
    private DatePickerDialog datePickerDialog = null;
    private TimePickerDialog timePickerDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)    //使用該屬性（必須指定狀態欄顏色），不能修改狀態欄顏色
                .autoDarkModeEnable(true)
                .init();


        // Must run before initView, which reads getStartAddress and getEndAddress to decide
        // whether to locate the device.
        ARouter.getInstance().inject(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example after backing out of the picker, leaves the current address
        // and coordinates untouched.
        if(data != null) {
            double mLatitude = 0, mLongitude = 0;
            String mStartAddress = "";
            switch (requestCode) {
                case 26:
                    //獲取起點的經緯度與地址
                    mLatitude = data.getDoubleExtra("getLatitude", 0);
                    mLongitude = data.getDoubleExtra("getLongitude", 0);
                    mStartAddress = data.getStringExtra("getStartAddress");
                    // The whole result is discarded if the address is empty or either coordinate
                    // is exactly 0. A result with latitude 0 and longitude 121 is therefore
                    // rejected, and a partial result never overwrites good values.
                    if(TextUtils.isEmpty(mStartAddress) || mLatitude == 0 || mLongitude == 0) {
                        return;
                    }
                    latitude = mLatitude;
                    longitude = mLongitude;
                    viewDataBinding.edtStartAddress.setText(mStartAddress);
                    // Records the text these coordinates belong to, so getCarBookRequest sends
                    // them directly unless the field is later edited.
                    oldEdtStartStr = mStartAddress.trim();
                    break;

                case 27:
                    //獲取終點的經緯度與地址
                    mLatitude = data.getDoubleExtra("getEndLatitude", 0);
                    mLongitude = data.getDoubleExtra("getEndLongitude", 0);
                    mStartAddress = data.getStringExtra("getEndAddress");
                    if(TextUtils.isEmpty(mStartAddress) || mLatitude == 0 || mLongitude == 0) {
                        return;
                    }
                    endLatitude = mLatitude;
                    endLongitude = mLongitude;
                    viewDataBinding.edtEndAddress.setText(mStartAddress);
                    break;
            }
        }
    }

    //格式化日期至xxxx-xx-xx
    private String getTime(Date date) {
        // The pattern zero-pads, so a zero-based month index 0 passed through the Date constructor
        // prints as 01.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. The result has the same yyyy-MM-dd shape that
     * getTime produces.
     */
    public String getCurrentDate() {
        calendar.setTimeZone(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are zero-padded, like getTime's yyyy-MM-dd.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    //初始化時間選擇器
    private void initTimePicker() {
        // The dialog is built once, so its starting hour and minute come from calendar at first
        // creation only.
        if(timePickerDialog == null){
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    AppointSpeCallCarActivity.this.hour = hour;
                    AppointSpeCallCarActivity.this.minuteEdt = minute;
                    // When the date picker was confirmed untouched, today's date fills the date
                    // field, so it never stays empty after a time is chosen.
                    if(TextUtils.isEmpty(date)){
                        viewDataBinding.edtSpeappointDate.setText(getCurrentDate());
                    }else {
                        viewDataBinding.edtSpeappointDate.setText(date);
                    }
                    // Hour and minute are not zero-padded. Choosing 9:05 shows 9 and 5, which
                    // getCarBookRequest joins as "9:5".
                    viewDataBinding.edtSpeappointHour.setText(AppointSpeCallCarActivity.this.hour + "");
                    viewDataBinding.edtSpeappointMinute.setText(AppointSpeCallCarActivity.this.minuteEdt + "");

                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        }
        if(!timePickerDialog.isShowing()){
            timePickerDialog.show();
        }
    }

    /**
     * Opens the date dialog. Confirming it chains straight to initTimePicker, so a date is always
     * picked before a time.
     */
    private void initDatePicker() {
        //選擇完預約日期後，再選取預約時間(hour, minute)
        if(datePickerDialog == null){
            datePickerDialog = new DatePickerDialog(this);
        }

        // init re-registers the change listener on every open. date is set only when the user
        // changes the picker; if it is confirmed untouched, date is null and onTimeSet falls
        // back to getCurrentDate().
        date = null;
        datePickerDialog.getDatePicker().init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The deprecated Date constructor expects year minus 1900 and a zero-based month,
                // which matches DatePicker's monthOfYear.
                Date date = new Date(year-1900,monthOfYear,dayOfMonth);
                AppointSpeCallCarActivity.this.date = getTime(date);
            }
        });
        // The positive button opens the time picker, which fills the date, hour and minute fields
        // together in onTimeSet.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(!datePickerDialog.isShowing()){
                    datePickerDialog.dismiss();
                }
                initTimePicker();
            }
        });
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(!datePickerDialog.isShowing()){
                    datePickerDialog.dismiss();
                }
            }
        });
            if(!datePickerDialog.isShowing()){
                datePickerDialog.show();
            }
    }

    //開始介面排版
    private void initView() {
        //初始化時呼叫Spinner
        initSpinner();
        //如果沒有資料帶進來，代表使用當前定位作為起點位置; 否則，用選擇完的位置當起點
        if(TextUtils.isEmpty(getStartAddress)) {
            checkLocationPerms();
        }else {
            viewDataBinding.edtStartAddress.setText(getStartAddress);
            // Trimmed so the value compares equal to the trimmed field text read in
            // getCarBookRequest.
            oldEdtStartStr = getStartAddress.trim();
        }

        if(!TextUtils.isEmpty(getEndAddress)) {
            viewDataBinding.edtEndAddress.setText(getEndAddress);
        }

            // Tapping the date field starts the date-then-time dialog chain; the fields are filled
            // only after a time is set.
            viewDataBinding.edtSpeappointDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initDatePicker();

                }
            });

        viewDataBinding.rgSpeappointCall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_speappoint_card){
                    payment_method = "card";
                }else if(checkedId == R.id.rb_speappoint_cash){
                    payment_method = "cash";
                }
            }
        });

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //起點地址 - 搜尋當前位置/熱點/地標
        viewDataBinding.imgChooseStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointSpeCallCarActivity.this, ChooseStartAddressActivity.class);
                intent.putExtra("intentFlag", "specialAppointMember");
                // Passes the current text to the picker. Its answer returns through
                // onActivityResult with request code 26.
                intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
                startActivityForResult(intent, 26);
            }
        });

        //終點地址 - 搜尋當前位置/熱點/地標
        viewDataBinding.imgChooseEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointSpeCallCarActivity.this, ChooseEndAddressActivity.class);
                intent.putExtra("intentFlag", "specialAppointMember");
                intent.putExtra("endAddressStr", viewDataBinding.edtEndAddress.getText().toString());
                // The end picker answers with request code 27, which onActivityResult handles
                // separately from the start.
                startActivityForResult(intent, 27);
            }
        });

        //點選 叫車 按鈕
        viewDataBinding.btnCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //準備資料
                if(getCarBookRequest() == null) {
                    // A null result means a required field is missing; getCarBookRequest has
                    // already shown the toast. A non-null request is discarded here, since this
                    // call only validates and may geocode.
                    return;
                }
                //顯示載入狀態頁
                setLoadSir(viewDataBinding.getRoot());
                // The loading page stays until callCarSuccess or showFailure calls showContent.
                showLoading();
                //開始叫車
                viewModel.initModel();
            }
        });

    }

    //申請位置權限
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkLocationPerms() {
        // Both coarse and fine permission must be held. Otherwise EasyPermissions asks, and the
        // grant callback and annotation lead back to getDeviceLocation.
        if(EasyPermissions.hasPermissions(this, perms)) {
            //已取得權限
            getDeviceLocation();
        }else {
            //尚未取得位置權限，向用戶要求權限
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, perms);
        }
    }

    //位置權限允許時
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        getDeviceLocation();
    }

    //位置權限拒絕時
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.show(this, "請打開位置權限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions deliver onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted rerun.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //獲取當前位置經緯度
    private void getDeviceLocation() {
        try {
            // getLastLocation can succeed with a null result when no location is cached. Then no
            // field changes and no toast is shown.
            fusedLocationProviderClient.getLastLocation().
                    addOnCompleteListener(this, new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            if (task.isSuccessful()) {
                                lastKnownLocation = task.getResult();
                                if (lastKnownLocation != null) {
                                    //當經緯度存在時，取得經緯度
                                    latitude = lastKnownLocation.getLatitude();
                                    // These overwrite latitude and longitude before geocoding, so
                                    // the coordinates are kept even if no address line is found.
                                    longitude = lastKnownLocation.getLongitude();

                                    //系統中建立 GeoCoder 代碼，並將經緯度轉換為當前地址
                                    Geocoder geocoder = new Geocoder(AppointSpeCallCarActivity.this,
                                            Locale.TAIWAN);
                                    try {
                                        // Reverse geocoding asks for one result. An IOException is
                                        // only printed, leaving the start field as it was.
                                        List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                                        if (list != null && list.size() > 0) {
                                            if (list.get(0) != null) {
                                                if (!TextUtils.isEmpty(list.get(0).getAddressLine(0))) {
                                                    String str = list.get(0).getAddressLine(0);
                                                    // Only the text before the first space is kept; an
                                                    // address line "A B" fills the field with "A".
                                                    String[] addressLine = str.split(" ");
                                                    String address = addressLine[0];
                                                    viewDataBinding.edtStartAddress.setText(address);
                                                    // Ties the fetched coordinates to this text, as the
                                                    // start picker path does.
                                                    oldEdtStartStr = address.trim();
                                                }
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                ToastUtil.show(AppointSpeCallCarActivity.this, "定位失敗");
                            }
                        }
                    });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected SpeAppointCallCarViewModel getViewModel() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(SpeAppointCallCarViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_spe_call_car;
    }

    //加入 spinner
    private void initSpinner() {
        // The adapter shows these five strings. Parsing the chosen one makes quantity equal to
        // position + 1.
        spinnerList = new String[] {"1", "2", "3", "4", "5"};
        arrayAdapter = new TestArrayAdapter(this, spinnerList);
        viewDataBinding.spinnerSpeCall.setAdapter(arrayAdapter);

        viewDataBinding.spinnerSpeCall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                quantity = Integer.parseInt(spinnerList[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void callCarSuccess(CarInstantResponse carInstantResponse) {
        //隱藏載入狀態頁，顯示預約完成對話框
        showContent();
        // Builds a fresh request for the dialog, which reads all fields again and may geocode
        // again. Only appointSuccess acts, by closing this screen.
        DialogUtil.getSingleton().getAppiontFinishDialog(AppointSpeCallCarActivity.this,
                getCarBookRequest(), new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void logoutConfirm() {

                    }

                    @Override
                    public void applyBill(String invoice) {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void lostThingNote(String note) {

                    }

                    @Override
                    public void appointSuccess() {
                        finish();
                    }

                    @Override
                    public void authCodeBtnClick() {

                    }

                    @Override
                    public void driverRating(DriverRateRequest driverRateRequest) {

                    }

                    @Override
                    public void comContactUrgeCar(int contactUrgeCar) {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean commonAddressBean) {

                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO termsDataDTO) {

                    }
                });
    }

    @Override
    public CarBookRequest getCarBookRequest() {
        CarBookRequest carBookRequest = new CarBookRequest();
        // Checks run in a fixed order: date, hour, minute, quantity, then start address. The first
        // failure shows its toast and returns null. The end address is never checked and may be
        // empty.
        String date = viewDataBinding.edtSpeappointDate.getText().toString().trim();
        // The date field's placeholder text counts as no date chosen.
        if(TextUtils.isEmpty(date) || date.equals("請選擇時間")){
            ToastUtil.show(this, "請選擇預約時間");
            return null;
        }else {
            String setHour = viewDataBinding.edtSpeappointHour.getText().toString().trim();
            if(TextUtils.isEmpty(setHour)) {
                ToastUtil.show(this, "請選擇預約時間");
                return null;
            }
            String setMinute = viewDataBinding.edtSpeappointMinute.getText().toString().trim();
            if(TextUtils.isEmpty(setMinute)) {
                ToastUtil.show(this, "請輸入預約時間");
                return null;
            }
            if(quantity == 0) {
                ToastUtil.show(this, "請選擇叫車數量");
                return null;
            }
            String address = viewDataBinding.edtStartAddress.getText().toString().trim();
            if(TextUtils.isEmpty(address)){
                ToastUtil.show(this, "請輸入起點位置");
                return null;
            }
            String endAddress = viewDataBinding.edtEndAddress.getText().toString().trim();
            //設置預約的時間
            String booked_time = date + " " + setHour + ":" + setMinute;
            carBookRequest.setBooked_for(booked_time);
            //設置叫車數量
            carBookRequest.setQuantity(quantity);
            //設置起點位置、起點經緯度
            carBookRequest.setStart(address);
            // While the start text is the one its coordinates came with, they are sent as they
            // are. An edited text is forward-geocoded; the latitude/longitude fields are used only
            // if an IOException occurs. If nothing matches, they are left unset and the request
            // is still returned.
            if(address.equals(oldEdtStartStr) && (latitude != 0.0 || longitude != 0.0)) {
                carBookRequest.setLatitude(latitude);
                carBookRequest.setLongitude(longitude);
            } else {
                Geocoder geocoder = new Geocoder(this, Locale.TAIWAN);
                try {
                    // Up to five matches are requested, but only the first is used, and only if it
                    // carries both latitude and longitude.
                    List<Address> list = geocoder.getFromLocationName(address, 5);
                    if(list != null && list.size() > 0) {
                        if(list.get(0) != null) {
                            if(list.get(0).hasLatitude() && list.get(0).hasLongitude()) {
                                carBookRequest.setLatitude(list.get(0).getLatitude());
                                carBookRequest.setLongitude(list.get(0).getLongitude());
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(latitude != 0.0 && longitude != 0.0) {
                        carBookRequest.setLatitude(latitude);
                        carBookRequest.setLongitude(longitude);
                    }
                }
            }
            //設置終點位置
            carBookRequest.setDestination(endAddress);
            //設置付款方式
            carBookRequest.setPayment_method(payment_method);
            //比選是否有 殘障設備需求、後車廂物品放置、攜帶寵物、禁菸狀態
            if(viewDataBinding.cbIsHandicapable.isChecked()){
                carBookRequest.setIs_handicapable(true);
            }

            if(viewDataBinding.cbIsTrunkEmpty.isChecked()) {
                carBookRequest.setIs_trunk_empty(true);
            }

            if(viewDataBinding.cbIsPetAllowed.isChecked()) {
                carBookRequest.setIs_pet_allowed(true);
            }

            if(viewDataBinding.cbIsNonSmoking.isChecked()) {
                carBookRequest.setIs_non_smoking(true);
            }
            //設置 additionalInfo 附加資訊
            if(!TextUtils.isEmpty(viewDataBinding.edtNote.getText().toString().trim())) {
                carBookRequest.setAdditionalInfo(viewDataBinding.edtNote.getText().toString().trim());
            }
            return carBookRequest;
        }
    }

    @Override
    public String getToken() {
        //提供token給viewModel
        MMKV mmkV = MMKV.defaultMMKV();
        // Reads the "token" string from the default MMKV store. An absent or empty value shows a
        // toast and returns null.
        String token = mmkV.decodeString("token", null);
        if(TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFailure(String failureMsg) {
        // Restores the content page hidden by showLoading, then shows the failure message.
        showContent();
        ToastUtil.show(this, failureMsg);
    }
}

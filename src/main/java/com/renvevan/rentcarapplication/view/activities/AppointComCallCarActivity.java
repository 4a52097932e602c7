/*
 * Books a car for a later time: chained date and time dialogs fill the date, hour and minute
 * fields, a spinner sets the car count, a radio group sets the payment method, and the call button
 * validates the form before showing loading and calling the view model. Start and end coordinates
 * come from launch extras, results of the start and end address screens, saved home or common
 * address dialogs, or the device's last location reverse-geocoded into the start field.
 * oldEdtStartStr records which start text the stored coordinates belong to, and getCarBookRequest
 * sends those coordinates only while the field still shows that text, otherwise forward-geocoding
 * what was typed. getCarBookRequest, getToken, showFailure and callCarSuccess implement the view
 * interface this activity offers to the view model.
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
import com.renvevan.rentcarapplication.databinding.ActivityAppointCallCarBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.adapter.TestArrayAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IComAppointCallCarView;
import com.renvevan.rentcarapplication.viewmodel.ComAppointCallCarViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AppointComCallCarActivity extends MvvmBaseActivity<ActivityAppointCallCarBinding, ComAppointCallCarViewModel> implements EasyPermissions.PermissionCallbacks, IComAppointCallCarView {

    private final int PERMISSION_CODE = 4;
    /**
     * Both coarse and fine location are requested and checked together before getDeviceLocation
     * runs.
     */
    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private Location lastKnownLocation = null;                      //抓取到最新的位置
    private FusedLocationProviderClient fusedLocationProviderClient = null;                 //定位請求物件
    /**
     * Filled from launch extras by ARouter's inject in onCreate and later overwritten by every
     * start-address source; zero counts as no coordinate in onActivityResult and
     * getCarBookRequest.
     */
    @Autowired
    public double latitude = 0;
    @Autowired
    public double longitude = 0;
    @Autowired
    public String getStartAddress = null;
    @Autowired
    public double endLatitude = 0;
    @Autowired
    public double endLongitude = 0;
    @Autowired
    public String getEndAddress = null;
    /**
     * The start text that latitude and longitude came with; while the field still shows it, they
     * are sent as they are.
     */
    private String oldEdtStartStr = "";
    /**
     * Car count from the spinner; while it is 0 getCarBookRequest refuses to build a request.
     */
    private int quantity = 0;
    private String[] spinnerList = null;
    private TestArrayAdapter arrayAdapter = null;
    /**
     * Sent as the payment method; starts as "cash" and changes only through the radio group's two
     * buttons.
     */
    private String payment_method = "cash";
    /**
     * Set to the moment the activity is created and never moved here, so both pickers open at that
     * moment and getCurrentDate returns that day rather than the current one.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Null each time the date picker opens, until the user moves it; then holds a yyyy-MM-dd string.
     */
    private String date = null;
    /**
     * Last hour chosen in the time dialog, 0 to 23, because the dialog is created in 24-hour mode.
     */
    private int hour;
    private int minuteEdt;
    /**
     * Each dialog is built on first use and reused for the life of the activity.
     */
    private DatePickerDialog datePickerDialog = null;
    private TimePickerDialog timePickerDialog = null;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected ComAppointCallCarViewModel getViewModel() {
        // A provider scoped to this activity returns the same view model instance while the
        // activity's store lives, including across configuration changes.
        return new ViewModelProvider(this).get(ComAppointCallCarViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_call_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360f);
        super.onCreate(savedInstanceState);
        //改變狀態列及英色
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // Must run before initView, which reads getStartAddress and getEndAddress as filled by
        // this injection.
        ARouter.getInstance().inject(this);
        // Created before initView because initView can go straight to getDeviceLocation through
        // checkLocationPerms.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no intent leaves every field and the form unchanged.
        if (data != null) {
            switch (requestCode) {
                // Result of the start screen opened by imgChooseStart. It is accepted only when
                // the address is non-empty and both coordinates are non-zero, so a result missing
                // either coordinate, which then defaults to 0, is ignored.
                case 24:
                    double getLatitude = data.getDoubleExtra("getLatitude", 0);
                    double getLongitude = data.getDoubleExtra("getLongitude", 0);
                    String getStartAddress = data.getStringExtra("getStartAddress");
                    if (!TextUtils.isEmpty(getStartAddress) && getLatitude != 0 && getLongitude != 0) {
                        latitude = getLatitude;
                        longitude = getLongitude;
                        viewDataBinding.edtStartAddress.setText(getStartAddress);
                        // Marks the new coordinates as belonging to this text, so
                        // getCarBookRequest sends them instead of geocoding the text.
                        oldEdtStartStr = getStartAddress.trim();
                    }
                    break;
                // Result of the end screen opened by imgChooseEnd, checked the same way; no marker
                // text is kept for the end address.
                case 25:
                    double getEndLatitude = data.getDoubleExtra("getEndLatitude", 0);
                    double getEndLongitude = data.getDoubleExtra("getEndLongitude", 0);
                    String getEndAddress = data.getStringExtra("getEndAddress");
                    if (!TextUtils.isEmpty(getEndAddress) && getEndLatitude != 0 && getEndLongitude != 0) {
                        endLatitude = getEndLatitude;
                        endLongitude = getEndLongitude;
                        viewDataBinding.edtEndAddress.setText(getEndAddress);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the date zero-padded. MONTH is zero-based, hence +1, so March 5 gives "...-03-05",
     * like getTime.
     */
    public String getCurrentDate() {
        // Applied on each call, so the calendar's instant is read as a date in the device's
        // current default zone.
        calendar.setTimeZone(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 建立時間選擇器
     */
    private void initTimePicker() {
        // Built on first use starting at the calendar's hour and minute, then reused; the listener
        // set here is the only one it ever has.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    hour = hourOfDay;
                    minuteEdt = minute;
                    // date is null when the user confirmed the date dialog without moving it, so
                    // the calendar's own day from getCurrentDate is written instead.
                    if (TextUtils.isEmpty(date)) {
                        viewDataBinding.edtComappointDate.setText(getCurrentDate());
                    } else {
                        viewDataBinding.edtComappointDate.setText(date);
                    }
                    // Pads single digits, so hour 7 shows "07" and 13 stays "13";
                    // getCarBookRequest later joins these fields into "HH:mm".
                    viewDataBinding.edtComappointHour.setText((hour < 10) ? "0" + hour : hour + "");
                    viewDataBinding.edtComappointMinute.setText((minuteEdt < 10) ? "0" + minuteEdt : minuteEdt + "");
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        }
        // Avoids showing the same dialog a second time while it is already on screen.
        if (!timePickerDialog.isShowing()) {
            timePickerDialog.show();
        }
    }

    /**
     * 將日期格式化為 yyyy-MM-dd 字串
     */
    private String getTime(Date date) {
        // Uses the device's default locale, unlike getCurrentDate, which fixes Locale.US for its
        // digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 建立日期選擇器
     */
    private void initDatePicker() {
        // Built once; its picker listener and both buttons are reattached on every opening below.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(AppointComCallCarActivity.this);
        }

        // Cleared so a date chosen in an earlier opening is not reused; only a change made in this
        // opening sets it again.
        date = null;
        // Each opening resets the picker to the calendar's date, not to the date picked last time.
        datePickerDialog.getDatePicker().init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The Date constructor used here counts years from 1900 and takes a zero-based
                // month, the same base the picker gives monthOfYear, so the month passes through
                // unchanged.
                date = getTime(new Date(year - 1900, monthOfYear, dayOfMonth));
            }
        });

        // Confirming opens the time dialog; the date field is written only when a time is then
        // set, together with the hour and minute fields.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                initTimePicker();
            }
        });
        // Cancelling writes no field, though date keeps any value set while the picker was moved
        // until the next opening clears it.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
            }
        });
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    private void initView() {
        initSpinner();
        // Without a passed start address the device location fills the start field; with one, the
        // text is shown and recorded in oldEdtStartStr so the passed coordinates are trusted.
        if (TextUtils.isEmpty(this.getStartAddress)) {
            checkLocationPerms();
        } else {
            viewDataBinding.edtStartAddress.setText(this.getStartAddress);
            oldEdtStartStr = this.getStartAddress.trim();
        }
        // Only the text is shown here; the passed end coordinates are kept as injected without any
        // check.
        if (!TextUtils.isEmpty(this.getEndAddress)) {
            viewDataBinding.edtEndAddress.setText(this.getEndAddress);
        }

        viewDataBinding.edtComappointDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatePicker();
            }
        });

        // Any other checked id leaves payment_method as it was.
        viewDataBinding.rgComappointCall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_comappoint_card) {
                    payment_method = "card";
                } else if (checkedId == R.id.rb_comappoint_cash) {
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

        // Request code 24 routes the result to the start branch of onActivityResult; the current
        // start text is handed to the picker screen.
        viewDataBinding.imgChooseStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointComCallCarActivity.this, ChooseStartAddressActivity.class);
                intent.putExtra("intentFlag", "commonAppointMember");
                intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
                startActivityForResult(intent, 24);
            }
        });
        // Request code 25 routes the result to the end branch of onActivityResult.
        viewDataBinding.imgChooseEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointComCallCarActivity.this, ChooseEndAddressActivity.class);
                intent.putExtra("intentFlag", "commonAppointMember");
                intent.putExtra("endAddressStr", viewDataBinding.edtEndAddress.getText().toString());
                startActivityForResult(intent, 25);
            }
        });
        viewDataBinding.btnCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a request only to validate the form; when a field fails,
                // getCarBookRequest has already shown a toast and nothing else happens. The built
                // object is not handed to the view model here.
                CarBookRequest carBookRequest = getCarBookRequest();
                if (carBookRequest != null) {
                    setLoadSir(viewDataBinding.getRoot());
                    showLoading();
                    viewModel.initModel();
                }
            }
        });
        viewDataBinding.btnStartHomeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home addresses come from MmkvHelper; a null or empty list shows a toast instead
                // of opening the dialog.
                ArrayList<AddressBean> homeList = MmkvHelper.getInstance().getHomeAddress();
                if (homeList != null && homeList.size() != 0) {
                    DialogUtil.getSingleton().chooseStartHome(AppointComCallCarActivity.this, new IBtnClickListener() {
                        @Override
                        public void authCodeBtnClick() {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void comContactUrgeCar(int which) {

                        }

                        @Override
                        public void lostThingNote(String lostData) {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {
                            if (addressBean != null) {
                                viewDataBinding.edtStartAddress.setText(addressBean.getAddress_name());
                                oldEdtStartStr = addressBean.getAddress_name().trim();
                                latitude = addressBean.getLatitude();
                                longitude = addressBean.getLongitude();
                            }
                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void applyBill(String currentPeriod) {

                        }

                        @Override
                        public void comContactService() {

                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO data) {

                        }
                    });
                } else {
                    ToastUtil.show(AppointComCallCarActivity.this, "暫無住家地址，請先去添加");
                }
            }
        });
        viewDataBinding.btnStartComaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start home button, drawing on the saved common address list
                // instead.
                ArrayList<AddressBean> commonList = MmkvHelper.getInstance().getCommonAddress();
                if (commonList != null && commonList.size() != 0) {
                    DialogUtil.getSingleton().chooseStartCommon(AppointComCallCarActivity.this, new IBtnClickListener() {
                        @Override
                        public void authCodeBtnClick() {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void comContactUrgeCar(int which) {

                        }

                        @Override
                        public void lostThingNote(String lostData) {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {
                            if (addressBean != null) {
                                // Text, marker and coordinates are replaced together so they keep
                                // describing the same place.
                                viewDataBinding.edtStartAddress.setText(addressBean.getAddress_name());
                                oldEdtStartStr = addressBean.getAddress_name().trim();
                                latitude = addressBean.getLatitude();
                                longitude = addressBean.getLongitude();
                            }
                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void applyBill(String currentPeriod) {

                        }

                        @Override
                        public void comContactService() {

                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO data) {

                        }
                    });
                } else {
                    ToastUtil.show(AppointComCallCarActivity.this, "暫無常用地址，請先去添加");
                }
            }
        });
        viewDataBinding.btnEndComaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end dialogs change only the end text and coordinates; the start marker stays
                // untouched.
                ArrayList<AddressBean> commonList = MmkvHelper.getInstance().getCommonAddress();
                if (commonList != null && commonList.size() != 0) {
                    DialogUtil.getSingleton().chooseEndCommon(AppointComCallCarActivity.this, new IBtnClickListener() {
                        @Override
                        public void authCodeBtnClick() {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void comContactUrgeCar(int which) {

                        }

                        @Override
                        public void lostThingNote(String lostData) {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {
                            if (addressBean != null) {
                                viewDataBinding.edtEndAddress.setText(addressBean.getAddress_name());
                                endLatitude = addressBean.getLatitude();
                                endLongitude = addressBean.getLongitude();
                            }
                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void applyBill(String currentPeriod) {

                        }

                        @Override
                        public void comContactService() {

                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO data) {

                        }
                    });
                } else {
                    ToastUtil.show(AppointComCallCarActivity.this, "暫無常用地址，請先去添加");
                }
            }
        });

        viewDataBinding.btnEndHomeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<AddressBean> homeList = MmkvHelper.getInstance().getHomeAddress();
                // Same flow as the end common button, drawing on the saved home list instead.
                if (homeList != null && homeList.size() != 0) {
                    DialogUtil.getSingleton().chooseEndHome(AppointComCallCarActivity.this, new IBtnClickListener() {
                        @Override
                        public void authCodeBtnClick() {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void comContactUrgeCar(int which) {

                        }

                        @Override
                        public void lostThingNote(String lostData) {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {
                            if (addressBean != null) {
                                viewDataBinding.edtEndAddress.setText(addressBean.getAddress_name());
                                endLatitude = addressBean.getLatitude();
                                endLongitude = addressBean.getLongitude();
                            }
                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void applyBill(String currentPeriod) {

                        }

                        @Override
                        public void comContactService() {

                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO data) {

                        }
                    });
                } else {
                    ToastUtil.show(AppointComCallCarActivity.this, "暫無住家地址，請先去添加");
                }
            }
        });
    }

    /**
     * 初始化Spinner
     */
    private void initSpinner() {
        // Offers counts one to five; a position maps to its label, so position 2 gives quantity 3.
        spinnerList = new String[]{"1", "2", "3", "4", "5"};
        arrayAdapter = new TestArrayAdapter(this, spinnerList);
        viewDataBinding.spinnerComCall.setAdapter(arrayAdapter);
        viewDataBinding.spinnerComCall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every label is a digit string, so parsing cannot fail for these five entries.
                quantity = Integer.parseInt(spinnerList[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 檢查定位權限
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkLocationPerms() {
        // With both permissions held the location is fetched at once; otherwise EasyPermissions
        // asks, and after a grant it reruns this method through @AfterPermissionGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            getDeviceLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for any request code; getDeviceLocation catches the SecurityException if a needed
        // permission is still missing.
        getDeviceLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a toast; the start field stays empty until the user types or picks an address.
        ToastUtil.show(this, "請打開位置權限");
    }

    /**
     * 請求權限的結果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 抓取裝置定位位置
     */
    private void getDeviceLocation() {
        try {
            // The last known location is a cached fix and may complete with a null result, in
            // which case nothing on the form changes.
            Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
            // A listener tied to this activity runs on the main thread and is dropped when the
            // activity stops.
            locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        lastKnownLocation = task.getResult();
                        if (lastKnownLocation != null) {
                            // Coordinates are stored before geocoding, so they stay even if
                            // geocoding fails, while oldEdtStartStr keeps its old text and a typed
                            // start is then geocoded at booking.
                            latitude = lastKnownLocation.getLatitude();
                            longitude = lastKnownLocation.getLongitude();
                            Locale locale = Locale.TAIWAN;
                            Geocoder geocoder = new Geocoder(AppointComCallCarActivity.this, locale);
                            try {
                                List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                                if (list != null && list.size() > 0) {
                                    if (list.get(0) != null && !TextUtils.isEmpty(list.get(0).getAddressLine(0))) {
                                        String address = list.get(0).getAddressLine(0);
                                        // Keeps only the part before the first space; a line with
                                        // no space stays whole.
                                        address = address.split(" ")[0];
                                        viewDataBinding.edtStartAddress.setText(address);
                                        // Marks the device coordinates as belonging to the text
                                        // just written.
                                        oldEdtStartStr = address.trim();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.show(AppointComCallCarActivity.this, "定位失敗");
                    }
                }
            });
        } catch (SecurityException e) {
            // Thrown when location permission is missing; it is only logged and the start field
            // stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public CarBookRequest getCarBookRequest() {
        CarBookRequest carBookRequest = new CarBookRequest();
        // Checks run in order and stop at the first failure with a toast: date (empty or still the
        // placeholder), hour, minute, quantity, then start text. The destination is never required
        // and may be sent empty.
        String bookUseDate = viewDataBinding.edtComappointDate.getText().toString().trim();
        if (TextUtils.isEmpty(bookUseDate) || bookUseDate.equals("請選擇時間")) {
            ToastUtil.show(this, "請選擇預約時間");
            return null;
        }
        String bookUseHour = viewDataBinding.edtComappointHour.getText().toString().trim();
        if (TextUtils.isEmpty(bookUseHour)) {
            ToastUtil.show(this, "請選擇預約時間");
            return null;
        }
        String bookUseMinute = viewDataBinding.edtComappointMinute.getText().toString().trim();
        if (TextUtils.isEmpty(bookUseMinute)) {
            ToastUtil.show(this, "請選擇預約時間");
            return null;
        }
        if (this.quantity == 0) {
            ToastUtil.show(this, "請選擇叫車數量");
            return null;
        }
        String startAddressStr = viewDataBinding.edtStartAddress.getText().toString().trim();
        if (TextUtils.isEmpty(startAddressStr)) {
            ToastUtil.show(this, "請輸入起點位置");
            return null;
        }
        String toAddressStr = viewDataBinding.edtEndAddress.getText().toString().trim();
        // Combines the date and time fields, e.g. "<date> 07:05". The date part is zero-padded
        // whether it comes from the picker or falls back to getCurrentDate.
        carBookRequest.setBooked_for(bookUseDate + " " + bookUseHour + ":" + bookUseMinute);
        carBookRequest.setQuantity(quantity);
        carBookRequest.setStart(startAddressStr);
        // Stored coordinates are sent only while the start text equals the text they came with and
        // at least one of them is non-zero; otherwise the typed text is geocoded.
        if (startAddressStr.equals(oldEdtStartStr) && (latitude != 0.0 || longitude != 0.0)) {
            carBookRequest.setLatitude(latitude);
            carBookRequest.setLongitude(longitude);
        } else {
            Locale locale = Locale.TAIWAN;
            Geocoder geocoder = new Geocoder(AppointComCallCarActivity.this, locale);
            try {
                // An edited start text is forward-geocoded, using the first of up to five matches.
                // The latitude and longitude fields are used only on an IOException. With no
                // match, the request carries no coordinates.
                List<Address> list = geocoder.getFromLocationName(startAddressStr, 5);
                if (list != null && list.size() > 0) {
                    if (list.get(0) != null && list.get(0).hasLatitude() && list.get(0).hasLongitude()) {
                        carBookRequest.setLatitude(list.get(0).getLatitude());
                        carBookRequest.setLongitude(list.get(0).getLongitude());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // This fallback needs both coordinates non-zero, unlike the check above, where
                // either one is enough.
                if (latitude != 0.0 && longitude != 0.0) {
                    carBookRequest.setLatitude(latitude);
                    carBookRequest.setLongitude(longitude);
                }
            }
        }
        carBookRequest.setDestination(toAddressStr);
        carBookRequest.setPayment_method(this.payment_method);
        // Each option is set only when its box is checked; an unchecked box leaves the request's
        // own default.
        if (viewDataBinding.cbIsHandicapable.isChecked()) {
            carBookRequest.setIs_handicapable(true);
        }
        if (viewDataBinding.cbIsTrunkEmpty.isChecked()) {
            carBookRequest.setIs_trunk_empty(true);
        }
        if (viewDataBinding.cbIsPetAllowed.isChecked()) {
            carBookRequest.setIs_pet_allowed(true);
        }
        if (viewDataBinding.cbIsNonSmoking.isChecked()) {
            carBookRequest.setIs_non_smoking(true);
        }
        String additionalInfo = viewDataBinding.edtNote.getText().toString().trim();
        // An empty note leaves additionalInfo unset rather than sending an empty string.
        if (!TextUtils.isEmpty(additionalInfo)) {
            carBookRequest.setAdditionalInfo(additionalInfo);
        }
        return carBookRequest;
    }

    @Override
    public String getToken() {
        // Read from the default MMKV store; a missing or empty token shows a toast and returns
        // null.
        String tokenStr = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(tokenStr)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return tokenStr;
    }

    @Override
    public void showFailure(String msg) {
        // Replaces the loading view started by the call button with the content, then shows msg.
        showContent();
        ToastUtil.show(this, msg);
    }

    @Override
    public void callCarSuccess(CarInstantResponse carInstantResponse) {
        showContent();
        // The request is rebuilt from the form as it stands now, rerunning validation and any
        // geocoding; if a field no longer passes, a toast appears and null is passed to the
        // dialog.
        DialogUtil.getSingleton().getAppiontFinishDialog(this, getCarBookRequest(), new IBtnClickListener() {
            @Override
            public void authCodeBtnClick() {

            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }

            @Override
            public void appointSuccess() {
                // Closing this activity is the only action taken from the finish dialog.
                finish();
            }

            @Override
            public void comContactUrgeCar(int which) {

            }

            @Override
            public void lostThingNote(String lostData) {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {
            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void applyBill(String currentPeriod) {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void cancelCallCar() {

            }

            @Override
            public void onDialogClose() {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO data) {

            }
        });
    }
}

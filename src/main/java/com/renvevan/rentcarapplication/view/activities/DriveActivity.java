/*
 * Screen for requesting a driver for the user's own car: it collects a pickup address,
 * destination, plate number, payment method, note and taxi-card flag. Starting values come from
 * ARouter-injected extras, then from the first cached CarDriveBean in MmkvHelper. If there is
 * still no start address, the device's last location is reverse-geocoded into the pickup field.
 * Request codes 29 and 30 return addresses picked in the chooser activities. The call button
 * validates through getDriveCarRequest before viewModel.initModel runs. callCarSuccess and
 * showFailure both open /call/callCarResult with caseFlag 5 and close this screen.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.BR;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityDriveBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CarDriveBean;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;
import com.renvevan.rentcarapplication.model.bean.ExtraTitleType;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.model.utils.CLLog;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.FunctionUtils;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IDriveCarView;
import com.renvevan.rentcarapplication.viewmodel.DriveCarViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 本車接送。
 */
@Route(path = "/call/driveCallCar")
public class DriveActivity extends MvvmBaseActivity<ActivityDriveBinding, DriveCarViewModel> implements IDriveCarView, EasyPermissions.PermissionCallbacks {

    private final int PERMISSION_CODE = 0x04;

    /**
     * hasPermissions only returns true when both location permissions are held.
     */
    String[] perms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private Location lastKnownLocation = null;
    private FusedLocationProviderClient fusedLocationProviderClient = null;
    /**
     * Written on the reverse-geocoding thread and then read inside the runOnUiThread block that
     * fills the pickup field.
     */
    private String addressStr = null;

    /**
     * Not used on this screen except to pass unchanged to the result page.
     */
    @Autowired
    public String loginFlag;
    /**
     * A value of 0.0 means "no coordinates". getDriveCarRequest treats latitude and longitude both
     * being 0.0 as missing.
     */
    @Autowired
    public double latitude = 0.0;
    @Autowired
    public double longitude = 0.0;
    /**
     * When this is empty at initView, the current device location is used as the start.
     */
    @Autowired
    public String getStartAddress = null;
    /**
     * The start-address text that latitude/longitude belong to. If the text typed in the pickup
     * field still equals this, the stored coordinates are sent. Otherwise the text is geocoded
     * again.
     */
    private String oldEdtStartStr = "";
    @Autowired
    public double endLatitude = 0.0;
    @Autowired
    public double endLongitude = 0.0;
    @Autowired
    public String getEndAddress = null;

    /**
     * Set only by the paymentType observer; this is the value put into the request.
     */
    private String payment_method = null;
    /**
     * Taken from the cached request first, and replaced by the member profile name when that
     * loads.
     */
    private String memName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Must run before the cached-bean block below, so that cached values overwrite the
        // injected extras and not the other way round.
        ARouter.getInstance().inject(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Only the first cached entry is used; a null or empty list leaves the injected values in
        // place.
        if (MmkvHelper.getInstance().getDriveCallCarBean() != null && MmkvHelper.getInstance().getDriveCallCarBean().size() > 0) {
            CarDriveBean carDriveBean = MmkvHelper.getInstance().getDriveCallCarBean().get(0);
            if (carDriveBean != null) {
                setDriveCallCarRequest(carDriveBean);
            }
        }
        this.initView();
    }

    /**
     * Restores a previous request into the form and fields. Only the destination text is restored;
     * endLatitude/endLongitude keep their injected values. The taxi-card box is only ever checked
     * here, never cleared.
     */
    private void setDriveCallCarRequest(CarDriveBean carDriveBean) {
        viewDataBinding.edtStartAddress.setText(carDriveBean.getAwaited_address());
        // oldEdtStartStr is not set here; initView does it afterwards from getStartAddress, so
        // these coordinates count as matching the restored text.
        getStartAddress = carDriveBean.getAwaited_address();
        latitude = carDriveBean.getLatitude();
        longitude = carDriveBean.getLongitude();
        if (!TextUtils.isEmpty(carDriveBean.getPayment_method())) {
            // The stored string is compared with the enum names; an unknown or empty value leaves
            // the payment unselected.
            if (carDriveBean.getPayment_method().equals(PaymentType.cash.name())) {
                viewModel.onPaymentCash();
            } else if (carDriveBean.getPayment_method().equals(PaymentType.card.name())) {
                viewModel.onPaymentCard();
            } else if (carDriveBean.getPayment_method().equals(PaymentType.voucher.name())) {
                viewModel.onPaymentVoucher();
            }
        }
        viewDataBinding.edtEndAddress.setText(carDriveBean.getDestination());
        if (carDriveBean.isIs_taxi_card()) {
            viewDataBinding.cbIsTaxiCard.setChecked(true);
        }
        if (!TextUtils.isEmpty(carDriveBean.getAdditional_info())) {
            viewDataBinding.edtNote.setText(carDriveBean.getAdditional_info());
        }
        if (!TextUtils.isEmpty(carDriveBean.getPlate_number())) {
            viewDataBinding.plateNumber.setText(carDriveBean.getPlate_number());
        }
        if (!TextUtils.isEmpty(carDriveBean.getName())) {
            memName = carDriveBean.getName();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drive;
    }

    @Override
    protected DriveCarViewModel getViewModel() {
        return new ViewModelProvider(this).get(DriveCarViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Receives results from the two address choosers started in initView. A result is ignored
     * unless the address is non-empty and neither coordinate is 0.0. For example, latitude 25.03
     * with longitude 0.0 is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 29:
                    double startLat = data.getDoubleExtra("getLatitude", 0.0);
                    double startLong = data.getDoubleExtra("getLongitude", 0.0);
                    String startAddressStr = data.getStringExtra("getStartAddress");
                    if (!TextUtils.isEmpty(startAddressStr) && startLat != 0.0 && startLong != 0.0) {
                        //更新起點資訊
                        latitude = startLat;
                        longitude = startLong;
                        // Ties the new coordinates to this exact text, so they are reused as long
                        // as the user doesn't edit the field.
                        oldEdtStartStr = startAddressStr;
                        viewDataBinding.edtStartAddress.setText(startAddressStr);
                    }
                    break;
                case 30:
                    double endLat = data.getDoubleExtra("getEndLatitude", 0.0);
                    double endLong = data.getDoubleExtra("getEndLongitude", 0.0);
                    String endAddressStr = data.getStringExtra("getEndAddress");
                    if (!TextUtils.isEmpty(endAddressStr) && endLat != 0.0 && endLong != 0.0) {
                        //更新終點資訊
                        endLatitude = endLat;
                        endLongitude = endLong;
                        viewDataBinding.edtEndAddress.setText(endAddressStr);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows loading while member info loads; getMemInfoSuccess later calls showContent.
     */
    private void initView() {
        setLoadSir(viewDataBinding.getRoot());
        showLoading();
        viewModel.initMemInfoModel();
        //檢查起點地址是否存在
        if (TextUtils.isEmpty(getStartAddress)) {
            //取得目前位置作為起點
            checkLocationPerms();
        } else {
            //設置此頁按下定位按鈕後的顯示字串方便後續判斷使用
            viewDataBinding.edtStartAddress.setText(getStartAddress);
            // Marks the injected or restored start text as matching latitude/longitude, so an
            // unedited field skips geocoding.
            oldEdtStartStr = getStartAddress;
        }
        if (!TextUtils.isEmpty(getEndAddress)) {
            viewDataBinding.edtEndAddress.setText(getEndAddress);
        }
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
        viewDataBinding.imgNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getSingleton().cancelAllDialog();
                DialogUtil.getSingleton().getDriveNoticeDialog(DriveActivity.this);
            }
        });
        viewDataBinding.txtNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getSingleton().cancelAllDialog();
                DialogUtil.getSingleton().getDriveNoticeDialog(DriveActivity.this);
            }
        });
        // Toggles between the payment and note tabs: the selected button gets the filled
        // background and white text, and only its panel is visible.
        viewModel.extraType.observe(this, new Observer<ExtraTitleType>() {
            @Override
            public void onChanged(ExtraTitleType extraTitleType) {
                if (extraTitleType.name() == ExtraTitleType.payment.name()) {
                    viewDataBinding.btnPayment.setBackgroundResource(R.drawable.shape_extra_d);
                    viewDataBinding.btnPayment.setTextColor(getColor(R.color.white));
                    viewDataBinding.llPayment.setVisibility(View.VISIBLE);
                    viewDataBinding.btnNote.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnNote.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llNote.setVisibility(View.GONE);
                } else if (extraTitleType.name() == ExtraTitleType.note.name()) {
                    viewDataBinding.btnPayment.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnPayment.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llPayment.setVisibility(View.GONE);
                    viewDataBinding.btnNote.setBackgroundResource(R.drawable.shape_extra_d);
                    viewDataBinding.btnNote.setTextColor(getColor(R.color.white));
                    viewDataBinding.llNote.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.onPaymentClick();
        // LiveData passes its current value to a new observer, so a payment restored by
        // setDriveCallCarRequest before initView still reaches payment_method and the button
        // highlight.
        viewModel.paymentType.observe(this, new Observer<PaymentType>() {
            @Override
            public void onChanged(PaymentType paymentType) {
                if (paymentType.name() == PaymentType.cash.name()) {
                    payment_method = PaymentType.cash.name();
                    viewDataBinding.btnPaymentCash.setBackgroundResource(R.drawable.shape_payment_d);
                    viewDataBinding.btnPaymentCard.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentVoucher.setBackgroundResource(R.drawable.shape_payment_n);
                } else if (paymentType.name() == PaymentType.card.name()) {
                    payment_method = PaymentType.card.name();
                    viewDataBinding.btnPaymentCash.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentCard.setBackgroundResource(R.drawable.shape_payment_d);
                    viewDataBinding.btnPaymentVoucher.setBackgroundResource(R.drawable.shape_payment_n);
                } else if (paymentType.name() == PaymentType.voucher.name()) {
                    payment_method = PaymentType.voucher.name();
                    viewDataBinding.btnPaymentCash.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentCard.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentVoucher.setBackgroundResource(R.drawable.shape_payment_d);
                }
            }
        });
        viewDataBinding.imgChooseStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text and coordinates so the chooser can start from them. The
                // result returns with request code 29.
                Intent intent = new Intent(DriveActivity.this, ChooseStartAddressActivity.class);
                intent.putExtra("intentFlag", "driveCarStartAddress");
                intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
                intent.putExtra("startAddressStrLat", latitude);
                intent.putExtra("startAddressStrLong", longitude);
                startActivityForResult(intent, 29);
            }
        });
        viewDataBinding.imgChooseEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start chooser, but returns with request code 30.
                Intent intent = new Intent(DriveActivity.this, ChooseEndAddressActivity.class);
                intent.putExtra("intentFlag", "driveCarEndAddress");
                intent.putExtra("endAddressStr", viewDataBinding.edtEndAddress.getText().toString());
                intent.putExtra("endAddressStrLat", endLatitude);
                intent.putExtra("endAddressStrLong", endLongitude);
                startActivityForResult(intent, 30);
            }
        });
        //點擊叫車
        viewDataBinding.btnCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //檢查必填欄位
                if (getDriveCarRequest() != null) {
                    // The request built by getDriveCarRequest is used here only as a validation
                    // check and then discarded. It is built again, including any geocoding, each
                    // time getDriveCarRequest is called, for example in callCarSuccess.
                    setLoadSir(viewDataBinding.getRoot());
                    showLoading();
                    viewModel.initModel();
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Restores the content view, shows the error as a toast, then opens the result page with the
     * error text, null requests and caseFlag 5, and closes this screen.
     */
    @Override
    public void showFailure(String errStr) {
        showContent();
        ToastUtil.show(this, errStr);
        ARouter.getInstance().build("/call/callCarResult")
                .withString("error", errStr)
                .withObject("request", null)
                .withObject("answerRequest", null)
                .withObject("driveRequest", null)
                .withString("loginFlag", loginFlag)
                .withInt("caseFlag", 5)
                .navigation(this);
        finish();
    }

    /**
     * Opens the result page with the response data and a freshly rebuilt drive request, then
     * closes this screen.
     */
    @Override
    public void callCarSuccess(CarInstantResponse carInstantResponse) {
        showContent();
        ARouter.getInstance().build("/call/callCarResult")
                .withObject("data", carInstantResponse.getData())
                .withObject("request", null)
                .withObject("answerRequest", null)
                .withObject("driveRequest", getDriveCarRequest())
                .withString("loginFlag", loginFlag)
                .withInt("caseFlag", 5)
                .navigation(this);
        finish();
    }

    @Override
    public void getMemInfoSuccess(MemProfileResponse memProfileResponse) {
        showContent();
        // A response without data leaves memName as it was, for example the name restored from the
        // cached request.
        if (memProfileResponse.getData() != null) {
            memName = memProfileResponse.getData().getName();
        }
    }

    /**
     * Validates fields in a fixed order: pickup address, plate number, then payment. It returns
     * null after a toast on the first missing one. Payment is checked through
     * viewModel.paymentType, but the value sent is payment_method from the observer. Destination
     * and note are optional.
     */
    @Override
    public DriveCarRequest getDriveCarRequest() {
        DriveCarRequest driveCarRequest = new DriveCarRequest();
        String startAddress = viewDataBinding.edtStartAddress.getText().toString().trim();
        if (TextUtils.isEmpty(startAddress)) {
            ToastUtil.show(this, "請輸入上車點");
            return null;
        }
        String plate_number = viewDataBinding.plateNumber.getText().toString().trim();
        if (TextUtils.isEmpty(plate_number)) {
            ToastUtil.show(this, "請輸入車牌號碼");
            return null;
        }
        if (viewModel.paymentType.getValue() == null) {
            ToastUtil.show(this, "請選擇付款方式");
            return null;
        }
        driveCarRequest.setAwaited_address(startAddress);
        // Example: after location lookup, oldEdtStartStr is "台北市中正區..." with latitude 25.04. If
        // the field is unchanged, 25.04 is sent. If the user edits it, the new text is geocoded
        // and the first of up to five matches is used.
        if (oldEdtStartStr.equals(startAddress)) {
            //地址內容未改變
            CLLog.logD("起點位置内容未改變");
            // Unchanged text but no stored coordinates: for example, the start came from a cached
            // request or extras without a position.
            if (latitude == 0.0 && longitude == 0.0) {
                //經緯度不存在
                Geocoder geocoder = new Geocoder(DriveActivity.this, Locale.TAIWAN);
                try {
                    List<Address> addressT = geocoder.getFromLocationName(startAddress, 5);
                    // If no match has both coordinates, the request's latitude and longitude are
                    // never set.
                    if (addressT != null && addressT.size() > 0 && addressT.get(0) != null && addressT.get(0).hasLatitude() && addressT.get(0).hasLongitude()) {
                        driveCarRequest.setLatitude(addressT.get(0).getLatitude());
                        driveCarRequest.setLongitude(addressT.get(0).getLongitude());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a geocoder I/O failure the stored coordinates are sent as they are, even
                    // if they are 0.0.
                    driveCarRequest.setLatitude(latitude);
                    driveCarRequest.setLongitude(longitude);
                }
            } else {
                driveCarRequest.setLatitude(latitude);
                driveCarRequest.setLongitude(longitude);
            }
        } else {
            //地址內容已變更
            CLLog.logD("起點位置内容改變");
            //使用地址尋找經緯度
            Geocoder geocoder = new Geocoder(DriveActivity.this, Locale.TAIWAN);
            try {
                List<Address> addressT = geocoder.getFromLocationName(startAddress, 5);
                if (addressT != null && addressT.size() > 0 && addressT.get(0) != null && addressT.get(0).hasLatitude() && addressT.get(0).hasLongitude()) {
                    driveCarRequest.setLatitude(addressT.get(0).getLatitude());
                    driveCarRequest.setLongitude(addressT.get(0).getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a geocoder failure the stored coordinates are sent, and they may belong to
                // the previous text of the field.
                driveCarRequest.setLatitude(latitude);
                driveCarRequest.setLongitude(longitude);
            }
        }
        driveCarRequest.setDestination(viewDataBinding.edtEndAddress.getText().toString().trim());
        driveCarRequest.setPayment_method(payment_method);
        driveCarRequest.setPlate_number(plate_number);
        // The flag is only set when the box is checked, so an unchecked box leaves
        // DriveCarRequest's own default.
        if (viewDataBinding.cbIsTaxiCard.isChecked()) {
            driveCarRequest.setIs_taxi_card(true);
        }
        if (!TextUtils.isEmpty(viewDataBinding.edtNote.getText().toString().trim())) {
            driveCarRequest.setAdditional_info(viewDataBinding.edtNote.getText().toString().trim());
        }
        // May be null if neither the cached request nor the member profile supplied a name.
        driveCarRequest.setName(memName);
        return driveCarRequest;
    }

    /**
     * Reads the saved login token from the default MMKV store. When it is missing or empty, the
     * user sees a toast and null is returned.
     */
    @Override
    public String getToken() {
        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        } else {
            return token;
        }
    }

    /**
     * Gets the location right away when both permissions are held. Otherwise it asks for them, and
     * the EasyPermissions callbacks continue the flow.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkLocationPerms() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            getDeviceLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        getDeviceLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.show(this, "請打開位置權限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Uses the fused provider's last known location, not a fresh fix. A null result, such as when
     * the device has no cached fix, leaves the fields unchanged and shows nothing. Reverse
     * geocoding runs on a new thread because Geocoder blocks; UI updates go back through
     * runOnUiThread.
     */
    private void getDeviceLocation() {
        try {
            Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        lastKnownLocation = task.getResult();
                        if (lastKnownLocation != null) {
                            // The coordinates are stored before geocoding, so they stay set even
                            // if the lookup later fails and the field stays empty.
                            latitude = lastKnownLocation.getLatitude();
                            longitude = lastKnownLocation.getLongitude();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Geocoder geocoder = new Geocoder(DriveActivity.this, Locale.TAIWAN);
                                    try {
                                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                        if (addresses != null && addresses.size() > 0 && addresses.get(0) != null) {
                                            // 建立字串顯示地址
                                            addressStr = addresses.get(0).getAddressLine(0);
                                            if (!TextUtils.isEmpty(addressStr)) {
                                                // Removes a leading three-digit postal code, then a
                                                // leading province or country prefix. Example:
                                                // "100台灣省台北市..." loses "100" (it passes isInteger),
                                                // then "台灣省", leaving "台北市...".
                                                String postCode = addressStr.substring(0, 3);
                                                if (!TextUtils.isEmpty(postCode)) {
                                                    if (FunctionUtils.isInteger(postCode)) {
                                                        addressStr = addressStr.substring(3);
                                                    }
                                                }
                                                // The three-character province form is checked
                                                // first, so the shorter two-character prefix only
                                                // applies when the province form is absent.
                                                if (addressStr.startsWith("台灣省") || addressStr.startsWith("台湾省")) {
                                                    addressStr = addressStr.substring(3);
                                                } else {
                                                    if (addressStr.startsWith("台灣") || addressStr.startsWith("台湾")) {
                                                        addressStr = addressStr.substring(2);
                                                    }
                                                }
                                            }
                                            //此頁按下定位按鈕之字串
                                            oldEdtStartStr = addressStr == null ? "" : addressStr;
                                            // oldEdtStartStr is set before the text is posted, so
                                            // the field text and the stored coordinates match when
                                            // getDriveCarRequest compares them.
                                            DriveActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    viewDataBinding.edtStartAddress.setText(addressStr);
                                                }
                                            });
                                        } else {
                                            DriveActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.show(DriveActivity.this, "定位失敗");
                                                }
                                            });
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        DriveActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(DriveActivity.this, "定位失敗");
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    } else {
                        ToastUtil.show(DriveActivity.this, "定位失敗");
                    }
                }
            });
        } catch (SecurityException e) {
            // Thrown by getLastLocation when location permission is missing; it is only logged,
            // and the user sees no message.
            e.printStackTrace();
        }
    }

}

/*
 * Screen for requesting a taxi right away: it collects a pickup address, destination, plate
 * number, payment method, car type and note, and hands submission to AnswerCarViewModel, which
 * reports back through the IAnswerCarView callbacks. onCreate injects route extras, restores the
 * first saved CarAnswerBean if there is one, and initView then wires listeners and LiveData
 * observers. The pickup coordinates in latitude/longitude are reused only while the pickup text
 * still equals oldEdtStartStr; otherwise the text is geocoded. A success, or a failure with the
 * checked prefix, opens /call/callCarResult with caseFlag 4 and finishes this screen.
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
import android.widget.RadioGroup;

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
import com.renvevan.rentcarapplication.databinding.ActivityAnswerBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.CarAnswerBean;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.ExtraTitleType;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.PaymentType;
import com.renvevan.rentcarapplication.model.utils.CLLog;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.FunctionUtils;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IAnswerCarView;
import com.renvevan.rentcarapplication.viewmodel.AnswerCarViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 即時叫車
 */
@Route(path = "/call/answerCallCar")
public class AnswerActivity extends MvvmBaseActivity<ActivityAnswerBinding, AnswerCarViewModel> implements IAnswerCarView, EasyPermissions.PermissionCallbacks {

    private final int PERMISSION_CODE = 4;
    /**
     * EasyPermissions.hasPermissions passes only when both of these are held.
     */
    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Created in onCreate; getDeviceLocation reads the last known location through it.
     */
    private FusedLocationProviderClient fusedLocationProviderClient = null;
    /**
     * Written by the reverse-geocoding thread, then read by the UI runnable that puts it into the
     * pickup field.
     */
    private String addressStr = null;
    /**
     * The pickup text whose coordinates are held in latitude/longitude. getAnswerCarRequest
     * compares the current text with it to choose between reusing those coordinates and geocoding
     * the text. Set by initView from a route or saved address, by the reverse-geocoding thread and
     * by the start chooser result.
     */
    private String oldEdtStartStr = "";

    /**
     * Filled by ARouter.inject in onCreate and passed on unchanged to the result route in both
     * outcomes.
     */
    @Autowired(name = "loginFlag")
    public String loginFlag;
    //開始
    @Autowired(name = "getLatitude")
    public double latitude = 0.0;
    /**
     * With latitude, 0.0 in both means no known pickup coordinates, and getAnswerCarRequest then
     * geocodes the unchanged text.
     */
    @Autowired(name = "getLongitude")
    public double longitude = 0.0;
    @Autowired(name = "getStartAddress")
    public String getStartAddress;

    //結束
    @Autowired(name = "getEndLatitude")
    public double endLatitude = 0.0;
    /**
     * The end coordinates are only written by the end chooser result and sent back to that
     * chooser; the request built here carries the destination as text alone.
     */
    @Autowired(name = "getEndLongitude")
    public double endLongitude = 0.0;
    @Autowired(name = "getEndAddress")
    public String getEndAddress;

    /**
     * payment_method holds the PaymentType name set by the paymentType observer; memName comes
     * from a saved bean or the member profile; car_type holds the label string of the checked
     * car-type button, not its id.
     */
    private String payment_method = null;
    private String memName = null;
    private String car_type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate; viewDataBinding and viewModel are only used after that
        // call.
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Must run before the saved bean and initView read the @Autowired fields. A saved bean
        // then overwrites the injected pickup address and coordinates.
        ARouter.getInstance().inject(this);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Only the first saved bean is restored. Without one, the first car type is checked and
        // car_type set directly, because the radio-group listener is attached later in initView
        // and does not see this change.
        if( MmkvHelper.getInstance().getAnswerCallCarBean() != null &&
                MmkvHelper.getInstance().getAnswerCallCarBean().size() > 0 ) {
            CarAnswerBean bean = MmkvHelper.getInstance().getAnswerCallCarBean().get(0);
            if( bean != null ) {
                setAnswerCallCarRequest(bean);
            } else {
                viewDataBinding.rbCc01.setChecked(true);
                car_type = getString(R.string.answer_cc_01);
            }
        } else {
            viewDataBinding.rbCc01.setChecked(true);
            car_type = getString(R.string.answer_cc_01);
        }
        initView();
    }

    /**
     * Refills the form from a saved request. Payment goes through the view model, so the
     * paymentType observer attached in initView later sets payment_method and the button styles.
     * An unknown payment string leaves payment alone, and an unmatched car type leaves car_type
     * null, since onCreate sets no default on this path.
     */
    private void setAnswerCallCarRequest(CarAnswerBean bean) {
        viewDataBinding.edtStartAddress.setText(bean.getAwaited_address());
        // Copied into getStartAddress so initView records it in oldEdtStartStr, which keeps the
        // saved latitude and longitude in use for the request.
        getStartAddress = bean.getAwaited_address();
        latitude = bean.getLatitude();
        longitude = bean.getLongitude();

        if( !TextUtils.isEmpty(bean.getPayment_method()) ) {
            if( bean.getPayment_method().equals("cash") ) {
                viewModel.onPaymentCash();
            } else if( bean.getPayment_method().equals("card") ) {
                viewModel.onPaymentCard();
            } else if( bean.getPayment_method().equals("voucher") ) {
                viewModel.onPaymentVoucher();
            }
        }

        viewDataBinding.edtEndAddress.setText(bean.getDestination());

        if( bean.isIs_taxi_card() )
            viewDataBinding.cbIsTaxiCard.setChecked(true);

        if( !TextUtils.isEmpty(bean.getAdditional_info()) )
            viewDataBinding.edtNote.setText(bean.getAdditional_info());

        if( !TextUtils.isEmpty(bean.getPlate_number()) )
            viewDataBinding.plateNumber.setText(bean.getPlate_number());

        if( !TextUtils.isEmpty(bean.getCar_type()) ) {
            if(bean.getCar_type().equals(getString(R.string.answer_cc_01))) {
                viewDataBinding.rbCc01.setChecked(true);
                car_type = getString(R.string.answer_cc_01);
            } else if(bean.getCar_type().equals(getString(R.string.answer_cc_02))) {
                viewDataBinding.rbCc02.setChecked(true);
                car_type = getString(R.string.answer_cc_02);
            } else if(bean.getCar_type().equals(getString(R.string.answer_cc_03))) {
                viewDataBinding.rbCc03.setChecked(true);
                car_type = getString(R.string.answer_cc_03);
            } else if(bean.getCar_type().equals(getString(R.string.answer_cc_04))) {
                viewDataBinding.rbCc04.setChecked(true);
                car_type = getString(R.string.answer_cc_04);
            } else if(bean.getCar_type().equals(getString(R.string.answer_cc_05))) {
                viewDataBinding.rbCc05.setChecked(true);
                car_type = getString(R.string.answer_cc_05);
            }
        }

        if( !TextUtils.isEmpty(bean.getName()) ) {
            memName = bean.getName();
        }
    }

    private void initView() {
        setLoadSir(viewDataBinding.getRoot());
        // The loading layer stays until a view-model callback such as getMemInfoSuccess or
        // showFailure calls showContent.
        showLoading();

        viewModel.initMemInfoModel();

        // With no pickup from the route or a saved bean, the device location fills it; otherwise
        // the given text is recorded as matching the current coordinates.
        if( TextUtils.isEmpty(getStartAddress) ) {
            checkLocationPerms();
        } else {
            viewDataBinding.edtStartAddress.setText(getStartAddress);
            oldEdtStartStr = getStartAddress;
        }

        if( !TextUtils.isEmpty(getEndAddress) ) {
            viewDataBinding.edtEndAddress.setText(getEndAddress);
        }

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

        viewDataBinding.imgNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getSingleton().cancelAllDialog();
                // battery_boost_price is still 0 if getMemInfoSuccess has not run yet.
                DialogUtil.getSingleton().getAnswerNoticeDialog(AnswerActivity.this, battery_boost_price);
            }
        });

        // Shows exactly one of the payment, note and car-type panels and marks its tab with
        // shape_extra_d and white text; the other two tabs get shape_extra_n and their panels are
        // hidden.
        viewModel.extraType.observe(this, new Observer<ExtraTitleType>() {
            @Override
            public void onChanged(ExtraTitleType extraTitleType) {
                if( extraTitleType.name() == ExtraTitleType.payment.name() ) {
                    viewDataBinding.btnPayment.setBackgroundResource(R.drawable.shape_extra_d);
                    viewDataBinding.btnPayment.setTextColor(getColor(R.color.white));
                    viewDataBinding.llPayment.setVisibility(View.VISIBLE);

                    viewDataBinding.btnNote.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnNote.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llNote.setVisibility(View.GONE);

                    viewDataBinding.btnCarCccount.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnCarCccount.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llCcCount.setVisibility(View.GONE);
                } else if( extraTitleType.name() == ExtraTitleType.note.name() ) {
                    viewDataBinding.btnPayment.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnPayment.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llPayment.setVisibility(View.GONE);

                    viewDataBinding.btnNote.setBackgroundResource(R.drawable.shape_extra_d);
                    viewDataBinding.btnNote.setTextColor(getColor(R.color.white));
                    viewDataBinding.llNote.setVisibility(View.VISIBLE);

                    viewDataBinding.btnCarCccount.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnCarCccount.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llCcCount.setVisibility(View.GONE);
                } else if( extraTitleType.name() == ExtraTitleType.ccCount.name() ) {
                    viewDataBinding.btnPayment.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnPayment.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llPayment.setVisibility(View.GONE);

                    viewDataBinding.btnNote.setBackgroundResource(R.drawable.shape_extra_n);
                    viewDataBinding.btnNote.setTextColor(getColor(R.color.extra_title));
                    viewDataBinding.llNote.setVisibility(View.GONE);

                    viewDataBinding.btnCarCccount.setBackgroundResource(R.drawable.shape_extra_d);
                    viewDataBinding.btnCarCccount.setTextColor(getColor(R.color.white));
                    viewDataBinding.llCcCount.setVisibility(View.VISIBLE);
                }
            }
        });

        // Called before the payment observer is attached; LiveData still delivers its latest value
        // once observing starts, so a value set here or in setAnswerCallCarRequest reaches the
        // observer.
        viewModel.onPaymentClick();
        viewModel.paymentType.observe(this, new Observer<PaymentType>() {
            @Override
            public void onChanged(PaymentType paymentType) {
                // Keeps payment_method equal to the selected PaymentType name and marks only that
                // button with shape_payment_d.
                if( paymentType.name() == PaymentType.cash.name() ) {
                    payment_method = PaymentType.cash.name();
                    viewDataBinding.btnPaymentCash.setBackgroundResource(R.drawable.shape_payment_d);
                    viewDataBinding.btnPaymentCard.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentVoucher.setBackgroundResource(R.drawable.shape_payment_n);
                } else if( paymentType.name() == PaymentType.card.name() ) {
                    payment_method = PaymentType.card.name();
                    viewDataBinding.btnPaymentCash.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentCard.setBackgroundResource(R.drawable.shape_payment_d);
                    viewDataBinding.btnPaymentVoucher.setBackgroundResource(R.drawable.shape_payment_n);
                } else if( paymentType.name() == PaymentType.voucher.name() ) {
                    payment_method = PaymentType.voucher.name();
                    viewDataBinding.btnPaymentCash.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentCard.setBackgroundResource(R.drawable.shape_payment_n);
                    viewDataBinding.btnPaymentVoucher.setBackgroundResource(R.drawable.shape_payment_d);
                }
            }
        });

        viewDataBinding.rgCcCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to its label string; an id not listed leaves car_type
                // unchanged.
                if( i == R.id.rb_cc_01 ) {
                    car_type = getString(R.string.answer_cc_01);
                } else if( i == R.id.rb_cc_02 ) {
                    car_type = getString(R.string.answer_cc_02);
                } else if( i == R.id.rb_cc_03 ) {
                    car_type = getString(R.string.answer_cc_03);
                } else if( i == R.id.rb_cc_04 ) {
                    car_type = getString(R.string.answer_cc_04);
                } else if( i == R.id.rb_cc_05 ) {
                    car_type = getString(R.string.answer_cc_05);
                }
            }
        });

        viewDataBinding.imgChooseStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnswerActivity.this, ChooseStartAddressActivity.class);
                intent.putExtra("intentFlag", "answerCarStartAddress");
                // The current text and coordinates are passed so the chooser can start from them;
                // request code 31 is matched in onActivityResult.
                intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
                intent.putExtra("startAddressStrLat", latitude);
                intent.putExtra("startAddressStrLong", longitude);
                startActivityForResult(intent, 31);
            }
        });

        viewDataBinding.imgChooseEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnswerActivity.this, ChooseEndAddressActivity.class);
                intent.putExtra("intentFlag", "answerCarEndAddress");
                intent.putExtra("endAddressStr", viewDataBinding.edtEndAddress.getText().toString());
                intent.putExtra("endAddressStrLat", endLatitude);
                intent.putExtra("endAddressStrLong", endLongitude);
                // Request code 40 is matched by the end-address branch of onActivityResult.
                startActivityForResult(intent, 40);
            }
        });

        viewDataBinding.btnCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built here only to validate the form; each null return has already shown a
                // toast. Loading and initModel start only once the form passes.
                AnswerCarRequest request = getAnswerCarRequest();
                if( request == null )
                    return;

                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                viewModel.initModel();
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return BR.myViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected AnswerCarViewModel getViewModel() {
        return new ViewModelProvider(this).get(AnswerCarViewModel.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showFailure(String msg) {
        // Every failure dismisses the loading layer and shows the message; only messages with the
        // checked prefix leave this screen for the result route with null request objects.
        showContent();
        ToastUtil.show(this, msg);
        if( msg.startsWith("叫車失敗") ) {
            ARouter.getInstance().build("/call/callCarResult")
                    .withString("error", msg)
                    .withObject("request", null)
                    .withObject("answerRequest", null)
                    .withObject("driveRequest", null)
                    .withString("loginFlag", loginFlag)
                    .withInt("caseFlag", 4)
                    .navigation(this);
            finish();
        }
    }

    @Override
    public void callCarSuccess(CarInstantResponse response) {
        showContent();
        ARouter.getInstance().build("/call/callCarResult")
                .withObject("data", response.getData())
                .withObject("request", null)
                .withObject("answerRequest", getAnswerCarRequest())
                .withObject("driveRequest", null)
                .withString("loginFlag", loginFlag)
                .withInt("caseFlag", 4)
                .navigation(this);
        finish();
    }

    /**
     * Shown in the notice text and passed to the notice dialog.
     */
    private int battery_boost_price = 0;

    @Override
    public void getMemInfoSuccess(MemProfileResponse memInfo) {
        showContent();
        // A response without data leaves memName, the price and the notice text unchanged; with
        // data, the profile name replaces any name from a saved bean.
        if( memInfo.getData() != null ) {
            MemProfileResponse.DataDTO data = memInfo.getData();
            memName = data.getName();
            battery_boost_price = data.getBattery_boost_price();

            viewDataBinding.tvNotice2.setText(String.format(getString(R.string.answer_notice_2), battery_boost_price));
        }
    }

    @Override
    public AnswerCarRequest getAnswerCarRequest() {
        // Checks run in order: pickup text, plate number, then a payment selection; the first
        // missing one shows a toast and returns null before anything is copied into the request.
        AnswerCarRequest request = new AnswerCarRequest();
        String awaited_address = viewDataBinding.edtStartAddress.getText().toString().trim();
        if( TextUtils.isEmpty(awaited_address) ) {
            ToastUtil.show(this, "請輸入上車點");
            return null;
        }

        String plate_number = viewDataBinding.plateNumber.getText().toString().trim();
        if( TextUtils.isEmpty(plate_number) ) {
            ToastUtil.show(this, "請輸入車牌號碼");
            return null;
        }

        if( viewModel.paymentType.getValue() == null ) {
            ToastUtil.show(this, "請選擇付款方式");
            return null;
        }

        request.setAwaited_address(awaited_address);

        // Unchanged text means the stored coordinates still describe it. onActivityResult also
        // updates oldEdtStartStr, so an address picked in the chooser keeps its coordinates.
        if( oldEdtStartStr.equals(awaited_address)) {
            CLLog.logD("起點位置內容未改變");
            // No known coordinates yet: look them up from the address text
            if( latitude == 0.0 && longitude == 0.0 ) {
                Geocoder geocoder = new Geocoder(this, Locale.TAIWAN);
                try {
                    // Blocking lookup on the calling thread. Up to 5 matches are asked for, but
                    // only the first is used; if nothing matches or it lacks coordinates, the
                    // request's coordinates are left unset.
                    List<Address> addressStart = geocoder.getFromLocationName(awaited_address, 5);
                    if( addressStart != null && addressStart.size() > 0 && addressStart.get(0) != null  ) {
                        if ( addressStart.get(0).hasLatitude() && addressStart.get(0).hasLongitude() ) {
                            request.setLatitude(addressStart.get(0).getLatitude());
                            request.setLongitude(addressStart.get(0).getLongitude());
                        }
                    }
                } catch (IOException e) {
                    // On a geocoder I/O failure the stored coordinates are sent, which on this
                    // path are both 0.0.
                    e.printStackTrace();
                    request.setLatitude(latitude);
                    request.setLongitude(longitude);
                }
            } else {
                request.setLatitude(latitude);
                request.setLongitude(longitude);
            }
        } else {
            // Edited text: the stored coordinates belong to an older address, so the text is
            // geocoded. Example: the device location set text A with its coordinates, the user
            // types B; B is looked up and A's coordinates are used only if the lookup throws
            // IOException.
            CLLog.logD("起點位置內容改變");
            Geocoder geocoder = new Geocoder(this, Locale.TAIWAN);
            try {
                List<Address> addressStart = geocoder.getFromLocationName(awaited_address, 5);
                if( addressStart != null && addressStart.size() > 0 && addressStart.get(0) != null  ) {
                    if ( addressStart.get(0).hasLatitude() && addressStart.get(0).hasLongitude() ) {
                        request.setLatitude(addressStart.get(0).getLatitude());
                        request.setLongitude(addressStart.get(0).getLongitude());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                request.setLatitude(latitude);
                request.setLongitude(longitude);
            }
        }

        // Sent as text only; an empty destination passes validation.
        request.setDestination(viewDataBinding.edtEndAddress.getText().toString().trim());

        request.setPayment_method(payment_method);
        request.setPlate_number(plate_number);
        // The taxi-card flag and note are set only when checked or non-empty.
        if( viewDataBinding.cbIsTaxiCard.isChecked() )
            request.setIs_taxi_card(true);
        if( !TextUtils.isEmpty(viewDataBinding.edtNote.getText().toString().trim()) )
            request.setAdditional_info(viewDataBinding.edtNote.getText().toString().trim());
        request.setName(memName);
        request.setCar_type(car_type);
        return request;
    }

    @Override
    public String getToken() {
        // Read from the default MMKV store; a missing or empty token shows a toast and returns
        // null.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if( TextUtils.isEmpty(token) ) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkLocationPerms() {
        // If both permissions are held, locate now; otherwise ask for them. After a grant
        // EasyPermissions calls onPermissionsGranted and, through the annotation, this method
        // again.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            getDeviceLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    "需位置權限",
                    PERMISSION_CODE,
                    perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        getDeviceLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denial only shows a toast; the pickup field stays empty for the user to fill or pick.
        ToastUtil.show(this, "請打開位置權限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets EasyPermissions dispatch to the callbacks above and to the
        // annotated checkLocationPerms.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //以下程式碼是取得定位資訊的程式碼
    private Location lastKnownLocation = null;

    /**
     * Fills the pickup from the device's last known location: the coordinates are stored at once,
     * then a background thread turns them into address text and posts it to the field. A null
     * location ends silently; a failed task shows a toast.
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
                            latitude = lastKnownLocation.getLatitude();
                            longitude = lastKnownLocation.getLongitude();

                            // Geocoder lookups block, so this runs off the main thread and the
                            // view is only touched through runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Geocoder geocoder = new Geocoder(AnswerActivity.this, Locale.TAIWAN);
                                    try {
                                        List<Address> addressStart = geocoder.getFromLocation(latitude, longitude, 1);
                                        if( addressStart != null && addressStart.size() > 0 && addressStart.get(0) != null  ) {
                                            addressStr = addressStart.get(0).getAddressLine(0);
                                            if( !TextUtils.isEmpty(addressStr) ) {
                                                // Cleans the first address line: when its first
                                                // three characters form an integer, such as a postal
                                                // code 106, they are dropped; then a listed three-
                                                // or two-character region prefix is dropped too.
                                                String post = addressStr.substring(0, 3);
                                                if( !TextUtils.isEmpty(post) ) {
                                                    if( FunctionUtils.isInteger(post) ) {
                                                        addressStr = addressStr.substring(3);
                                                    }
                                                }
                                                if( addressStr.startsWith("台灣省") || addressStr.startsWith("台湾省") ) {
                                                    addressStr = addressStr.substring(3);
                                                } else if( addressStr.startsWith("台灣") || addressStr.startsWith("台湾") ) {
                                                    addressStr = addressStr.substring(2);
                                                }
                                            }
                                            // Set before the text is shown, so getAnswerCarRequest
                                            // sees the field as unchanged and sends these device
                                            // coordinates instead of geocoding the text.
                                            oldEdtStartStr = addressStr == null ? "" : addressStr;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    viewDataBinding.edtStartAddress.setText(addressStr);
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.show(AnswerActivity.this, "定位失敗");
                                                }
                                            });
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(AnswerActivity.this, "定位失敗");
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    } else {
                        ToastUtil.show(AnswerActivity.this, "定位失敗");
                    }
                }
            });
        } catch (SecurityException e) {
            // Raised when location access is not permitted; nothing else happens then.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. Both branches also drop a result whose address is
        // empty or whose latitude or longitude is exactly 0, keeping the earlier values.
        if( data != null ) {
            switch (requestCode) {
                case 31: {
                    //上車點
                    double tempLatitude = data.getDoubleExtra("getLatitude", 0);
                    double tempLongitude = data.getDoubleExtra("getLongitude", 0);
                    String startAddress = data.getStringExtra("getStartAddress");

                    if( TextUtils.isEmpty(startAddress) ) {
                        return;
                    }

                    if( tempLatitude == 0 || tempLongitude == 0 ) {
                        return;
                    }

                    latitude = tempLatitude;
                    longitude = tempLongitude;
                    // Recording the picked text keeps these coordinates in use when the request is
                    // built, unless the user edits the text afterwards.
                    oldEdtStartStr = startAddress;
                    viewDataBinding.edtStartAddress.setText(startAddress);
                }break;
                case 40: {
                    //結束點
                    double tempEndLatitude = data.getDoubleExtra("getEndLatitude", 0);
                    double tempEndLongitude = data.getDoubleExtra("getEndLongitude", 0);
                    String endAddress = data.getStringExtra("getEndAddress");

                    if( TextUtils.isEmpty(endAddress) ) {
                        return;
                    }

                    if( tempEndLatitude == 0 || tempEndLongitude == 0 ) {
                        return;
                    }

                    // Kept only so the next chooser launch can start from them.
                    endLatitude = tempEndLatitude;
                    endLongitude = tempEndLongitude;

                    viewDataBinding.edtEndAddress.setText(endAddress);
                }break;
            }
        }
    }
}

/*
 * Screen for booking a chartered tour car, where a start address, phone number, fare type and
 * payment method are entered. The start text and its coordinates come from one of three places:
 * the routed extras, the address picker's result, or the device's last known location turned into
 * an address after location permission is granted. Each of these sets latitude, longitude and
 * oldEdtStartStr together, so getTourCarRequest can tell whether the text still matches its
 * coordinates or must be geocoded. The call button validates the form, shows loading and starts
 * the view model. Success and failure both route to "/call/callCarResult" and close this screen.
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
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityChartCarTravelBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.TourCarRequest;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.ITourCarView;
import com.renvevan.rentcarapplication.viewmodel.TourCarViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

// 包團觀光
@Route(path = "/call/tourCallCar")
public class ChartCarTravelActivity extends MvvmBaseActivity<ActivityChartCarTravelBinding, TourCarViewModel> implements ITourCarView, EasyPermissions.PermissionCallbacks {
    private final int PERMISSION_CODE = 4;
    /**
     * hasPermissions is true only when both coarse and fine location are held.
     */
    String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//網路定位、GPS位置
    /**
     * Last fix returned by the fused location client; null until getDeviceLocation succeeds with a
     * cached location.
     */
    private Location lastKnownLocation = null;
    private FusedLocationProviderClient fusedLocationProviderClient = null;
    /**
     * A value of 0 is treated as "no coordinates". The field is filled by injection, by the picker
     * result or by the device location.
     */
    @Autowired
    public double latitude = 0;
    @Autowired
    public double longitude = 0;
    /**
     * Injected from the route; when it is empty after injection, initView locates the device
     * instead.
     */
    @Autowired
    public String getStartAddress = null;
    /**
     * The start text that latitude and longitude came with; while the field still shows it, they
     * are sent as they are.
     */
    private String oldEdtStartStr = "";

    /**
     * Fare type and payment method combined into one value by getTourCarRequest, for example
     * "bargain-cash".
     */
    private String payment_method = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // Must run before initView, because initView reads getStartAddress and the coordinates
        // that injection sets.
        ARouter.getInstance().inject(this);
        // 取得定位服务
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result, for example on back, so
        // the current address is kept.
        if (data == null) {
            return;
        }

        // 28 is the request code the imgChooseStart handler passes to startActivityForResult.
        if (requestCode == 28) {
            double getLatitude = data.getDoubleExtra("getLatitude", 0);
            double getLongitude = data.getDoubleExtra("getLongitude", 0);
            String getStartAddress = data.getStringExtra("getStartAddress");

            // An incomplete result leaves everything as it was. For example, a result with
            // latitude 0 keeps both the previous text and the previous coordinates.
            if (TextUtils.isEmpty(getStartAddress) || getLatitude == 0 || getLongitude == 0) {
                return;
            }
            latitude = getLatitude;
            longitude = getLongitude;
            viewDataBinding.edtStartAddress.setText(getStartAddress);
            // Remembers this text so that getTourCarRequest sends the picked coordinates unless
            // the user edits the field.
            oldEdtStartStr = getStartAddress.trim();
        }
    }

    private void initView() {
        // A routed address is shown with its injected coordinates; without one, the device
        // location is used.
        if (TextUtils.isEmpty(getStartAddress)) {
            // 簡易檢查權限
            checkLocationPerms();
        } else {
            // 帶入選中地址
            viewDataBinding.edtStartAddress.setText(getStartAddress);
            oldEdtStartStr = getStartAddress.trim();
        }

        viewDataBinding.imgChooseStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChartCarTravelActivity.this, ChooseStartAddressActivity.class);
                intent.putExtra("intentFlag", "tourCarStartAddress");
                // The current text is handed to the picker as its starting value.
                intent.putExtra("startAddressStr", viewDataBinding.edtStartAddress.getText().toString());
                startActivityForResult(intent, 28);
            }
        });

        viewDataBinding.btnCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null return means a field failed validation; getTourCarRequest has already
                // shown the toast.
                TourCarRequest tourCarRequest = getTourCarRequest();
                if (tourCarRequest == null) {
                    return;
                }

                // Loading covers the root view until callCarSuccess or showFailure calls
                // showContent.
                setLoadSir(viewDataBinding.getRoot());
                showLoading();

                viewModel.initModel();
            }
        });

        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 車資方式只能選其中一種
        viewDataBinding.cbBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the two checkboxes act like radio buttons. Checking one clears the other,
                // and tapping the checked one re-checks it, so once one is picked exactly one
                // stays checked. Before any tap, both may be unchecked, which getTourCarRequest
                // rejects.
                if (viewDataBinding.cbBargain.isChecked()) {
                    viewDataBinding.cbJumptable.setChecked(false);
                } else {
                    viewDataBinding.cbBargain.setChecked(true);
                }
            }
        });
        viewDataBinding.cbJumptable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewDataBinding.cbJumptable.isChecked()) {
                    viewDataBinding.cbBargain.setChecked(false);
                } else {
                    viewDataBinding.cbJumptable.setChecked(true);
                }
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected TourCarViewModel getViewModel() {
        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes.
        return new ViewModelProvider(this).get(TourCarViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart_car_travel;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFailure(String message) {
        // Hides loading, shows the message, then opens the result screen with it as "error" and
        // finishes, so back does not return to the form.
        showContent();
        ToastUtil.show(this, message);

        ARouter.getInstance().build("/call/callCarResult")
                .withString("error", message)
                .navigation(this);
        finish();
    }

    @Override
    public void callCarSuccess(CarInstantResponse carInstantResponse) {
        showContent();
        // withObject serializes the data through ARouter's SerializationService before it is
        // passed to the result screen.
        ARouter.getInstance().build("/call/callCarResult")
                .withObject("data", carInstantResponse.getData())
                .navigation(this);
        finish();
    }


    /**
     * Checks the start address, phone, fare type and payment method in that order. The first one
     * that fails shows a toast and returns null.
     */
    @Override
    public TourCarRequest getTourCarRequest() {
        TourCarRequest tourCarRequest = new TourCarRequest();
        String start_address = viewDataBinding.edtStartAddress.getText().toString().trim();
        if (TextUtils.isEmpty(start_address)) {
            ToastUtil.show(this, "請輸入起點位置");
            return null;
        }
        String phone = viewDataBinding.edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "請輸入手機號碼");
            return null;
        }

        if (!viewDataBinding.cbBargain.isChecked() && !viewDataBinding.cbJumptable.isChecked()) {
            ToastUtil.show(this, "請選擇計費方式");
            return null;
        }

        if (!viewDataBinding.rbTourCard.isChecked() && !viewDataBinding.rbTourCash.isChecked()) {
            ToastUtil.show(this, "請選擇付款方式");
            return null;
        }

        // Maps fare type and payment method to one value. For example, bargain with card gives
        // "bargain-card", and jump table with cash gives "cash".
        if (viewDataBinding.cbBargain.isChecked()) {
            if (viewDataBinding.rbTourCard.isChecked()) {
                payment_method = "bargain-card";
            } else if (viewDataBinding.rbTourCash.isChecked()) {
                payment_method = "bargain-cash";
            }
        } else if (viewDataBinding.cbJumptable.isChecked()) {
            if (viewDataBinding.rbTourCard.isChecked()) {
                payment_method = "card";
            } else if (viewDataBinding.rbTourCash.isChecked()) {
                payment_method = "cash";
            }
        }
        if (TextUtils.isEmpty(payment_method)) {
            ToastUtil.show(this, "請選擇計費方式、付款方式");
            return null;
        }

        tourCarRequest.setAwaited_address(start_address);
        // While the start text is the one its coordinates came with, they are sent as they are;
        // an edited text is geocoded.
        if (start_address.equals(oldEdtStartStr) && (latitude != 0.0 || longitude != 0.0)) {
            tourCarRequest.setLatitude(latitude);
            tourCarRequest.setLongitude(longitude);
        } else {
            // Geocoder results are requested in the Locale.TAIWAN locale.
            Geocoder coder = new Geocoder(this, Locale.TAIWAN);
            try {
                // Up to five matches are asked for but only the first is used. On no match the request
                // goes out without coordinates set here; on an IOException the picked ones are used.
                List<Address> list = coder.getFromLocationName(start_address, 5);
                if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).hasLatitude() && list.get(0).hasLongitude()) {
                    tourCarRequest.setLatitude(list.get(0).getLatitude());
                    tourCarRequest.setLongitude(list.get(0).getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // This fallback needs both values to be nonzero, which is stricter than the check
                // above.
                if (latitude != 0.0 && longitude != 0.0) {
                    tourCarRequest.setLatitude(latitude);
                    tourCarRequest.setLongitude(longitude);
                }
            }
        }

        // The phone and payment method are set only after every check and the coordinate step have
        // passed.
        tourCarRequest.setPhone(phone);
        tourCarRequest.setPayment_method(payment_method);

        return tourCarRequest;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public String getToken() {
        // Reads the token stored under "token" in the default MMKV instance. A missing or empty
        // token shows a toast and returns null.
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return token;
    }

    // 簡易檢查權限
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkLocationPerms() {
        // Locates the device at once when both permissions are held. Otherwise it asks for them,
        // and the answer arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            getDeviceLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, perms);
        }
    }

    // 如果使用者同意授權會呼叫此方法
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        getDeviceLocation();
    }

    // 如果使用者取消授權會呼叫此方法
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denial leaves the start address empty, for the user to type or pick.
        ToastUtil.show(this, "請打開位置權限");
    }

    // 取得使用者授權狀態結果、授權與反授權都會呼叫
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method when all are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void getDeviceLocation() {
        try {
            // getLastLocation gives the cached fix and may succeed with a null result when no fix
            // is cached; the fields then stay unchanged.
            Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful()) {
                        lastKnownLocation = task.getResult();
                        if (lastKnownLocation != null) {
                            // The coordinates are stored before reverse geocoding. If geocoding
                            // fails, oldEdtStartStr stays as it was, so text the user types
                            // afterwards differs from it and is geocoded in getTourCarRequest.
                            latitude = lastKnownLocation.getLatitude();
                            longitude = lastKnownLocation.getLongitude();
                            Geocoder geocoder = new Geocoder(ChartCarTravelActivity.this, Locale.TAIWAN);
                            try {
                                List<Address> getAddress = geocoder.getFromLocation(latitude, longitude, 1);
                                if (getAddress != null && getAddress.size() > 0 && getAddress.get(0) != null && !TextUtils.isEmpty(getAddress.get(0).getAddressLine(0))) {
                                    // Keeps only the text before the first space of the first
                                    // address line. For example, "A B" becomes "A".
                                    String strAddress = getAddress.get(0).getAddressLine(0).split(" ")[0];
                                    viewDataBinding.edtStartAddress.setText(strAddress);
                                    // Marks this text as matching the device coordinates just
                                    // stored.
                                    oldEdtStartStr = strAddress.trim();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.show(ChartCarTravelActivity.this, "定位失敗");
                    }
                }
            });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

}

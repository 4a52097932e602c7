/*
 * Runs an address picker whose start and end variants differ only in key names and layout.
 * onCreate reads the passed coordinates, lets setContent inflate and wire the views, then fills
 * the saved list. Confirm and the two save callbacks all go through geocode(int), which resolves
 * the typed text and either returns it or stores it. latitude and longitude are shared by every
 * path, so a failed lookup falls back to the last known point. The static geocode and first
 * helpers are also called from other screens.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityChooseStartAddressBinding;
import com.renvevan.rentcarapplication.model.adapter.ChooseAddressAdapter;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.AppManager;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 選擇起點. Callers pass startAddressStr (and startAddressStrLat/Long when known) and read back
 * getLatitude, getLongitude and getStartAddress. The typed address is geocoded; with no match the
 * passed coordinates are kept. Saved home and common addresses are listed and can be picked, and
 * the typed one can be saved to either list.
 */
public class ChooseStartAddressActivity extends AppCompatActivity implements IBtnClickListener {

    /**
     * Extra prefix and result keys; ChooseEndAddressActivity swaps them.
     */
    protected String extraKey = "startAddressStr";
    /**
     * The order is fixed: returnAddress puts latitude under index 0, longitude under 1 and the
     * address text under 2.
     */
    protected String[] resultKeys = {"getLatitude", "getLongitude", "getStartAddress"};
    /**
     * These start as the coordinates passed in, or 0.0 when absent. Each successful geocode
     * overwrites them, so a later save or return with no match reuses the last point found.
     */
    private double latitude, longitude;
    private EditText edtAddress;
    private RecyclerView rvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // Key names are built from extraKey, e.g. startAddressStrLat here or endAddressStrLat in
        // the end picker.
        latitude = getIntent().getDoubleExtra(extraKey + "Lat", 0.0);
        longitude = getIntent().getDoubleExtra(extraKey + "Long", 0.0);
        // This must run before the text is set, because initView is what assigns edtAddress;
        // subclasses override it to inflate their own layout.
        setContent();
        edtAddress.setText(getIntent().getStringExtra(extraKey));
        showSavedAddress();
    }

    protected void setContent() {
        ActivityChooseStartAddressBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_start_address);
        initView(binding.imgBack, binding.edtAddress, binding.btnConfirm, binding.rvAddress, binding.btnAddHome, binding.btnAddCommon);
    }

    /**
     * Takes the views from whichever binding the subclass inflated, so one wiring serves both
     * layouts. Each layout must expose all six of these views.
     */
    protected void initView(View imgBack, EditText edtAddress, View btnConfirm, RecyclerView rvAddress, View btnAddHome, View btnAddCommon) {
        this.edtAddress = edtAddress;
        this.rvAddress = rvAddress;
        imgBack.setOnClickListener(v -> finish());
        // Action 0 returns the typed address to the caller and closes the screen.
        btnConfirm.setOnClickListener(v -> geocode(0));
        btnAddHome.setOnClickListener(v -> {
            DialogUtil.getSingleton().cancelAllDialog();
            DialogUtil.getSingleton().getHomeAddressDialog(this, this);
        });
        btnAddCommon.setOnClickListener(v -> {
            DialogUtil.getSingleton().cancelAllDialog();
            DialogUtil.getSingleton().getCommonAddressDialog(this, this);
        });
    }

    private void showSavedAddress() {
        // Home entries come first, then common ones, in one list that backs both the adapter and
        // the click lookup.
        ArrayList<AddressBean> list = MmkvHelper.getInstance().getHomeAddress();
        list.addAll(MmkvHelper.getInstance().getCommonAddress());
        ChooseAddressAdapter adapter = new ChooseAddressAdapter(this, R.layout.item_choose_address, list);
        // position indexes the same list the adapter was built from, so a tapped entry returns its
        // stored coordinates with no new geocode.
        adapter.setOnItemClickListener((a, view, position) -> returnAddress(list.get(position)));
        rvAddress.setAdapter(adapter);
    }

    /**
     * action 0 returns the address, 1 saves it as home, 2 as a common address. With no match the
     * current coordinates are kept.
     */
    private void geocode(int action) {
        // The trimmed text is both geocoded and stored as the address name.
        String text = edtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(this, "請輸入地址");
            return;
        }
        geocode(this, text, address -> {
            // With no match, the earlier coordinates stay. For example, a caller that passed
            // 25.03, 121.56 gets those values back with the new text.
            if (address != null) {
                latitude = address.getLatitude();
                longitude = address.getLongitude();
            }
            AddressBean addressBean = new AddressBean(text, latitude, longitude);
            if (action == 0) {
                returnAddress(addressBean);
                return;
            }
            if (action == 1) {
                MmkvHelper.getInstance().saveHomeAddress(addressBean);
            } else {
                MmkvHelper.getInstance().saveCommonAddress(addressBean);
            }
            // Saving does not finish the screen. The list is rebuilt so the new entry can then be
            // picked.
            showSavedAddress();
        });
    }

    /**
     * Hands the first match with coordinates (or null) to onResult on the UI thread; also used by
     * the call-car forms. The listener form is used from API 33, where the blocking call is
     * deprecated.
     */
    static void geocode(Activity activity, String text, Consumer<Address> onResult) {
        Geocoder geocoder = new Geocoder(activity, Locale.TAIWAN);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull List<Address> list) {
                    // The listener may be called off the main thread, so the result is posted to
                    // the UI thread before callers touch views or fields.
                    activity.runOnUiThread(() -> onResult.accept(first(list)));
                }

                @Override
                public void onError(@Nullable String errorMessage) {
                    // An error is reported as null, the same as no match, so callers handle a
                    // single not-found case.
                    activity.runOnUiThread(() -> onResult.accept(null));
                }
            });
        } else {
            // The blocking lookup runs on a new thread so that network I/O stays off the main
            // thread.
            new Thread(() -> {
                Address address = null;
                try {
                    address = first(geocoder.getFromLocationName(text, 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This is copied into an effectively final local because the lambda cannot capture
                // address, which is reassigned.
                Address result = address;
                activity.runOnUiThread(() -> onResult.accept(result));
            }).start();
        }
    }

    private static Address first(List<Address> list) {
        // Returns null for a null or empty list, or when the top result lacks either coordinate.
        // Only index 0 is checked, since every call asks for one result.
        return list != null && list.size() > 0 && list.get(0).hasLatitude() && list.get(0).hasLongitude() ? list.get(0) : null;
    }

    private void returnAddress(AddressBean addressBean) {
        Intent intent = new Intent();
        intent.putExtra(resultKeys[0], addressBean.getLatitude());
        intent.putExtra(resultKeys[1], addressBean.getLongitude());
        intent.putExtra(resultKeys[2], addressBean.getAddress_name());
        // The keys come from resultKeys, so ComCallCarActivity can read start and end replies
        // under different names.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void addHomeAddress() {
        // Both save callbacks use the text currently in the field. Empty text shows the prompt
        // toast and saves nothing.
        geocode(1);
    }

    @Override
    public void addCommonAddress() {
        geocode(2);
    }

    /**
     * The remaining IBtnClickListener callbacks have no use on this screen and do nothing.
     */
    @Override public void authCodeBtnClick() {}
    @Override public void logoutConfirm() {}
    @Override public void confirmChooseCommonAddress(AddressBean addressBean) {}
    @Override public void onDialogClose() {}
    @Override public void addBlackDriver() {}
    @Override public void applyBill(String billAmout) {}
    @Override public void lostThingNote(String note) {}
    @Override public void speContactService() {}
    @Override public void comContactService() {}
    @Override public void convenientCallCar(SettingResponse.DataDTO dataDTO) {}
    @Override public void appointSuccess() {}
    @Override public void cancelCallCar() {}
    @Override public void carTrackRecord() {}
    @Override public void comContactUrgeCar(int alertCount) {}
    @Override public void driverRating(DriverRateRequest request) {}
}

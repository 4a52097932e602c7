/*
 * Shows one booking's details and the vehicle's recorded route on a Google Map. The booking record
 * arrives through ARouter injection, and onCreate fills the text fields from it, then asks for the
 * map asynchronously. Loading starts only when the map is ready, so mMap is already set by the
 * time a track result arrives. Through IShowCarTrackView, getToken and getCasesId supply the
 * stored token and the booking id for the request, and getDataSuccess or showFailure take the
 * result and end the loading state.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.databinding.ActivityTrackRecordBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.CarTrackResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IShowCarTrackView;
import com.renvevan.rentcarapplication.viewmodel.ShowCarTrackViewModel;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/takecar/showCarTrackRecord")
public class TrackRecordActivity extends MvvmBaseActivity<ActivityTrackRecordBinding, ShowCarTrackViewModel> implements IShowCarTrackView, OnMapReadyCallback {
    /**
     * Null until onMapReady assigns it; getDataSuccess draws on it, which is why the request is
     * only started from onMapReady.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Input format with milliseconds and a numeric zone offset, applied to the awaited time after
     * DateHelper.toParsable; pattern2 is the display format.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    /**
     * Filled by ARouter.inject from the "data" extra; when absent it stays null and initData
     * leaves every field untouched.
     */
    @Autowired(name = "data")
    RecordResponse.DataDTO dataDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(TrackRecordActivity.this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Must run before initData, which reads the injected dataDTO.
        ARouter.getInstance().inject(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The callback arrives later in onMapReady, which shows the loading state and starts the
        // track request.
        mapFragment.getMapAsync(this);
        initData();
        initView();

    }

    private void initView() {
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        if (dataDTO != null) {
            // TextUtils.isEmpty is true for null as well as "", so a missing value shows the label
            // prefix alone; the same pattern repeats for each field below.
            viewDataBinding.serialNumber.setText(!TextUtils.isEmpty(dataDTO.getSerialNumber()) ? "訂單編號：" + dataDTO.getSerialNumber() : "訂單編號：");
            try {
                // Parses the server timestamp and reformats it; SimpleDateFormat uses the device's
                // default time zone, so the displayed time is converted to local time.
                Date date = new SimpleDateFormat(pattern1)
                        .parse(DateHelper.toParsable(dataDTO.getAwaitedAt()));
                String d = new SimpleDateFormat(pattern2).format(date);
                viewDataBinding.awaitedAt.setText(d);
            } catch (ParseException e) {
                e.printStackTrace();
                // A timestamp that fails to parse leaves the field blank instead of showing the
                // raw value.
                viewDataBinding.awaitedAt.setText("");
            }
            viewDataBinding.txtStartAddress.setText(!TextUtils.isEmpty(dataDTO.getStart()) ? "起點：" + dataDTO.getStart() : "起點：");
            viewDataBinding.destination.setText(!TextUtils.isEmpty(dataDTO.getDestination()) ? "終點：" + dataDTO.getDestination() : "終點：");
            viewDataBinding.radioNumber.setText(!TextUtils.isEmpty(dataDTO.getRadioNumber()) ? "無限號碼：" + dataDTO.getRadioNumber() : "無限號碼：");
            viewDataBinding.plateNumber.setText(!TextUtils.isEmpty(dataDTO.getPlateNumber()) ? "車牌號碼：" + dataDTO.getPlateNumber() : "車牌號碼：");
            viewDataBinding.driverName.setText(!TextUtils.isEmpty(dataDTO.getDriverName()) ? "司機姓名：" + dataDTO.getDriverName() : "司機姓名：");
        }
    }

    @Override
    protected ShowCarTrackViewModel getViewModel() {
        return new ViewModelProvider(this).get(ShowCarTrackViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_record;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showFailure(String err) {
        // Leaves the loading state before the error toast, so the screen is usable again after a
        // failed request.
        showContent();
        ToastUtil.show(this, err);
    }

    @Override
    public void getDataSuccess(CarTrackResponse response) {
        showContent();
        // A null or empty list leaves the map blank and the camera at its default position.
        if (response.getData() != null && response.getData().size() > 0) {
            List<CarTrackResponse.DataDTO> data = response.getData();
            PolylineOptions mPolylineOptions = new PolylineOptions();
            mPolylineOptions.clickable(false);
            for (int i = 0; i < data.size(); i++) {
                // Points are added in list order, so the first entry becomes the start of the line
                // and the last its end; coordinates arrive as strings and Double.parseDouble
                // throws NumberFormatException on null or non-numeric text.
                mPolylineOptions.add(new LatLng(Double.parseDouble(data.get(i).getLatitude()), Double.parseDouble(data.get(i).getLongitude())));
            }
            Polyline mPolyline = mMap.addPolyline(mPolylineOptions);
            // The start icon is drawn at the first point and the end icon at the last; 50 is the
            // reference width in pixels that the bitmap is scaled against.
            mPolyline.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.gps_taxi1), 50));
            mPolyline.setEndCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.gps_taxi2), 50));
            mPolyline.setWidth(24);
            mPolyline.setColor(getResources().getColor(R.color.colorPrimaryDark));
            mPolyline.setJointType(JointType.ROUND);
            CarTrackResponse.DataDTO dataDTO = response.getData().get(0);
            // Centres on the first recorded point (the route start) at zoom level 9.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(dataDTO.getLatitude()), Double.parseDouble(dataDTO.getLongitude())), 9));
        }
    }

    @Override
    public String getToken() {
        // Reads the token from MMKV's default store; a missing or empty value shows a toast and
        // returns null.
        String bbToken = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(bbToken)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        }
        return bbToken;
    }

    @Override
    public int getCasesId() {
        // The booking id of the injected record identifies whose track is requested.
        return dataDTO.getBookingId();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // LoadSir is attached to the root view here, and only after that can showLoading switch
        // the screen to its loading state; the model is started last so its callbacks find both
        // the map and the state views ready.
        setLoadSir(viewDataBinding.getRoot());
        showLoading();
        viewModel.initModel();
    }
}

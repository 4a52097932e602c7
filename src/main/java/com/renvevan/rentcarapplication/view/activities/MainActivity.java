/*
 * Runs the home tab screen, which shows a Google map centred on the user's position, bottom tabs
 * that route to calling, ride-record and profile screens, and badges counting pending bookings and
 * running cases. onCreate injects the Intent extras, then either loads the member profile through
 * the view model when no loginFlag arrived or labels the record tab from that flag. Once the map
 * is ready, the activity requests location permission, starts fused location updates and acts on
 * notification extras by opening a result screen, a dialog or an appointment list. Each location
 * fix clears the map, asks the view model for nearby drivers, and reverse-geocodes the fix on a
 * worker thread to place a titled user marker whose info window opens the call-car screen. The
 * badge counts come from two chained HTTP requests started on every resume and when the record tab
 * is tapped.
 */
package com.renvevan.rentcarapplication.view.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityMainBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.MemProfileResponse;
import com.renvevan.rentcarapplication.model.bean.NearDriversResponse;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.RunningCaseResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.CLLog;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.FunctionUtils;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.AppManager;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IMainView;
import com.renvevan.rentcarapplication.viewmodel.MainViewModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主頁(tab)
 */
@Route(path = "/main/home")
public class MainActivity extends MvvmBaseActivity<ActivityMainBinding, MainViewModel>implements IMainView, View.OnClickListener, OnMapReadyCallback, EasyPermissions.PermissionCallbacks, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    private final String TAG = "MainActivity";
    private GoogleMap mMap;
    /**
     * Zoom used both for the default camera position and for every camera move to a user fix.
     */
    private static final int DEFAULT_ZOOM = 16;
    private SupportMapFragment mapFragment;

    /**
     * Account level, "common" or "special". It is first filled from the launch extra, then
     * replaced by the value read from MMKV in several click handlers and by the level in the
     * profile response.
     */
    public String loginFlag;
    /**
     * These notification fields are filled by ARouter injection. A booking id of 0 means none was
     * sent, which keeps the last branch of onMapReady from opening the result screen.
     */
    public int back_fcm_booking_id;
    public int back_fcm_offer_id;
    public int back_fcm_case_id;
    public String back_fcm_type = null;

    /**
     * Read from the "action" extra. onMapReady compares it with UserInformCaseCancelled and
     * BookingCaseSettled.
     */
    public String back_fcm_action = null;
    /**
     * Read from the "booked_for" extra. A non-empty value makes a cancelled-case notification show
     * the no-response dialog instead of the result screen.
     */
    public String back_fcm_bookedFor = null;

    /**
     * Written by the geocoding thread while it holds the activity lock.
     */
    private String addressStr = null;

    private final int PERMISSION_CODE = 4;
    /**
     * Both coarse and fine location must be held for EasyPermissions.hasPermissions to return
     * true.
     */
    String[] params = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    /**
     * Latest fix delivered to locationCallback. It is reset to null whenever permission is missing
     * or denied.
     */
    private Location lastKnownLocation = null;

    /**
     * Set on the first non-null fix, so the loading view appears once and not on every 15-second
     * update.
     */
    private boolean isGetDriver = false;
    private FusedLocationProviderClient fusedLocationProviderClient = null;

    private LatLngBounds.Builder builder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(MainActivity.this,360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.main_tab_bg)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Injection must come before the loginFlag check below, because it fills loginFlag and the
        // notification fields from the Intent extras.
        ARouter.getInstance().inject(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady. Until then mMap stays null, which onResume
        // checks before it starts location updates.
        mapFragment.getMapAsync(MainActivity.this);

        // An empty flag means the launch carried none, so the profile is fetched behind a loading
        // view. getInfoSuccess or showFailure later hides the loading view, and getInfoSuccess
        // also stores the level.
        if (TextUtils.isEmpty(loginFlag)){
            setLoadSir(viewDataBinding.getRoot());
            showLoading();
            viewModel.initModel();
        }else{
            if (loginFlag.equals("common")) {
                viewDataBinding.txtTakecarInfo.setText("搭乘記錄");
            } else if (loginFlag.equals("special")) {
                viewDataBinding.txtTakecarInfo.setText("搭乘記錄");
            }
        }
        initView();
    }



    private void initView() {
        // Every tab and action row is routed through the single switch in onClick.
        viewDataBinding.llCallCar.setOnClickListener(this::onClick);
        viewDataBinding.llClickFastcall.setOnClickListener(this::onClick);
        viewDataBinding.llClickSubstitute.setOnClickListener(this::onClick);
        viewDataBinding.llClickAnswer.setOnClickListener(this::onClick);
        viewDataBinding.llTakecarInfo.setOnClickListener(this::onClick);
        viewDataBinding.llClickAppoint.setOnClickListener(this::onClick);
        viewDataBinding.llClickCaserunning.setOnClickListener(this::onClick);
        viewDataBinding.llPersonalInfo.setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badge counts are refreshed on every resume, so returning from a booking or case screen
        // updates them.
        getPreOrderCount();
        // Updates stop in onPause, so they restart here. This happens only once the map exists and
        // both location permissions are held; the first start comes from onMapReady through
        // checkPerm.
        if (mMap != null && EasyPermissions.hasPermissions(this, params)){
            startLocationUpdates();
        }
    }

    @Override
    public void onClick(View view) {
        // The three tab rows first switch the bottom bar through bottomBarVisible. The action rows
        // navigate by the account level.
        switch (view.getId()){
            case R.id.ll_call_car:
                bottomBarVisible(0);
                break;
            case R.id.ll_takecar_info:
                bottomBarVisible(1);
                getPreOrderCount();
                break;
            case R.id.ll_personal_info:
                bottomBarVisible(2);
                // Reads the level stored in MMKV, which getInfoSuccess writes, rather than the
                // launch value.
                loginFlag = MMKV.defaultMMKV().decodeString("loginFlag");
                if (loginFlag.equals("common")) {
                    ARouter.getInstance().build("/main/comMeminfo").navigation(this);
                }else if (loginFlag.equals("special")){
                    ARouter.getInstance().build("/main/speMeminfo").navigation(this);
                }
                break;
            case R.id.ll_click_fastcall:
                loginFlag = MMKV.defaultMMKV().decodeString("loginFlag");
                // An empty stored level stops navigation and shows a toast asking the user to
                // leave the app and try again.
                if (TextUtils.isEmpty(loginFlag)){
                    ToastUtil.show(this,"請退出APP后再試");
                    return;
                }else{
                    if (loginFlag.equals("common")) {
                        // The level is passed on as the loginFlag extra so the call screen
                        // receives it.
                        ARouter.getInstance().build("/call/comCallCar").withString("loginFlag","common").navigation(this);
                    } else if (loginFlag.equals("special")) {
                        ARouter.getInstance().build("/call/speCallCar").withString("loginFlag","special").navigation(this);
                    }
                }
                break;
            case R.id.ll_click_substitute:
                ARouter.getInstance().build("/call/driveCallCar").navigation(this);
                break;
            case R.id.ll_click_answer:
                loginFlag = MMKV.defaultMMKV().decodeString("loginFlag");
                if (TextUtils.isEmpty(loginFlag)){
                    ToastUtil.show(this,"請退出APP后再試");
                    return;
                }else{
                    ARouter.getInstance().build("/call/answerCallCar").withString("loginFlag", loginFlag).navigation(this);
                }
                break;
            case R.id.ll_click_appoint:
                // This row uses the field value without re-reading MMKV. Because the equals calls
                // start from the constant, a null flag simply matches neither branch and nothing
                // opens.
                if ("common".equals(loginFlag)) {
                    ARouter.getInstance().build("/takecar/appointInfoCom").navigation(this);
                }else if ("special".equals(loginFlag)){
                    ARouter.getInstance().build("/takecar/appointInfoSpe").navigation(this);
                }
                break;
            case R.id.ll_click_caserunning:
                // Opens the same running-case screen for both account levels.
                ARouter.getInstance().build("/takecar/runningCaseCom").navigation(this);
                break;
        }
    }


    /**
     * Kept so that onDestroy can cancel this request if it is still in flight.
     */
    private Disposable disposable;
    /**
     * All three counters are reset at the start of each refresh. recordSumCount is recomputed from
     * the other two once the running-case request succeeds.
     */
    private int preOrderCount = 0;
    private int runningCaseCount = 0;
    private int recordSumCount = 0;
    /**
     * Fetches preorder records, counts the ones still pending, updates the preorder badge, then
     * calls getRunningCaseCount. The running-case request therefore starts only after this one
     * succeeds; an error ends the chain and leaves every badge as it was.
     */
    private void getPreOrderCount(){
        preOrderCount = 0;
        runningCaseCount = 0;
        recordSumCount = 0;
        disposable = EasyHttp.custom()
                .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.taxi.example/api/"))
                .build()
                .create(ApiManager.class)
                .getRecordInfo("Bearer " + getToken(), "preorder")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubsciber<RecordResponse>(this, new CallBack<RecordResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(MainActivity.this, e.getMessage());
                        // When the message equals the server's session-expired text, the stored
                        // token, level, login state, push token and call-car data are cleared. The
                        // user is then sent to the login guide on a cleared task, so Back cannot
                        // return to this screen.
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                            MMKV.defaultMMKV().encode("token", "");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //重新登入
                            Intent intent = new Intent(MainActivity.this, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(RecordResponse recordResponse) {
                        if (recordResponse.getCode() == 0) {
                            // Only records with a booked_for value are counted. Records with
                            // neither an offer id nor a case id are still matching; they get their
                            // status relabelled and are counted. Records with both ids are counted
                            // only when their status is the confirmed-order text. Example: three
                            // booked records, one with no ids, one with both ids and a confirmed
                            // status, one with only an offer id, give preOrderCount 2.
                            if (recordResponse.getData() != null && recordResponse.getData().size() > 0) {
                                List<RecordResponse.DataDTO> list = new ArrayList<>();
                                list.clear();
                                for (int i = 0; i < recordResponse.getData().size(); i++) {
                                    RecordResponse.DataDTO item = recordResponse.getData().get(i);
                                    if (!TextUtils.isEmpty(item.getBooked_for())) {
                                        if (item.getOfferId() == null && item.getCaseId() == null) {
                                            item.setStatus("媒合中");
                                            list.add(item);
                                        } else if (item.getOfferId() != null && item.getCaseId() != null) {
                                            if(item.getStatus().equals("訂單成立")) {
                                                list.add(item);
                                            }
                                        }
                                    }
                                }
                                preOrderCount = list.size();
                            }
                        } else if (recordResponse.getCode() == 500 || recordResponse.getCode() == 502) {
                            ToastUtil.show(MainActivity.this, "目前維護中，請稍候使用");
                        } else {
                            ToastUtil.show(MainActivity.this, recordResponse.getMessage());
                        }
                        // INVISIBLE keeps the hidden badge's space in the layout, unlike GONE.
                        if (preOrderCount > 0){
                            viewDataBinding.countPreorderView.setVisibility(View.VISIBLE);
                            viewDataBinding.tvCountPreorder.setText("" + preOrderCount);
                        }else{
                            viewDataBinding.countPreorderView.setVisibility(View.INVISIBLE);
                        }
                        // Called after the preorder badge is set, so the running-case handler can
                        // add this count into the combined record badge.
                        getRunningCaseCount();
                    }
                }));
    }

    private Disposable disposable1;
    /**
     * Fetches running cases, counts the active ones, and sets both the running-case badge and the
     * combined record badge. It is called only from getPreOrderCount's success handler.
     */
    private void getRunningCaseCount(){
        disposable1 = EasyHttp.custom()
                .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.taxi.example/api/"))
                .build()
                .create(ApiManager.class)
                .getComRunningCase("Bearer " + getToken(),MMKV.defaultMMKV().decodeString("apiUrl","https://api.taxi.example/api/")+"casesrunning")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallBackSubsciber<>(this, new CallBack<RunningCaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(MainActivity.this, e.getMessage());
                        if (e.getMessage().equals("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝")){
                            MMKV.defaultMMKV().encode("token", "");
                            MMKV.defaultMMKV().encode("loginFlag","");
                            MMKV.defaultMMKV().encode("isLogin", false);
                            MMKV.defaultMMKV().encode("fcm_token", "");
                            MmkvHelper.getInstance().emptyCallCarBean();

                            //重新登入
                            Intent intent = new Intent(MainActivity.this, RegLoginGuideActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(RunningCaseResponse runningCaseResponse) {
                        List<RunningCaseResponse.DataDTO> list = new ArrayList<>();
                        list.clear();
                        if (runningCaseResponse.getCode() == 0) {
                            if (runningCaseResponse.getData() != null && runningCaseResponse.getData().size() > 0) {
                                for (int i = 0; i < runningCaseResponse.getData().size(); i++) {
                                    // Call type 1 is always counted. Call type 2 is counted only
                                    // while its status is awaited or picked-up, and other types
                                    // are skipped. Example: cases of type 1, type 2 awaited, type
                                    // 2 with another status and type 3 give runningCaseCount 2.
                                    if(runningCaseResponse.getData().get(i).getCallType() == 1) {
                                        list.add(runningCaseResponse.getData().get(i));
                                    }else if (runningCaseResponse.getData().get(i).getCallType() == 2) {
                                        if (runningCaseResponse.getData().get(i).getStatus().equals("awaited") || runningCaseResponse.getData().get(i).getStatus().equals("picked-up")) {
                                            list.add(runningCaseResponse.getData().get(i));
                                        }
                                    }
                                }
                                runningCaseCount = list.size();
                            }
                        } else if (runningCaseResponse.getCode() == 500 || runningCaseResponse.getCode() == 502) {
                            ToastUtil.show(MainActivity.this, "目前維護中，請稍候使用");
                        } else {
                            ToastUtil.show(MainActivity.this, runningCaseResponse.getMessage());
                        }
                        if (runningCaseCount > 0){
                            viewDataBinding.countRunningcaseView.setVisibility(View.VISIBLE);
                            viewDataBinding.tvCountRunningcase.setText("" + runningCaseCount);
                        }else{
                            viewDataBinding.countRunningcaseView.setVisibility(View.INVISIBLE);
                        }
                        // Example: 2 pending preorders and 1 running case show 3 on the record tab
                        // badge. A zero sum hides that badge.
                        recordSumCount = preOrderCount + runningCaseCount;
                        if (recordSumCount > 0){
                            viewDataBinding.countRecordView.setVisibility(View.VISIBLE);
                            viewDataBinding.tvCountRecord.setText("" + recordSumCount);
                        }else{
                            viewDataBinding.countRecordView.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }

    /**
     * Highlights one of the three tab icons. Type 0 shows the call panel, type 1 the ride-record
     * panel, and type 2 hides both. Any other value changes nothing.
     */
    private void bottomBarVisible(int type){
        switch (type){
            case 0:
                viewDataBinding.imgCallCar.setImageResource(R.drawable.ic_call_service_d);
                viewDataBinding.imgTakecarInfo.setImageResource(R.drawable.ic_car_info_n);
                viewDataBinding.imgPersonalInfo.setImageResource(R.drawable.ic_me_n);
                viewDataBinding.llBottomCall.setVisibility(View.VISIBLE);
                viewDataBinding.llBottomTakecar.setVisibility(View.GONE);
                break;
            case 1:
                viewDataBinding.imgCallCar.setImageResource(R.drawable.ic_call_service_n);
                viewDataBinding.imgTakecarInfo.setImageResource(R.drawable.ic_car_info_d);
                viewDataBinding.imgPersonalInfo.setImageResource(R.drawable.ic_me_n);
                viewDataBinding.llBottomCall.setVisibility(View.GONE);
                viewDataBinding.llBottomTakecar.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewDataBinding.imgCallCar.setImageResource(R.drawable.ic_call_service_n);
                viewDataBinding.imgTakecarInfo.setImageResource(R.drawable.ic_car_info_n);
                viewDataBinding.imgPersonalInfo.setImageResource(R.drawable.ic_me_d);
                viewDataBinding.llBottomCall.setVisibility(View.GONE);
                viewDataBinding.llBottomTakecar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The camera starts at defaultLocation until the first fix moves it.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // checkPerm calls methods on mMap, so it can run only after the assignment above.
        checkPerm();

        // Notification extras are handled once the map is ready. A cancelled case with no
        // booked_for opens the result screen, and one with booked_for shows the no-response
        // dialog. A settled booking opens the appointment list for the stored level. Failing both,
        // a non-zero booking id with a type opens the result screen.
        if (TextUtils.isEmpty(back_fcm_action) == false && back_fcm_action.equals("UserInformCaseCancelled")) {
            if (TextUtils.isEmpty(back_fcm_bookedFor)) {
                Intent intent = new Intent(MainActivity.this, CallCarResultActivity.class);
                intent.putExtra("service_booking_id", back_fcm_booking_id);
                intent.putExtra("service_offer_id", back_fcm_offer_id);
                intent.putExtra("service_case_id", back_fcm_case_id);
                intent.putExtra("service_case_type", back_fcm_type);
                startActivity(intent);
            } else {
                showBookedCaseNoResponseDialog();
            }
        } else if (TextUtils.isEmpty(back_fcm_action) == false && back_fcm_action.equals("BookingCaseSettled")) {
            String flag = MMKV.defaultMMKV().decodeString("loginFlag");
            if (flag.equals("common")) {
                ARouter.getInstance().build("/takecar/appointInfoCom").navigation(MainActivity.this);
            } else if (flag.equals("special")) {
                ARouter.getInstance().build("/takecar/appointInfoSpe").navigation(MainActivity.this);
            }
        } else if (back_fcm_booking_id != 0 && !TextUtils.isEmpty(back_fcm_type)) {
            Intent intent = new Intent(MainActivity.this, CallCarResultActivity.class);
            intent.putExtra("service_booking_id", back_fcm_booking_id);
            intent.putExtra("service_offer_id", back_fcm_offer_id);
            intent.putExtra("service_case_id", back_fcm_case_id);
            intent.putExtra("service_case_type", back_fcm_type);
            startActivity(intent);
        }
    }

    /**
     * Shows the dialog on whichever activity AppManager reports as current, and does nothing if
     * there is none or it is finishing. Any open dialogs are cancelled first so only this one
     * remains.
     */
    public void showBookedCaseNoResponseDialog(){
        if (AppManager.getInstance().currentActivity() != null && !AppManager.getInstance().currentActivity().isFinishing()) {
            AppManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.getSingleton().cancelAllDialog();
                    DialogUtil.getSingleton().getBookedCaseNoResponse(AppManager.getInstance().currentActivity(), new IBtnClickListener() {
                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        // The dialog's main button opens the call-car screen for the stored level
                        // and then finishes the current activity.
                        @Override
                        public void authCodeBtnClick() {
                            String flag = MMKV.defaultMMKV().decodeString("loginFlag");
                            if (flag.equals("common")) {
                                ARouter.getInstance().build("/call/comCallCar").navigation(AppManager.getInstance().currentActivity());
                            } else if (flag.equals("special")) {
                                ARouter.getInstance().build("/call/speCallCar").navigation(AppManager.getInstance().currentActivity());
                            }
                            AppManager.getInstance().currentActivity().finish();
                        }

                        @Override
                        public void comContactUrgeCar(int urgeId) {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {

                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void comContactService() {
                            // Dials the service number directly only when CALL_PHONE is already
                            // granted. Otherwise it shows a toast and does not request the
                            // permission.
                            if (ActivityCompat.checkSelfPermission(AppManager.getInstance().currentActivity(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("tel:0200000000"));
                                startActivity(intent);
                            } else {
                                ToastUtil.show(AppManager.getInstance().currentActivity(), "需撥打電話權限");
                            }
                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void lostThingNote(String str) {

                        }

                        @Override
                        public void driverRating(DriverRateRequest request) {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                        }

                        @Override
                        public void applyBill(String result) {

                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void onDialogClose() {

                        }
                    });
                }
            });
        }
    }

    /**
     * EasyPermissions runs this method again after a request with PERMISSION_CODE is granted. Both
     * branches keep the map's location dot and map toolbar turned off.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(this, params)) {
            // 有權限
            mMap.setMyLocationEnabled(false);//藍點畫面
            mMap.getUiSettings().setMapToolbarEnabled(false);//右下 開google 或調整路線
            startLocationUpdates();

        } else {
            // 沒權限 request permission
            mMap.setMyLocationEnabled(false);//藍點畫面
            mMap.getUiSettings().setMapToolbarEnabled(false);//右下 開google 或調整路線
            lastKnownLocation = null;
            // Asks for both location permissions. The answer comes back through
            // onRequestPermissionsResult, which hands it to EasyPermissions.
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting starts location updates with the same map settings checkPerm applies.
        if (requestCode == PERMISSION_CODE) {
            mMap.setMyLocationEnabled(false);//藍點畫面
            mMap.getUiSettings().setMapToolbarEnabled(false);//右下 開google 或調整路線
            startLocationUpdates();
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denial clears the last fix and shows a toast that location permission is needed. The
        // camera stays at wherever it last was.
        if (requestCode == PERMISSION_CODE) {
            mMap.setMyLocationEnabled(false);//藍點畫面
            mMap.getUiSettings().setMapToolbarEnabled(false);//右下 開google 或調整路線
            lastKnownLocation = null;
            ToastUtil.show(this,"需位置權限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    /**
     * Receives fixes on the main looper, as requested in startLocationUpdates, so it can use mMap
     * and the views directly.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            } else {

                // Every result clears all markers, including the driver markers and the previous
                // user marker, before new ones are added.
                mMap.clear();

                lastKnownLocation = locationResult.getLastLocation();
                if (lastKnownLocation != null) {

                    latitude = lastKnownLocation.getLatitude();
                    longitude = lastKnownLocation.getLongitude();

                    // Only the first fix shows the loading view; later fixes refresh drivers
                    // without it.
                    if (!isGetDriver) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        isGetDriver = true;
                    }
                    // Each fix asks the view model again for nearby drivers.
                    viewModel.initNearDriveModel();
                    CLLog.logD(TAG+"[定位地址经纬度]"+latitude);
                    CLLog.logD(TAG+"[定位地址经纬度]"+longitude);

                    //根据经纬度获取地理位置
                    final double fixLatitude = latitude;
                    final double fixLongitude = longitude;
                    // Geocoder lookups block, so each fix starts its own thread. The synchronized
                    // block makes these threads take turns, so their edits to addressStr do not
                    // interleave.
                    new Thread(new Runnable()  {
                        @Override
                        public void run() {
                            Geocoder geocoder =   new Geocoder(MainActivity. this , Locale.TAIWAN);
                            synchronized (MainActivity.this) {
                            try {
                                // This reads the coordinates captured for this fix, which a newer
                                // fix cannot overwrite.
                                List<Address> addressList = geocoder.getFromLocation(fixLatitude,fixLongitude,1);
                                if ((addressList != null && addressList.size() > 0)  && (addressList.get(0)  != null)) {
                                    addressStr = addressList.get(0).getAddressLine(0);
                                    if (!TextUtils.isEmpty(addressStr)){
                                        // Address cleanup: when FunctionUtils.isInteger accepts
                                        // the first three characters, they are dropped as a postal
                                        // code. Then a three-character province prefix or a
                                        // two-character country prefix is removed. Example: "台灣省X"
                                        // becomes "X", and "台灣X" also becomes "X".
                                        String zipCode = addressStr.substring(0,3);
                                        if (TextUtils.isEmpty(zipCode) || FunctionUtils.isInteger(zipCode) == false){

                                        }else{
                                            addressStr = addressStr.substring(3);
                                        }
                                        if (addressStr.startsWith("台灣省") || addressStr.startsWith("台湾省")){
                                            addressStr = addressStr.substring(3);
                                        }else if (addressStr.startsWith("台灣") || addressStr.startsWith("台湾")){
                                            addressStr = addressStr.substring(2);
                                        }
                                    }
                                    //map上標記laglng
                                    final String markerTitle = addressStr;
                                    LatLng userLocation = new LatLng(fixLatitude, fixLongitude);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The marker is created again on each fix because
                                            // mMap.clear() has already removed the old one.
                                            userMarker = null;
                                            userMarker = mMap.addMarker(new MarkerOptions().position(userLocation)
                                                    .title(markerTitle).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_dest)));
                                            //移动镜头到我位置
                                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, DEFAULT_ZOOM));

                                            // A click on the info window goes to
                                            // onInfoWindowClick, which opens the call-car screen
                                            // with this position and title.
                                            mMap.setOnInfoWindowClickListener(MainActivity.this);
                                            userMarker.setPosition(userLocation);
                                        }
                                    });

                                }else{
                                    // An empty geocoder result and an IOException both show the
                                    // same map-parse failure toast on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(MainActivity.this,"Google地圖解析失敗");
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(MainActivity.this,"Google地圖解析失敗");
                                    }
                                });
                            }
                            }

                        }
                    }).start();

                } else {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                    mMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
            }
        }
    };

    /**
     * Fallback camera target, used before the first fix and when a result carries no location.
     * latitude and longitude start at the same point, so getUserLocation returns it before any
     * fix.
     */
    private final LatLng defaultLocation = new LatLng(24.18142280, 120.59867580);
    private double latitude = 24.18142280;
    private double longitude = 120.59867580;

    /**
     * Requests high-accuracy fixes about every 15 seconds, with no lower limit on faster delivery
     * and no batching delay. Calling it again with the same callback replaces the earlier request.
     */
    private void startLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest()
                .setInterval(TimeUnit.SECONDS.toMillis(15))
                .setFastestInterval(TimeUnit.SECONDS.toMillis(0))
                .setMaxWaitTime(TimeUnit.SECONDS.toMillis(0))
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
            );
        }
    }

    private Marker userMarker = null;
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only the user marker opens its info window. Returning false also lets the map run its
        // default marker-click behaviour.
        if (marker.equals(userMarker)) {
            userMarker.showInfoWindow();
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Passes the latest fix and the marker title, which is the trimmed address, as the pickup
        // point. A level other than common or special opens nothing.
        if ("common".equals(loginFlag)) {
            ARouter.getInstance().build("/call/comCallCar").
                    withDouble("getLatitude", latitude).
                    withDouble("getLongitude", longitude).
                    withString("getStartAddress", marker.getTitle()).navigation(MainActivity.this);
        } else if ("special".equals(loginFlag)) {
            ARouter.getInstance().build("/call/speCallCar").
                    withDouble("getLatitude", latitude).
                    withDouble("getLongitude", longitude).
                    withString("getStartAddress", marker.getTitle()).navigation(MainActivity.this);
        }
    }

    @Override
    public void getInfoSuccess(MemProfileResponse memProfileResponse) {
        showContent();
        if (!TextUtils.isEmpty(memProfileResponse.getData().getLevel())) {
            MMKV.defaultMMKV().encode("loginFlag", memProfileResponse.getData().getLevel());
            loginFlag = memProfileResponse.getData().getLevel();
            if (loginFlag.equals("common")) {
                viewDataBinding.txtTakecarInfo.setText("搭乘記錄");
            } else if (loginFlag.equals("special")) {
                viewDataBinding.txtTakecarInfo.setText("搭乘記錄");
            }
        }
    }

    @Override
    public void showFailure(String errorMsg) {
        showContent();
        ToastUtil.show(this, errorMsg);
    }

    @Override
    public String getToken() {
        String token = MMKV.defaultMMKV().decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(this, "token錯誤");
            return null;
        } else {
            return token;
        }
    }

    @Override
    public LatLng getUserLocation() {
        // A zero on either coordinate counts as unknown and gives null.
        if (latitude != 0.0 && longitude != 0.0){
            return new LatLng(latitude, longitude);
        }else{
            return null;
        }
    }

    @Override
    public void getNearDriversSuccess(NearDriversResponse response) {
        showContent();
        if (response.getData().size() > 0){
            for (int i = 0; i < response.getData().size(); i++){
                NearDriversResponse.DataDTO item = response.getData().get(i);
                LatLng driverLocation = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));

                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.ic_driver));

                if (mMap != null){
                    mMap.addMarker(new MarkerOptions()
                            .position(driverLocation)
                            .icon(markerIcon));
                }
            }
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates run only while the activity is resumed; onResume starts them again.
        stopLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both badge requests if they are still pending.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposable1);
        stopLocationUpdates();
    }

    @Override
    protected MainViewModel getViewModel() {
        // ViewModelProvider gives back the same MainViewModel for this activity across
        // configuration changes.
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void stopLocationUpdates() {
        if (fusedLocationProviderClient != null){
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

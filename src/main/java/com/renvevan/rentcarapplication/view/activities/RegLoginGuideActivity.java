/*
 * Runs the screen that decides whether the user must update the app, can be logged in
 * automatically, or has to type an account and password; registration and password recovery also
 * start here. On creation it seeds default API addresses, keeps notification extras from the
 * launching intent, fetches a version JSON and compares its minimum and current versions with a
 * built-in version string. A forced-update dialog blocks the screen, an optional-update dialog
 * offers the store, and otherwise a stored login flag and token skip straight to the home route.
 * On the first resume it walks a permission chain: notifications on newer systems, then location,
 * phone state (which yields the device id) and calling. The login button checks the fields and
 * waits for a push token if none is stored; the view model answers through loginSuccess or
 * showFailure, and success stores the token and forwards the saved extras to the home route before
 * finishing.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityRegLoginGuideBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.model.bean.ServiceVersionJson;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.CLLog;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.FunctionUtils;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IChangeApiListener;
import com.renvevan.rentcarapplication.view.interfaces.ILoginView;
import com.renvevan.rentcarapplication.viewmodel.LoginViewModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/** 註冊/登入/引導頁 */
@Route(path = "/main/regLoginGuide")
public class RegLoginGuideActivity extends MvvmBaseActivity<ActivityRegLoginGuideBinding, LoginViewModel> implements ILoginView , EasyPermissions.PermissionCallbacks {

    /**
     * Set just before routing to a registration screen and passed along as the "registerFlag"
     * extra.
     */
    private String registerFlag = null;    // 註冊模式：common-一般用戶；special-特殊用戶
    /**
     * The back_fcm_* fields hold extras copied from the launching intent in onCreate; they stay
     * null when the intent had no extras. inToMainActivity forwards them to the home route.
     */
    private String back_fcm_booking_id = null;
    private String back_fcm_offer_id = null;
    private String back_fcm_case_id = null;
    private String back_fcm_type = null;
    private String back_fcm_action = null;
    private String back_fcm_bookedFor = null;
    /**
     * Filled by getPhoneId only once phone-state permission is granted; stays null otherwise, and
     * getLoginRequest then sends an empty string.
     */
    private String device_id = null;
    public int clickCount = 0;
    String[] paramsLocation =         //位置權限
            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
    private final int PERMISSION_CODE_LOCATION = 400;
    String[] paramsStorage =         //儲存權限
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
    private final int PERMISSION_CODE_STORAGE = 401;
    String[] paramsPhoneState =
            new String[]{
                    Manifest.permission.READ_PHONE_STATE
            };
    private final int PERMISSION_CODE_PHONE_STATE = 402;
    private final int PERMISSION_CALL_CODE = 403;
    String[] paramCall =
            new String[]{
                    Manifest.permission.CALL_PHONE
            };
    /**
     * Holds the version request so onDestroy can cancel it; each checkVersion call replaces it.
     */
    private Disposable disposable = null;
    private boolean isUpdateBtnClick = false;   //通知一般用戶更新
    private boolean isLowerThanMin = false;     //強制更新
    private boolean permissionsAsked = false;   //本頁已請求過權限

    @Override
    protected LoginViewModel getViewModel() {
        // Taking the model from a ViewModelProvider scoped to this activity returns the same
        // instance after a configuration change instead of a fresh one.
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_login_guide;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public Context getContext() {
        // Hands the activity itself to the ILoginView side as its context.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the screen adaptation is in place before the base class
        // does its own creation work.
        ScreenAutoAdapter.match(this,360.f);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.bg1)
                .fullScreen(true)
                .autoDarkModeEnable(true)
                .init();
        // Fills any ARouter-annotated fields from the route extras; it comes after super.onCreate
        // so the intent is available.
        ARouter.getInstance().inject(this);

        // The two address entries are seeded only when the stored list is empty, so a list the
        // user has already built up is never overwritten.
        if (MmkvHelper.getInstance().getApiUrlBeans().size() == 0){
            MmkvHelper.getInstance().saveApiUrlBean(new ApiUrlBean("rentcar-tw.example", "https://www.rentcar-tw.example/api/"));
            MmkvHelper.getInstance().saveApiUrlBean(new ApiUrlBean("rentcar-cn.example", "https://api.rentcar-cn.example/api/"));
        }

        // Extras arrive when the screen is opened from a push notification; each missing key
        // leaves its field null, which inToMainActivity later turns into 0 or passes on as null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            back_fcm_booking_id = bundle.getString("booking_id");
            back_fcm_offer_id = bundle.getString("offer_id");
            back_fcm_case_id = bundle.getString("case_id");
            back_fcm_type = bundle.getString("type");
            back_fcm_action = bundle.getString("action");
            back_fcm_bookedFor = bundle.getString("booked_for");
        }

        // The "apiUrl" key must be non-empty before checkVersion runs, because checkVersion skips
        // the whole version request when it is empty.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("apiUrl")))
            MMKV.defaultMMKV().encode("apiUrl" , "https://www.rentcar-tw.example/api/");

        // The version check runs before the views are wired up, but its dialogs and the auto-login
        // only happen later, when the asynchronous response arrives on the main thread.
        checkVersion();

        initView();
    }

    /** 確認版本決定要不要登入 */
    private void checkVersion() {
        // Whichever address is stored under "apiUrl" decides both the version file location and
        // the base URL of the request.
        String strVersionUrl = MMKV.defaultMMKV().decodeString("apiUrl");
        if (!TextUtils.isEmpty(strVersionUrl)){
            String[] get_params_to_split = strVersionUrl.split("api");
            strVersionUrl = get_params_to_split[0] + "images/ver.json";
            // The loading view is attached to the root layout and shown here; both onError and
            // onSuccess switch back to the content.
            setLoadSir(viewDataBinding.getRoot());
            showLoading();

            EasyHttp.getInstance().debug("getVersion", false);
            // The request runs on an IO thread and reports on the main thread, so the callbacks
            // below can touch views and open dialogs directly.
            disposable = EasyHttp.custom()
                    .baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rentcar-tw.example/api/"))
                    .build().create(ApiManager.class)
                    .getServiceVersion(strVersionUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<ServiceVersionJson>(this, new CallBack<ServiceVersionJson>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failed version request only shows a toast; the auto-login check is
                            // not reached, so the user stays on this screen.
                            showContent();
                            ToastUtil.show(RegLoginGuideActivity.this , e.getMessage());
                        }

                        @Override
                        public void onSuccess(ServiceVersionJson serviceVersionJson) {
                            showContent();
                            // The server's current and minimum versions are written to MMKV only
                            // when either differs from what is stored there.
                            if (!MMKV.defaultMMKV().decodeString("nowVersion" , "").equals(serviceVersionJson.getNow()) ||
                                    !MMKV.defaultMMKV().decodeString("minVersion" , "").equals(serviceVersionJson.getMin())){
                                MMKV.defaultMMKV().encode("nowVersion" , serviceVersionJson.getNow());
                                MMKV.defaultMMKV().encode("minVersion" , serviceVersionJson.getMin());
                            }
                            //最低版本要求
                            String[] stringMinSplit = serviceVersionJson.getMin().split("\\.");
                            //標準版本，目前手機上安裝的版本
                            String[] stringStandardSplit = "1.42.00".split("\\.");
                            //now 版本
                            String[] stringNowSplit = serviceVersionJson.getNow().split("\\.");
                            // Versions are compared part by part as integers, so each needs at
                            // least three dot-separated numeric parts when the leading parts are
                            // equal. With min "1.40.05" against "1.42.00", the majors match and 40
                            // is below 42, so isLowerThanMin keeps its previous value. With now
                            // "1.43.00", 43 > 42 sets isUpdateBtnClick.
                            if (stringStandardSplit.length > 0 && stringMinSplit.length > 0 && stringNowSplit.length > 0){
                                // A flag is set to true only when the server value is strictly
                                // greater at the first differing part; when the server value is
                                // smaller, neither branch runs and the flag is left as it was.
                                if (Integer.parseInt(stringMinSplit[0]) > Integer.parseInt(stringStandardSplit[0])){
                                    isLowerThanMin = true;
                                }else if (Integer.parseInt(stringMinSplit[0]) == Integer.parseInt(stringStandardSplit[0])){
                                    if (Integer.parseInt(stringMinSplit[1]) > Integer.parseInt(stringStandardSplit[1])){
                                        isLowerThanMin = true;
                                    }else if (Integer.parseInt(stringMinSplit[1]) == Integer.parseInt(stringStandardSplit[1])){
                                        if (Integer.parseInt(stringMinSplit[2]) > Integer.parseInt(stringStandardSplit[2])){
                                            isLowerThanMin = true;
                                        }else {
                                            isLowerThanMin = false;
                                        }
                                    }
                                }

                                if (Integer.parseInt(stringNowSplit[0]) > Integer.parseInt(stringStandardSplit[0])){
                                    isUpdateBtnClick = true;
                                }else if (Integer.parseInt(stringNowSplit[0]) == Integer.parseInt(stringStandardSplit[0])){
                                    if (Integer.parseInt(stringNowSplit[1]) > Integer.parseInt(stringStandardSplit[1])){
                                        isUpdateBtnClick = true;
                                    }else if (Integer.parseInt(stringNowSplit[1]) == Integer.parseInt(stringStandardSplit[1])){
                                        if (Integer.parseInt(stringNowSplit[2]) > Integer.parseInt(stringStandardSplit[2])){
                                            isUpdateBtnClick = true;
                                        }else {
                                            isUpdateBtnClick = false;
                                        }
                                    }
                                }
                            }

                            // The forced-update path takes priority over the optional one, and
                            // neither of them runs the auto-login check.
                            if (isLowerThanMin){
                                // Open dialogs are closed first so that only this dialog remains
                                // on screen.
                                DialogUtil.getSingleton().cancelAllDialog();
                                DialogUtil.getSingleton().getCodeDialog(RegLoginGuideActivity.this, getString(R.string.note_str), getString(R.string.version_too_low), null, new IBtnClickListener() {
                                    @Override
                                    public void onDialogClose() {

                                    }

                                    @Override
                                    public void authCodeBtnClick() {
                                        // The dialog's only handled action ends the whole process,
                                        // so an app below the minimum version cannot go past this
                                        // screen.
                                        System.exit(0);
                                    }

                                    @Override
                                    public void appointSuccess() {

                                    }

                                    @Override
                                    public void applyBill(String shareMobile) {

                                    }

                                    @Override
                                    public void cancelCallCar() {

                                    }

                                    @Override
                                    public void addBlackDriver() {

                                    }

                                    @Override
                                    public void comContactService() {

                                    }

                                    @Override
                                    public void speContactService() {

                                    }

                                    @Override
                                    public void carTrackRecord() {

                                    }

                                    @Override
                                    public void logoutConfirm() {

                                    }

                                    @Override
                                    public void lostThingNote(String lostNote) {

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
                                    public void convenientCallCar(SettingResponse.DataDTO systemSetting) {

                                    }

                                    @Override
                                    public void driverRating(DriverRateRequest rateRequest) {

                                    }

                                    @Override
                                    public void comContactUrgeCar(int carMin) {

                                    }
                                });
                            }else {
                                // Only when neither update flag is set does the flow go straight
                                // to the auto-login check; otherwise that check waits for a choice
                                // in the dialog.
                                if (isUpdateBtnClick){
                                    DialogUtil.getSingleton().cancelAllDialog();
                                    DialogUtil.getSingleton().getTwoButtonDialog(RegLoginGuideActivity.this, "請更新版本", "我們有新版本囉！請在您方便的時間進行更新。", "立即更新", "稍後更新", new IBtnClickListener() {
                                        @Override
                                        public void onDialogClose() {

                                        }

                                        @Override
                                        public void authCodeBtnClick() {
                                            // Tries the Play Store app first by pinning the intent
                                            // to its package; NEW_TASK starts the store in its own
                                            // task.
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvevan.rentcarapplication"));
                                            intent.setPackage("com.android.vending");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // resolveActivity returns null when no installed app
                                            // can handle the pinned intent; the fallback intent
                                            // has no package, so any app that can view the link
                                            // may open it.
                                            if (intent.resolveActivity(getPackageManager()) != null) {
                                                startActivity(intent);
                                            } else {
                                                // 如果没有 Google Play 应用，提供一个备用链接
                                                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                                                fallbackIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvevan.rentcarapplication"));
                                                startActivity(fallbackIntent);
                                            }
                                        }

                                        @Override
                                        public void appointSuccess() {

                                        }

                                        @Override
                                        public void applyBill(String shareMobile) {

                                        }

                                        @Override
                                        public void cancelCallCar() {
                                            // Of this dialog's callbacks, only cancelCallCar
                                            // besides authCodeBtnClick does anything: it carries
                                            // on to the auto-login check.
                                            checkIsLogin();
                                        }

                                        @Override
                                        public void addBlackDriver() {

                                        }

                                        @Override
                                        public void comContactService() {

                                        }

                                        @Override
                                        public void speContactService() {

                                        }

                                        @Override
                                        public void carTrackRecord() {

                                        }

                                        @Override
                                        public void logoutConfirm() {

                                        }

                                        @Override
                                        public void lostThingNote(String lostNote) {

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
                                        public void convenientCallCar(SettingResponse.DataDTO systemSetting) {

                                        }

                                        @Override
                                        public void driverRating(DriverRateRequest rateRequest) {

                                        }

                                        @Override
                                        public void comContactUrgeCar(int carMin) {

                                        }
                                    });
                                }else {
                                    checkIsLogin();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Skips the login form only when both the "isLogin" flag and a non-empty token are stored,
     * which loginSuccess writes; inToMainActivity then finishes this screen.
     */
    private void checkIsLogin() {
        if (MMKV.defaultMMKV().decodeBool("isLogin") && !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token")))
            inToMainActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission chain starts only on the first resume of this instance, so returning from
        // a system permission dialog or from another screen does not start it again.
        if (permissionsAsked) {
            return;
        }
        permissionsAsked = true;
        // From Android 13 the notification permission comes first, and location follows from its
        // result. Older systems register the push token and go straight to location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askNotificationPermission();
        } else {
            FunctionUtils.registerFcmToken();
            checkPermLocation();
        }
    }

    /**
     * EasyPermissions runs this again once the call permission is granted; it is the last link in
     * the chain and starts nothing further.
     */
    @AfterPermissionGranted(PERMISSION_CALL_CODE)
    private void checkPermCallPhone() {
        if (!EasyPermissions.hasPermissions(RegLoginGuideActivity.this , paramCall)){
            EasyPermissions.requestPermissions(RegLoginGuideActivity.this , "需撥打電話權限" , PERMISSION_CALL_CODE , paramCall);
        }
    }

    /** 取得位置權限 */
    @AfterPermissionGranted(PERMISSION_CODE_LOCATION)
    private void checkPermLocation(){
        // After a grant, EasyPermissions calls this method again, and the else branch then moves
        // on to phone state. A denial leads to onPermissionsDenied, which also moves on, so the
        // chain continues either way.
        if (!EasyPermissions.hasPermissions(RegLoginGuideActivity.this , paramsLocation)){
            EasyPermissions.requestPermissions(RegLoginGuideActivity.this , "請打開位置權限" , PERMISSION_CODE_LOCATION , paramsLocation);
        } else {
            checkPermPhoneState();
        }
    }

    /**
     * With the permission already held it reads the device id and moves to the call permission.
     * Otherwise it asks, and a grant runs this method again while a denial skips straight to the
     * call permission, leaving device_id null.
     */
    @AfterPermissionGranted(PERMISSION_CODE_PHONE_STATE)
    private void checkPermPhoneState(){
        if (EasyPermissions.hasPermissions(RegLoginGuideActivity.this , paramsPhoneState)){
            getPhoneId();
            checkPermCallPhone();
        } else {
            EasyPermissions.requestPermissions(RegLoginGuideActivity.this , "需讀取手機狀態權限" , PERMISSION_CODE_PHONE_STATE , paramsPhoneState);
        }
    }

    /**
     * Picks the device id by system level: up to Android 10 it prefers the telephony id and falls
     * back to ANDROID_ID when that is empty or there is no telephony service. Newer systems always
     * use ANDROID_ID. Any exception leaves the id null.
     */
    private void getPhoneId(){
        try {
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q){
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    if (!TextUtils.isEmpty(telephonyManager.getDeviceId()))
                        device_id = telephonyManager.getDeviceId();
                    else {
                        device_id = Settings.Secure.getString(RegLoginGuideActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }else {
                    device_id = Settings.Secure.getString(RegLoginGuideActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }else {
                device_id = Settings.Secure.getString(RegLoginGuideActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }catch (Exception e) {
            device_id = null;
        }
    }

    /**
     * Either way the chain continues at location: directly when the notification permission is
     * already granted, or from the launcher's result callback otherwise.
     */
    private void askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 檢查通知權限是否已取得
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
                // 權限已取得
                CLLog.logD("App將正常接收通知消息");
                FunctionUtils.registerFcmToken();
                checkPermLocation();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // 引導用戶授權權限
                CLLog.logD("需引導用戶授權權限");
                // The rationale branch and the plain branch both launch the same system request.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                // 直接請求權限
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Registered in a field initializer, so the registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            // The push token is registered only on a grant, but the location step follows whatever
            // the user chose.
            if (isGranted) {
                // FCM SDK (and your app) can post notifications.
                CLLog.logD("App將正常接收通知消息");
                FunctionUtils.registerFcmToken();
            } else {
                CLLog.logD("App將無法接收到通知消息");
            }
            checkPermLocation();
        });

    /**
     * Prefills the form from stored values and wires every button; it runs once from onCreate,
     * after the version request has been sent.
     */
    private void initView() {
        //判定上次登入是否勾選過記住密碼
        if (!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("account", null))) {
            viewDataBinding.edtAccount.setText(MMKV.defaultMMKV().decodeString("account", null));
        }
        // The password is read through MmkvHelper.decodeSecret rather than a plain MMKV read, and
        // the field is filled only when the result is non-empty.
        String savedPsd = MmkvHelper.getInstance().decodeSecret("password");
        if (!TextUtils.isEmpty(savedPsd)) {
            viewDataBinding.edtPsd.setText(savedPsd);
        }

        // The checkbox shows the stored state, and every toggle is written back immediately,
        // without waiting for a login.
        viewDataBinding.cbRememberPsd.setChecked(MMKV.defaultMMKV().decodeBool("isRememberPsd", false));
        viewDataBinding.cbRememberPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKV.defaultMMKV().encode("isRememberPsd", isChecked);
            }
        });

        //修改url
        viewDataBinding.btnApiUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a new address is picked, checkVersion runs again against the address it
                // reads from the "apiUrl" key rather than the urlStr shown here.
                DialogUtil.getSingleton().chooseApiUrl(RegLoginGuideActivity.this, new IChangeApiListener() {
                    @Override
                    public void changeApi(String urlStr) {
                        viewDataBinding.txtUrl.setText(urlStr);
                        checkVersion();
                    }
                });
            }
        });

        viewDataBinding.llRegCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored in the field and also passed as an extra, so the target
                // screen knows which kind of registration was chosen.
                registerFlag = "common";
                ARouter.getInstance().build("/main/registerCommon")
                        .withString("registerFlag" , registerFlag)
                        .navigation(RegLoginGuideActivity.this);
            }
        });

        viewDataBinding.llRegSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerFlag = "special";
                ARouter.getInstance().build("/main/registerSpecial")
                        .withString("registerFlag" , registerFlag)
                        .navigation(RegLoginGuideActivity.this);
            }
        });

        viewDataBinding.txtForgetpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/ForgetPsd").navigation(RegLoginGuideActivity.this);
            }
        });

        viewDataBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null task means a token was already stored, or none was requested, so the
                // login can start at once.
                Task<String> fcmToken = null;
                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("fcm_token"))){
                    fcmToken = FunctionUtils.registerFcmToken();
                }
                // While the loading view is visible a login is already in progress, so further
                // taps are ignored until loginSuccess or showFailure hides it again.
                if (viewDataBinding.llLoading.getVisibility() == View.GONE) {
                    // The request built here is thrown away; it serves only to check that account
                    // and password are filled, and it shows the matching toast when one is empty.
                    if (getLoginRequest() != null) {
                        viewDataBinding.llLoading.setVisibility(View.VISIBLE);
                        if (fcmToken == null) {
                            viewModel.initModel();
                        } else {
                            // The login waits for the token asked for above, so that it carries it.
                            fcmToken.addOnCompleteListener(task -> {
                                // The listener fires whether or not the token request succeeded,
                                // and the login starts only if the view model still reports its UI
                                // as attached.
                                if (viewModel.isUiAttach()) {
                                    viewModel.initModel();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Left empty, so the retry action of the loading layout does nothing on this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Called with the login response from the view model; it hides the loading view and stores the
     * token together with isLogin, which lets checkIsLogin skip this screen on the next launch.
     */
    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        viewDataBinding.llLoading.setVisibility(View.GONE);
        MMKV.defaultMMKV().encode("token", loginResponse.getData().getToken());
        MMKV.defaultMMKV().encode("isLogin", true);

        // When the server reports a login from a different device, the user must confirm a warning
        // before continuing; otherwise the home route opens right away.
        if (loginResponse.getData().isFrom_diff_device()) {
            DialogUtil.getSingleton().cancelAllDialog();
            DialogUtil.getSingleton().getCodeDialog(RegLoginGuideActivity.this, getString(R.string.note_str), getString(R.string.login_alarm), null, new IBtnClickListener() {
                @Override
                public void onDialogClose() {

                }

                @Override
                public void authCodeBtnClick() {
                    inToMainActivity();
                }

                @Override
                public void appointSuccess() {

                }

                @Override
                public void applyBill(String shareMobile) {

                }

                @Override
                public void cancelCallCar() {

                }

                @Override
                public void addBlackDriver() {

                }

                @Override
                public void comContactService() {

                }

                @Override
                public void speContactService() {

                }

                @Override
                public void carTrackRecord() {

                }

                @Override
                public void logoutConfirm() {

                }

                @Override
                public void lostThingNote(String lostNote) {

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
                public void convenientCallCar(SettingResponse.DataDTO systemSetting) {

                }

                @Override
                public void driverRating(DriverRateRequest rateRequest) {

                }

                @Override
                public void comContactUrgeCar(int carMin) {

                }
            });
        } else {
            inToMainActivity();
        }
    }

    /**
     * Turns the stored notification ids into integers, using 0 for null or empty; an id that is
     * not numeric makes parseInt throw. The text extras are passed as they are, possibly null.
     */
    private void inToMainActivity() {
        ARouter.getInstance().build("/main/home")
                .withInt("back_fcm_booking_id" , TextUtils.isEmpty(back_fcm_booking_id) ? 0 : Integer.parseInt(back_fcm_booking_id))
                .withInt("back_fcm_offer_id" , TextUtils.isEmpty(back_fcm_offer_id) ? 0 : Integer.parseInt(back_fcm_offer_id))
                .withInt("back_fcm_case_id", TextUtils.isEmpty(back_fcm_case_id) ? 0 : Integer.parseInt(back_fcm_case_id))
                .withString("back_fcm_type",back_fcm_type)
                .withString("action" , back_fcm_action)
                .withString("booked_for" , back_fcm_bookedFor)
                .withString("loginFlag" , MMKV.defaultMMKV().decodeString("loginFlag"))
                .navigation(RegLoginGuideActivity.this);
        // Finishing removes this screen from the back stack, so Back from the home screen does not
        // return to the login form.
        finish();
    }

    /**
     * Expects a non-null message from the view model. A message that starts with the rejection
     * prefix opens the rejection dialog; the under-review message is swapped for a longer notice;
     * any other message is shown as it is.
     */
    @Override
    public void showFailure(String errStr) {
        viewDataBinding.llLoading.setVisibility(View.GONE);
        if (errStr.startsWith("駁回原因:")) {
            intoRejectedAty(errStr);
        }else {
            ToastUtil.show(RegLoginGuideActivity.this ,errStr.equals("帳號審核中") ? "晴光車隊尚在審核資料中，尚無法正常使用，謝謝。" : errStr);
        }
    }

    /**
     * Shows a notice and, on confirmation, opens the rejected member-info route with the failed
     * account, password and the full rejection message.
     */
    private void intoRejectedAty(String message) {
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getCodeDialog(RegLoginGuideActivity.this, getString(R.string.note_str), "審核狀況有新回覆請至我的資料查看，再重新送出，謝謝。", null, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {
                // The account and password are rebuilt from the current field contents at the
                // moment of the click, not taken from the request that failed.
                ARouter.getInstance().build("/meminfo/memInfoRejectedSpe")
                        .withString("account" , getLoginRequest().getAccount())
                        .withString("password" , getLoginRequest().getPassword())
                        .withString("rejectReason" , message)
                        .navigation(RegLoginGuideActivity.this);
            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void applyBill(String shareMobile) {

            }

            @Override
            public void cancelCallCar() {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void lostThingNote(String lostNote) {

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
            public void convenientCallCar(SettingResponse.DataDTO systemSetting) {

            }

            @Override
            public void driverRating(DriverRateRequest rateRequest) {

            }

            @Override
            public void comContactUrgeCar(int carMin) {

            }
        });
    }

    /**
     * Returns null and shows a toast when a trimmed field is empty; the account is checked first,
     * so only one toast appears even when both fields are empty.
     */
    @Override
    public LoginRequest getLoginRequest() {
        LoginRequest loginRequest = new LoginRequest();
        String account = viewDataBinding.edtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(RegLoginGuideActivity.this, "請輸入手機號碼");
            return null;
        }
        String psd = viewDataBinding.edtPsd.getText().toString().trim();
        if (TextUtils.isEmpty(psd)) {
            ToastUtil.show(RegLoginGuideActivity.this, "請輸入登錄密碼");
            return null;
        }

        // The push token is read from MMKV when the request is built, so a token stored after this
        // call is not included.
        loginRequest.setFcm_token(MMKV.defaultMMKV().decodeString("fcm_token"));
        loginRequest.setAccount(account);
        loginRequest.setPassword(psd);
        if (TextUtils.isEmpty(device_id)){
            loginRequest.setDevice_id("");
        }else {
            loginRequest.setDevice_id(device_id);
        }

        return loginRequest;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial still moves the chain forward: no location goes on to phone state with a toast, and
     * no phone state goes on to the call permission. A denied call permission ends the chain
     * without notice.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CODE_LOCATION){
            ToastUtil.show(RegLoginGuideActivity.this , "請打開位置權限");
            checkPermPhoneState();
        } else if (requestCode == PERMISSION_CODE_PHONE_STATE){
            checkPermCallPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the annotated methods; without it the permission chain would
        // stop after the first request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults , this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the version request stops its callbacks from touching views or opening
        // dialogs on a destroyed activity.
        EasyHttp.cancelSubscription(disposable);
    }
}

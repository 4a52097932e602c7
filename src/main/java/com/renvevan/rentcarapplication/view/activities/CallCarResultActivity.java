/*
 * Tracks one placed ride request on screen: a map with passenger and driver markers, a driver
 * panel with rating and arrival estimate, and dialogs for searching, cancelling, failures and
 * rating. Status is fetched through CarCurStatusViewModel and comes back in the ICarCurStatusView
 * callbacks, chiefly getCarStatusSuccess. A one-shot 15-second alarm re-arms itself on each tick
 * while data is set, which keeps the fetches going. Local broadcasts and EventBus events are
 * matched against the tracked booking, offer and case ids and either trigger an extra fetch or
 * replace the open dialog. The cancelFlag string and the caseFlag number carry state between the
 * dialogs, cancelCallCarSuccess and showFailure, and they decide whether a finished cancel
 * redials, re-places the call or routes back to a call screen.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.Constans;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.utils.DateHelper;
import com.renvevan.rentcarapplication.databinding.ActivityCallCarResultBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.AnswerCarRequest;
import com.renvevan.rentcarapplication.model.bean.CarAnswerBean;
import com.renvevan.rentcarapplication.model.bean.CarCurStatusMulOfferResponse;
import com.renvevan.rentcarapplication.model.bean.CarDriveBean;
import com.renvevan.rentcarapplication.model.bean.CarInstantBean;
import com.renvevan.rentcarapplication.model.bean.CarInstantRequest;
import com.renvevan.rentcarapplication.model.bean.CarInstantResponse;
import com.renvevan.rentcarapplication.model.bean.DriveCarRequest;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.EventBusBean;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.CLLog;
import com.renvevan.rentcarapplication.model.utils.DensityUtil;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.MvvmBaseActivity;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.ICarCurStatusView;
import com.renvevan.rentcarapplication.viewmodel.CarCurStatusViewModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/call/callCarResult")
public class CallCarResultActivity extends MvvmBaseActivity<ActivityCallCarResultBinding, CarCurStatusViewModel>
        implements OnMapReadyCallback, EasyPermissions.PermissionCallbacks, ICarCurStatusView {

    /**
     * Filled by ARouter.inject in onCreate from the route extras. When non-null, onCreate copies
     * it field by field into a CarInstantBean saved through MmkvHelper, and getCarInstantRequest
     * returns it to whoever asks through the view interface.
     */
    @Autowired
    public CarInstantRequest carInstantRequest;
    /**
     * Injected the same way; when present onCreate saves an equivalent CarAnswerBean, which also
     * carries plate number and car type, and getAnswerCarRequest returns it.
     */
    @Autowired
    public AnswerCarRequest answerCarRequest;
    /**
     * Injected the same way; when present onCreate saves a CarDriveBean, which carries the plate
     * number but no car type, and getDriveCarRequest returns it.
     */
    @Autowired
    public DriveCarRequest driveCarRequest;
    /**
     * Used only when routing back for caseFlag 1, where "common" and "special" pick different call
     * screens and any other value opens none. When empty at that moment, the value stored under
     * "loginFlag" in the default MMKV store is read in its place.
     */
    @Autowired
    public String loginFlag;
    /**
     * Call kind. Values 1, 4 and 5 pick the call screen to return to and, in cancelCallCarSuccess,
     * which view-model method places the call again; 0 disables both. getCarStatusSuccess
     * overwrites it from each selected status entry.
     */
    @Autowired
    public int caseFlag;
    /**
     * Startup error text passed in by the launching screen; initView shows it in the error dialog
     * only when it begins with the call-failure prefix checked there, and ignores it otherwise.
     */
    @Autowired
    public String error = null;
    /**
     * When non-empty, initView opens the running-case dialog, which receives this value, instead
     * of the searching dialog.
     */
    @Autowired
    public String start = null;
    /**
     * Assigned only in onMapReady. Location updates start from checkPerm or onPermissionsGranted,
     * both reached after the map is ready, so the location callback always finds it set.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * When true, placing the service phone call also unregisters the receiver, clears cancelFlag
     * and finishes the screen. Set by the partial-abnormal dialog's contact button and by a
     * successful contactCancel cancel.
     */
    private boolean isContactFinish = false;
    /**
     * Why the latest cancel request was sent: null for a plain user cancel, "driverNoResponse"
     * when it began in the no-response dialog, "contactCancel" when a service call follows,
     * "continueCallCancel" when the call is placed again afterwards. cancelCallCarSuccess,
     * showFailure and the cancel dialog's close handler all branch on it.
     */
    private String cancelFlag = null;
    /**
     * Carries the tracked booking id as the first entry of its case-id list. getCasesId reads that
     * entry, and while this field is non-null each alarm tick fetches status and re-arms the
     * alarm.
     */
    public CarInstantResponse.DataDTO data;
    /**
     * Set only by the case_complete broadcast. When a completed status arrives, true opens the
     * rating dialog and false shows the plain ended-order notice.
     */
    private boolean isRateDialog = false;

    /**
     * Zoom used for the default camera and for the first passenger or destination marker.
     */
    private static final int DEFAULT_ZOOM = 16;
    private final int PERMISSION_CODE = 4;
    /**
     * Both coarse and fine location are asked for together; hasPermissions in checkPerm needs
     * every entry granted before updates start.
     */
    String[] params = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Request code for CALL_PHONE, which the ACTION_CALL intents need to dial directly instead of
     * opening the dialer.
     */
    private final int PERMISSION_CALL_CODE = 5;
    String[] paramCall = {Manifest.permission.CALL_PHONE};
    /**
     * Latest fix from the location callback; cleared whenever location permission is found missing
     * or is denied.
     */
    private Location lastKnownLocation = null;
    private FusedLocationProviderClient fusedLocationProviderClient = null;
    /**
     * Records whether broadcastReceiver is registered so registerBroadCast and unRegisterBroadCast
     * can be called from many paths; Context.unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    private boolean mReceiverTag = false;
    /**
     * Camera target until a fix arrives and whenever a location result is null; latitude and
     * longitude below start at the same point and are overwritten by each fix.
     */
    private final LatLng defaultLocation = new LatLng(24.1814228, 120.5986758);
    private double latitude = 24.1814228;
    private double longitude = 120.5986758;
    /**
     * Created on the first passenger fix whose reverse lookup succeeds. In the awaited and
     * picked-up states the same marker is retitled and moved to the geocoded destination, so there
     * is at most one such marker.
     */
    private Marker userMarker = null;
    /**
     * Created the first time a status entry carries driver coordinates; later polls only move it.
     */
    private Marker driverMarker = null;
    /**
     * False while the status shows no driver details, and back press then shows a toast instead of
     * leaving. Set true by the first status that has driver details.
     */
    private boolean isExit = false;
    /**
     * Kept from the last startGetDriverLocation so stopGetDriverLocation can cancel the alarm;
     * null until the first start, in which case stopping cancels nothing.
     */
    private AlarmManager alarmManager = null;
    /**
     * Identity of the tracked order; zero means not known yet. Broadcasts and EventBus events are
     * ignored unless their ids equal these. initView and callCarSuccess set the booking id, and
     * getCarStatusSuccess refreshes all three from the selected status entry.
     */
    private int currentBookingId = 0;
    private int currentCaseId = 0;
    private int currentOfferId = 0;
    /**
     * Status entry chosen from the latest response. It is not cleared between polls, so when no
     * entry matches the hint ids the previous choice stays in use.
     */
    private CarCurStatusMulOfferResponse.DataDTO carCurStatusMulOfferResponse = null;
    /**
     * Selection hint set from intent extras in initView or from an EventBus event. When all three
     * are non-zero, getCarStatusSuccess picks the response entry with exactly these ids instead of
     * the first one.
     */
    public int dataBookingId;
    public int dataOfferId;
    public int dataCaseId;

    /**
     * Parses estimatedAt in the booked state, after DateHelper.toParsable has reshaped the server
     * string.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    /**
     * Order matters here: inject must run before the request fields are read, the map callback
     * arrives later and starts location work, and the receiver is registered before initView arms
     * the first alarm whose tick it must receive.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, and so ahead of whatever setup the base class does there.
        ScreenAutoAdapter.match(this, 360);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true)
                .autoDarkModeEnable(true).init();
        // Fills every @Autowired field from the route extras; the three null checks below and
        // initView depend on this having run.
        ARouter.getInstance().inject(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // getMapAsync returns at once; onMapReady fires later on the main thread and is the only
        // place mMap is set.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each supplied request is copied into its bean and persisted; requests that were not
        // passed are skipped and nothing is written for them.
        if (carInstantRequest != null) {
            CarInstantBean carInstantBean = new CarInstantBean(carInstantRequest.getQuantity(),
                    carInstantRequest.getAwaited_address(), carInstantRequest.getLongitude(),
                    carInstantRequest.getLatitude(), carInstantRequest.getDestination(),
                    carInstantRequest.getPayment_method(), carInstantRequest.isIs_handicapable(),
                    carInstantRequest.isIs_trunk_empty(), carInstantRequest.isIs_pet_allowed(),
                    carInstantRequest.isIs_non_smoking(), carInstantRequest.isIs_taxi_card(),
                    carInstantRequest.isIs_rv(), carInstantRequest.isIs_crv(), carInstantRequest.isIs_ccrv(),
                    carInstantRequest.getAdditional_info(), carInstantRequest.getName());
            MmkvHelper.getInstance().saveCallCarBean(carInstantBean);
        }
        if (answerCarRequest != null) {
            CarAnswerBean carAnswerBean = new CarAnswerBean(answerCarRequest.getAwaited_address(),
                    answerCarRequest.getLongitude(), answerCarRequest.getLatitude(), answerCarRequest.getDestination(),
                    answerCarRequest.getPayment_method(), answerCarRequest.isIs_taxi_card(),
                    answerCarRequest.getAdditional_info(), answerCarRequest.getName(), answerCarRequest.getPlate_number(),
                    answerCarRequest.getCar_type());
            MmkvHelper.getInstance().saveAnswerCallCarBean(carAnswerBean);
        }
        if (driveCarRequest != null) {
            CarDriveBean carDriveBean = new CarDriveBean(driveCarRequest.getAwaited_address(),
                    driveCarRequest.getLongitude(), driveCarRequest.getLatitude(), driveCarRequest.getDestination(),
                    driveCarRequest.getPayment_method(), driveCarRequest.isIs_taxi_card(),
                    driveCarRequest.getAdditional_info(), driveCarRequest.getName(), driveCarRequest.getPlate_number());
            MmkvHelper.getInstance().saveDriveCallCarBean(carDriveBean);
        }
        // The static stop flag is cleared so getCarStatusSuccess reports terminal states again for
        // this screen; it only reads the flag, never sets it.
        registerBroadCast();
        Constans.isStopGetDriverLocation = false;
        initView();
    }

    /**
     * Registers one receiver for the push-driven order actions and the local polling tick.
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions; the alarm's
     * PendingIntent is sent under this app's identity and still arrives.
     */
    private void registerBroadCast() {
        if (!mReceiverTag) {
            IntentFilter intentFilter = new IntentFilter();
            // The tag is set before registering so a second call in the same lifetime returns
            // without registering again.
            mReceiverTag = true;
            intentFilter.addAction("com.renvevan.rentcarapplication.case_complete");
            intentFilter.addAction("com.renvevan.rentcarapplication.CallCarResult.driver_location");
            intentFilter.addAction("com.renvevan.rentcarapplication.case_status_changed");
            intentFilter.addAction("com.renvevan.rentcarapplication.offer_refused");
            intentFilter.addAction("com.renvevan.rentcarapplication.case_abnormal");
            intentFilter.addAction("com.renvevan.rentcarapplication.case_no_driver_accept");
            intentFilter.addAction("com.renvevan.rentcarapplication.CallCarResult.rush_driver");
            intentFilter.addAction("com.renvevan.rentcarapplication.driver_rush_usr");
            intentFilter.addAction("com.renvevan.rentcarapplication.case_final_cancel");
            ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * The tag is cleared first; a later call then skips unregisterReceiver, which would throw on a
     * receiver that is no longer registered.
     */
    private void unRegisterBroadCast() {
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Dispatches on the action. Most branches read fcm_booking_id, fcm_offer_id and fcm_case_id,
     * defaulting to 0, and act only when all three equal the current ids; otherwise they only log.
     * Example: while no offer is known the current ids are booking 12, offer 0, case 0, so a
     * notice for 12/0/0 is handled and one for 12/3/9 is logged and dropped.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion: both timers stop first so no later tick refetches, then isRateDialog is
            // set and data rebuilt with the booking id, so the fetch started here, on returning
            // completed, opens the rating dialog.
            if (intent.getAction().equals("com.renvevan.rentcarapplication.case_complete")) {
                int booking_id = intent.getIntExtra("fcm_booking_id", 0);
                int offer_id = intent.getIntExtra("fcm_offer_id", 0);
                int case_id = intent.getIntExtra("fcm_case_id", 0);
                if (currentBookingId == booking_id && currentOfferId == offer_id && currentCaseId == case_id) {
                    stopGetDriverLocation();
                    stopLocationUpdates();
                    isRateDialog = true;
                    data = new CarInstantResponse.DataDTO();
                    List<Integer> caseIdList = new ArrayList<>();
                    caseIdList.add(booking_id);
                    data.setCaseId(caseIdList);
                    // getCasesId cannot be -1 here because data was just assigned; the check
                    // really gates on the stored token, and getToken shows a toast when it is
                    // missing.
                    if (getCasesId() != -1 && getToken() != null) {
                        setLoadSir(viewDataBinding.getRoot());
                        viewModel.initModel();
                        showLoading();
                    }
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + booking_id + offer_id + case_id);
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.CallCarResult.driver_location")) {
                // Alarm tick: fetch status and arm the next 15-second alarm. When data is null
                // nothing is re-armed, so the chain ends at this tick.
                CLLog.logD("15s獲取司機位置");
                if (data != null) {
                    if (getCasesId() != -1 && getToken() != null) {
                        viewModel.initModel();
                    }
                    startGetDriverLocation();
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.case_status_changed")) {
                // Status change for the tracked order: data is rebuilt, a fetch runs, and the
                // alarm is cancelled and re-armed so the next poll comes a full 15 seconds after
                // this push.
                int booking_id = intent.getIntExtra("fcm_booking_id", 0);
                int offer_id = intent.getIntExtra("fcm_offer_id", 0);
                int case_id = intent.getIntExtra("fcm_case_id", 0);
                if (currentBookingId == booking_id && currentOfferId == offer_id && currentCaseId == case_id) {
                    String case_status = intent.getStringExtra("case_status");
                    data = new CarInstantResponse.DataDTO();
                    List<Integer> caseIdList = new ArrayList<>();
                    caseIdList.add(booking_id);
                    data.setCaseId(caseIdList);
                    if (getCasesId() != -1 && getToken() != null) {
                        viewModel.initModel();
                    }
                    stopGetDriverLocation();
                    startGetDriverLocation();
                    // For the awaited status a notice replaces any open dialog; every handler in
                    // its listener is empty, so the dialog only informs. A missing case_status
                    // extra leaves getStringExtra returning null before this comparison.
                    if (case_status.equals("awaited")) {
                        DialogUtil.getSingleton().cancelAllDialog();
                        DialogUtil.getSingleton().getCodeDialog(CallCarResultActivity.this, getString(R.string.note_str), getString(R.string.action_message)
                                , null, new IBtnClickListener() {
                                    @Override
                                    public void onDialogClose() {

                                    }

                                    @Override
                                    public void authCodeBtnClick() {

                                    }

                                    @Override
                                    public void speContactService() {

                                    }

                                    @Override
                                    public void cancelCallCar() {

                                    }

                                    @Override
                                    public void comContactUrgeCar(int min) {

                                    }

                                    @Override
                                    public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                                    }

                                    @Override
                                    public void comContactService() {

                                    }

                                    @Override
                                    public void addBlackDriver() {

                                    }

                                    @Override
                                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                                    }

                                    @Override
                                    public void addHomeAddress() {

                                    }

                                    @Override
                                    public void addCommonAddress() {

                                    }

                                    @Override
                                    public void logoutConfirm() {

                                    }

                                    @Override
                                    public void driverRating(DriverRateRequest driverRateRequest) {

                                    }

                                    @Override
                                    public void appointSuccess() {

                                    }

                                    @Override
                                    public void carTrackRecord() {

                                    }

                                    @Override
                                    public void applyBill(String vehicleNo) {

                                    }

                                    @Override
                                    public void lostThingNote(String phone) {

                                    }
                                });
                    }
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + booking_id + offer_id + case_id);
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.offer_refused")) {
                // Driver refused the offer; the reason text decides which dialog appears and
                // whether confirming it returns to a call screen.
                int booking_id = intent.getIntExtra("fcm_booking_id", 0);
                int offer_id = intent.getIntExtra("fcm_offer_id", 0);
                int case_id = intent.getIntExtra("fcm_case_id", 0);
                if (currentBookingId == booking_id && currentOfferId == offer_id && currentCaseId == case_id) {
                    String cancel_reason = intent.getStringExtra("cancelled_reason");
                    // Only the text after the last slash counts: "a/b/c" becomes "c"; a reason
                    // without a slash is used whole.
                    if (cancel_reason != null && cancel_reason.contains("/")) {
                        String[] values = cancel_reason.split("/");
                        cancel_reason = values[values.length - 1];
                    }
                    // Known reasons map to the partial-abnormal dialog or to the plain notice, and
                    // the boolean says whether confirming routes back to a call screen. A
                    // non-empty reason outside these values shows nothing; an empty or missing
                    // reason is reported as a successful cancel.
                    if (!TextUtils.isEmpty(cancel_reason)) {
                        if (cancel_reason.equals("無法配合") || cancel_reason.equals("現場載客") || cancel_reason.equals("有狀況，無法完成")) {
                            casePartAbnormal(getString(R.string.part_abnormal_message), true);
                        } else if (cancel_reason.equals("未見客戶")) {
                            caseStatusUnNormal(getString(R.string.no_driver_msg), true);
                        } else if (cancel_reason.equals("友台已承接")) {
                            caseStatusUnNormal(getString(R.string.other_driver_accept_msg), false);
                        } else if (cancel_reason.equals("取消搭乘") || cancel_reason.equals("電話中斷")) {
                            caseStatusUnNormal(getString(R.string.cancel_call_car_success), false);
                        } else if (cancel_reason.equals("沒車")) {
                            caseStatusUnNormal(getString(R.string.abnormal_message), true);
                        }
                    } else {
                        caseStatusUnNormal(getString(R.string.cancel_call_car_success), false);
                    }
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + booking_id + offer_id + case_id);
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.case_abnormal")) {
                // Abnormal order notice for the matching ids; confirming only finishes, without
                // routing back to a call screen.
                int booking_id = intent.getIntExtra("fcm_booking_id", 0);
                int offer_id = intent.getIntExtra("fcm_offer_id", 0);
                int case_id = intent.getIntExtra("fcm_case_id", 0);
                if (currentBookingId == booking_id && currentOfferId == offer_id && currentCaseId == case_id) {
                    caseStatusUnNormal("訂單異常，請等待處理結果", false);
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + booking_id + offer_id + case_id);
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.case_no_driver_accept")) {
                //收到消息，叫车失败
                int case_id = intent.getIntExtra("case_id", 0);
                // This action carries a single case_id extra, and it is compared with
                // currentBookingId rather than currentCaseId. A match replaces any open dialog
                // with the no-response dialog, which also stops both timers.
                if (currentBookingId == case_id) {
                    DialogUtil.getSingleton().cancelAllDialog();
                    showDriverNoResponseDialog();
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + case_id);
                    return;
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.driver_rush_usr")) {
                // Driver urge notice for the matching order; like the awaited notice, its listener
                // is empty and the dialog only informs.
                int booking_id = intent.getIntExtra("fcm_booking_id", 0);
                int offer_id = intent.getIntExtra("fcm_offer_id", 0);
                int case_id = intent.getIntExtra("fcm_case_id", 0);
                if (currentBookingId == booking_id && currentOfferId == offer_id && currentCaseId == case_id) {
                    DialogUtil.getSingleton().cancelAllDialog();
                    DialogUtil.getSingleton().getCodeDialog(CallCarResultActivity.this, getString(R.string.note_str),
                            getString(R.string.action_rush_message), null, new IBtnClickListener() {
                                @Override
                                public void onDialogClose() {

                                }

                                @Override
                                public void authCodeBtnClick() {

                                }

                                @Override
                                public void speContactService() {

                                }

                                @Override
                                public void cancelCallCar() {

                                }

                                @Override
                                public void comContactUrgeCar(int min) {

                                }

                                @Override
                                public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                                }

                                @Override
                                public void comContactService() {

                                }

                                @Override
                                public void addBlackDriver() {

                                }

                                @Override
                                public void confirmChooseCommonAddress(AddressBean addressBean) {

                                }

                                @Override
                                public void addHomeAddress() {

                                }

                                @Override
                                public void addCommonAddress() {

                                }

                                @Override
                                public void logoutConfirm() {

                                }

                                @Override
                                public void driverRating(DriverRateRequest driverRateRequest) {

                                }

                                @Override
                                public void appointSuccess() {

                                }

                                @Override
                                public void carTrackRecord() {

                                }

                                @Override
                                public void applyBill(String vehicleNo) {

                                }

                                @Override
                                public void lostThingNote(String phone) {

                                }
                            });
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + booking_id + offer_id + case_id);
                }
            } else if (intent.getAction().equals("com.renvevan.rentcarapplication.case_final_cancel")) {
                // Final cancel is matched on the booking id alone; offer and case ids are not read
                // for this action.
                int booking_id = intent.getIntExtra("fcm_booking_id", 0);
                if (currentBookingId == booking_id) {
                    caseStatusUnNormal(getString(R.string.abnormal_message), true);
                } else {
                    CLLog.logD("订单id" + currentBookingId + currentCaseId + currentOfferId + "---"
                            + booking_id);
                }
            }
        }
    };

    /**
     * Stops both timers, then shows the partial-abnormal dialog with two ways out. Its cancel
     * button unregisters the receiver, routes to the call screen for caseFlag when isToCallCarUI
     * is true, and finishes; its contact button dials service and then finishes because
     * isContactFinish is set.
     */
    private void casePartAbnormal(String msg, boolean isToCallCarUI) {
        stopGetDriverLocation();
        stopLocationUpdates();
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getCaseAbnormalDialog(this, msg, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void cancelCallCar() {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                unRegisterBroadCast();
                if (isToCallCarUI) {
                    // loginFlag falls back to the value stored in MMKV; it only matters for
                    // caseFlag 1, where "common" and "special" choose the screen.
                    if (TextUtils.isEmpty(loginFlag)) {
                        MMKV kv = MMKV.defaultMMKV();
                        loginFlag = kv.decodeString("loginFlag");
                    }
                    // caseFlag 1 opens the common or special call screen, 4 and 5 open the answer
                    // and drive screens with loginFlag passed along, and 0 or any other value
                    // opens nothing.
                    if (caseFlag != 0) {
                        if (caseFlag == 1) {
                            if (loginFlag.equals("common")) {
                                ARouter.getInstance().build("/call/comCallCar").navigation(CallCarResultActivity.this);
                            } else if (loginFlag.equals("special")) {
                                ARouter.getInstance().build("/call/speCallCar").navigation(CallCarResultActivity.this);
                            }
                        } else if (caseFlag == 4) {
                            ARouter.getInstance().build("/call/answerCallCar")
                                    .withString("loginFlag", loginFlag).navigation(CallCarResultActivity.this);
                        } else if (caseFlag == 5) {
                            ARouter.getInstance().build("/call/driveCallCar")
                                    .withString("loginFlag", loginFlag).navigation(CallCarResultActivity.this);
                        }
                    }
                }
                // Finishes whether or not a call screen was opened above.
                finish();
            }

            @Override
            public void comContactUrgeCar(int min) {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void comContactService() {
                // Set before checkCallPerm so the dial, whether immediate or after the permission
                // grant in onPermissionsGranted, also finishes the screen.
                isContactFinish = true;
                checkCallPerm();
            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void applyBill(String vehicleNo) {

            }

            @Override
            public void lostThingNote(String phone) {

            }
        });
    }

    /**
     * Same teardown as casePartAbnormal, but the dialog is a single-button notice; only its
     * confirm handler unregisters, optionally routes back and finishes. Callers pass false for
     * isToCallCarUI except for the no-driver and no-car refusal reasons and the final cancel.
     */
    private void caseStatusUnNormal(String msg, boolean isToCallCarUI) {
        stopGetDriverLocation();
        stopLocationUpdates();
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getCodeDialog(this, getString(R.string.note_str),
                msg, null, new IBtnClickListener() {
                    @Override
                    public void onDialogClose() {

                    }

                    @Override
                    public void authCodeBtnClick() {
                        if (EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().unregister(this);
                        }
                        unRegisterBroadCast();
                        // Routing follows the same rules as casePartAbnormal: caseFlag 1 by
                        // loginFlag, 4 and 5 by route, any other value finishes without opening a
                        // screen.
                        if (isToCallCarUI) {
                            if (TextUtils.isEmpty(loginFlag)) {
                                MMKV kv = MMKV.defaultMMKV();
                                loginFlag = kv.decodeString("loginFlag");
                            }
                            if (caseFlag != 0) {
                                if (caseFlag == 1) {
                                    if (loginFlag.equals("common")) {
                                        ARouter.getInstance().build("/call/comCallCar").navigation(CallCarResultActivity.this);
                                    } else if (loginFlag.equals("special")) {
                                        ARouter.getInstance().build("/call/speCallCar").navigation(CallCarResultActivity.this);
                                    }
                                } else if (caseFlag == 4) {
                                    ARouter.getInstance().build("/call/answerCallCar")
                                            .withString("loginFlag", loginFlag).navigation(CallCarResultActivity.this);
                                } else if (caseFlag == 5) {
                                    ARouter.getInstance().build("/call/driveCallCar")
                                            .withString("loginFlag", loginFlag).navigation(CallCarResultActivity.this);
                                }
                            }
                        }
                        finish();
                    }

                    @Override
                    public void speContactService() {

                    }

                    @Override
                    public void cancelCallCar() {

                    }

                    @Override
                    public void comContactUrgeCar(int min) {

                    }

                    @Override
                    public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                    }

                    @Override
                    public void comContactService() {

                    }

                    @Override
                    public void addBlackDriver() {

                    }

                    @Override
                    public void confirmChooseCommonAddress(AddressBean addressBean) {

                    }

                    @Override
                    public void addHomeAddress() {

                    }

                    @Override
                    public void addCommonAddress() {

                    }

                    @Override
                    public void logoutConfirm() {

                    }

                    @Override
                    public void driverRating(DriverRateRequest driverRateRequest) {

                    }

                    @Override
                    public void appointSuccess() {

                    }

                    @Override
                    public void carTrackRecord() {

                    }

                    @Override
                    public void applyBill(String vehicleNo) {

                    }

                    @Override
                    public void lostThingNote(String phone) {

                    }
                });
    }

    /**
     * Replaces any open dialog with the searching dialog. Its cancel button runs the
     * confirm-cancel flow with whatever cancelFlag currently holds, unlike the panel's cancel
     * button, which clears the flag first.
     */
    private void showSearchDriverDialog() {
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getSearchingDriverDialog(this, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {

            }

            @Override
            public void speContactService() {

            }

            @Override
            public void cancelCallCar() {
                // Goes through the confirm dialog; the request itself is only sent from that
                // dialog's confirm button.
                userCancelCallCar();
            }

            @Override
            public void comContactUrgeCar(int min) {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void applyBill(String vehicleNo) {

            }

            @Override
            public void lostThingNote(String phone) {

            }
        });
    }

    /**
     * Used by initView when start is non-empty; the start value is passed to the dialog as is.
     */
    private void showRunningCaseDialog() {
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getRunningCaseDialog(this, start);
    }

    /**
     * Main-thread EventBus handler for status pushes. Two shapes are accepted: while no offer or
     * case id is known only the booking id must match, and the event's offer and case ids become
     * the selection hint; once both are known all three must match. Either way a fetch runs and
     * the alarm restarts. If exactly one of currentOfferId and currentCaseId is zero, the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCarStatus(EventBusBean eventBusBean) {
        int booking_id = eventBusBean.getBooking_id();
        int offer_id = eventBusBean.getOffer_id();
        int case_id = eventBusBean.getCase_id();
        // Example: current ids 12/0/0 and an event 12/3/9 set the hint to 12/3/9, so the next
        // response is searched for that exact entry.
        if (currentOfferId == 0 && currentCaseId == 0 && currentBookingId == booking_id) {
            dataBookingId = booking_id;
            dataOfferId = offer_id;
            dataCaseId = case_id;
            data = new CarInstantResponse.DataDTO();
            List<Integer> caseIdList = new ArrayList<>();
            caseIdList.add(eventBusBean.getBooking_id());
            data.setCaseId(caseIdList);
            if (getCasesId() != -1 && getToken() != null) {
                viewModel.initModel();
            }
            stopGetDriverLocation();
            startGetDriverLocation();
        } else if (currentOfferId != 0 && currentCaseId != 0) {
            // Same refresh as the first branch, but only for the exact order already tracked.
            if (currentBookingId == booking_id && currentOfferId == offer_id && currentCaseId == case_id) {
                dataBookingId = booking_id;
                dataOfferId = offer_id;
                dataCaseId = case_id;
                data = new CarInstantResponse.DataDTO();
                List<Integer> caseIdList = new ArrayList<>();
                caseIdList.add(eventBusBean.getBooking_id());
                data.setCaseId(caseIdList);
                if (getCasesId() != -1 && getToken() != null) {
                    viewModel.initModel();
                }
                stopGetDriverLocation();
                startGetDriverLocation();
            }
        }
    }

    /**
     * Runs the full teardown for exits that only call finish, such as the back arrow; the receiver
     * tag and the EventBus and alarm-manager checks let it repeat work an earlier exit path
     * already did.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unRegisterBroadCast();
        stopGetDriverLocation();
        stopLocationUpdates();
        finish();
    }

    /**
     * Back is refused with a toast until a status shows driver details and isExit turns true;
     * after that it unregisters, stops both timers and finishes.
     */
    @Override
    public void onBackPressed() {
        if (isExit) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            unRegisterBroadCast();
            stopGetDriverLocation();
            stopLocationUpdates();
            finish();
        } else {
            ToastUtil.show(this, "正在搜尋附近車輛，請耐心等待");
        }
    }

    /**
     * Single-button dialog whose confirm unregisters, stops both timers and finishes; initView
     * uses it for a startup error text.
     */
    public void showActivityErrorDialog(String title, String content) {
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getCommonDialog(this, title, content, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                unRegisterBroadCast();
                stopGetDriverLocation();
                stopLocationUpdates();
                finish();
            }

            @Override
            public void speContactService() {

            }

            @Override
            public void cancelCallCar() {

            }

            @Override
            public void comContactUrgeCar(int min) {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void comContactService() {

            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void applyBill(String vehicleNo) {

            }

            @Override
            public void lostThingNote(String phone) {

            }
        });
    }

    /**
     * Sets up the first state: optional startup error dialog, data built from service extras, the
     * first fetch with the searching or running dialog, the polling alarm, and the panel buttons.
     */
    private void initView() {
        // Only error texts starting with this prefix open the dialog; other non-empty texts are
        // ignored.
        if (!TextUtils.isEmpty(error)) {
            if (error.startsWith("叫車失敗")) {
                showActivityErrorDialog(getString(R.string.note_str), error);
            }
        }
        // A missing or zero service_booking_id leaves data unchanged, which is null on a fresh
        // screen. Otherwise the booking id becomes the list entry and the three extras become the
        // selection hint for getCarStatusSuccess.
        if (getIntent().getIntExtra("service_booking_id", 0) != 0) {
            dataBookingId = getIntent().getIntExtra("service_booking_id", 0);
            dataOfferId = getIntent().getIntExtra("service_offer_id", 0);
            dataCaseId = getIntent().getIntExtra("service_case_id", 0);
            data = new CarInstantResponse.DataDTO();
            List<Integer> caseIdList = new ArrayList<>();
            caseIdList.add(getIntent().getIntExtra("service_booking_id", 0));
            data.setCaseId(caseIdList);
        }
        // Without data no dialog opens and no fetch runs; the screen then waits for a broadcast or
        // event to supply an order.
        if (data != null) {
            if (getCasesId() != -1 && getToken() != null) {
                // Set before any status arrives, so booking-only broadcasts and events already
                // match the tracked order.
                currentBookingId = data.getCaseId().get(0);
                // An empty start means the call was just placed and the search dialog is shown; a
                // value means the order is resumed through the running-case dialog.
                if (TextUtils.isEmpty(start)) {
                    //叫车成功
                    showSearchDriverDialog();
                } else {
                    showRunningCaseDialog();
                }
                viewModel.initModel();
            }
        }
        // Armed even when data is null; the first tick then finds no data and does not re-arm, so
        // polling ends there.
        startGetDriverLocation();
        // The track button asks for confirmation first; only the dialog's track handler calls
        // initTrackCar, and its result returns in trackCarSuccess or showFailure.
        viewDataBinding.llRecordTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //紀錄車跡
                if (getCasesId() != -1 && getToken() != null) {
                    DialogUtil.getSingleton().cancelAllDialog();
                    DialogUtil.getSingleton().getRecordTrackDialog(CallCarResultActivity.this, new IBtnClickListener() {
                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void authCodeBtnClick() {

                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void comContactUrgeCar(int min) {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                        }

                        @Override
                        public void comContactService() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void carTrackRecord() {
                            // Loading covers the root view until trackCarSuccess or showFailure
                            // calls showContent.
                            setLoadSir(viewDataBinding.getRoot());
                            showLoading();
                            viewModel.initTrackCar();
                        }

                        @Override
                        public void applyBill(String vehicleNo) {

                        }

                        @Override
                        public void lostThingNote(String phone) {

                        }
                    });
                }
            }
        });
        // Clears cancelFlag so a successful cancel started here takes the plain path in
        // cancelCallCarSuccess instead of redialing or re-placing the call.
        viewDataBinding.llCancelCallcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelFlag = null;
                userCancelCallCar();
            }
        });
        // isContactFinish is not changed here, so dialing from this button keeps the screen open
        // unless an earlier path already set the flag.
        viewDataBinding.llContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCallPerm();
            }
        });
        // Only finishes; onDestroy performs the teardown.
        viewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Sends currentOfferId, which is still 0 until a status entry carries an offer id; the
        // result returns in rushDriverSuccess or showFailure.
        viewDataBinding.llRushDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                viewModel.initRushModel(currentOfferId);
            }
        });
    }

    /**
     * Once the permission is granted, the call is placed from onPermissionsGranted.
     */
    private void checkCallPerm() {
        // With CALL_PHONE granted the fixed service number is dialed at once; without it the
        // permission is requested, and onPermissionsGranted repeats this same dial and teardown
        // under PERMISSION_CALL_CODE.
        if (EasyPermissions.hasPermissions(this, paramCall)) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + "0400000000"));
            startActivity(callIntent);
            // Only the contact paths set isContactFinish, so a plain service call from the panel
            // leaves the screen running.
            if (isContactFinish) {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                unRegisterBroadCast();
                cancelFlag = null;
                finish();
            }
        } else {
            EasyPermissions.requestPermissions(this, "需撥打電話權限", PERMISSION_CALL_CODE, paramCall);
        }
    }

    /**
     * Schedules one alarm 15 * 1000 = 15000 ms from now that broadcasts the driver_location
     * action; the receiver fetches and calls this again, giving roughly one poll every 15 seconds.
     * The PendingIntent is identified by request code 38 and the action, so a second call replaces
     * the pending alarm instead of adding another.
     */
    private void startGetDriverLocation() {
        PendingIntent pendingIntent = null;
        // Both branches set FLAG_IMMUTABLE, which Android 12 (API 31) requires every PendingIntent
        // to declare; below it FLAG_CANCEL_CURRENT also drops any earlier PendingIntent for the
        // same intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 38,
                    new Intent("com.renvevan.rentcarapplication.CallCarResult.driver_location"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 38,
                    new Intent("com.renvevan.rentcarapplication.CallCarResult.driver_location"),
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP fires against wall-clock time and can wake the device; set is inexact on
        // newer Android versions, so ticks may arrive somewhat later than 15 seconds.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15 * 1000, pendingIntent);
    }

    /**
     * Builds a PendingIntent with the same request code 38 and action, because AlarmManager.cancel
     * matches alarms by intent equality rather than by object identity.
     */
    public void stopGetDriverLocation() {
        CLLog.logD("15s獲取任務結束");
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 38,
                    new Intent("com.renvevan.rentcarapplication.CallCarResult.driver_location"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 38,
                    new Intent("com.renvevan.rentcarapplication.CallCarResult.driver_location"),
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Null before the first start, when nothing has been scheduled yet.
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Opens the confirm-cancel dialog only when an order and a token exist. Confirming picks the
     * request by which ids are known: booking only sends initCancelCall, all three sends
     * initCancelOfferModel with the offer id, and any other combination sends nothing. The result
     * returns in cancelCallCarSuccess or showFailure.
     */
    private void userCancelCallCar() {
        if (getCasesId() != -1 && getToken() != null) {
            DialogUtil.getSingleton().cancelAllDialog();
            DialogUtil.getSingleton().getCancelCallDialog(this, new IBtnClickListener() {
                @Override
                public void onDialogClose() {
                    // Closing the confirm dialog returns to the no-response dialog when the cancel
                    // began there, so dismissing it does not leave the user without a dialog.
                    if (!TextUtils.isEmpty(cancelFlag)) {
                        if (cancelFlag.equals("driverNoResponse")) {
                            showDriverNoResponseDialog();
                        }
                    }
                }

                @Override
                public void authCodeBtnClick() {

                }

                @Override
                public void speContactService() {

                }

                @Override
                public void cancelCallCar() {
                    // Example: ids 12/0/0 cancel the booking itself; 12/3/9 cancel offer 3.
                    if (currentBookingId != 0 && currentOfferId == 0 && currentCaseId == 0) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initCancelCall();
                    } else if (currentBookingId != 0 && currentOfferId != 0 && currentCaseId != 0) {
                        setLoadSir(viewDataBinding.getRoot());
                        showLoading();
                        viewModel.initCancelOfferModel(currentOfferId);
                    }
                }

                @Override
                public void comContactUrgeCar(int min) {

                }

                @Override
                public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                }

                @Override
                public void comContactService() {

                }

                @Override
                public void addBlackDriver() {

                }

                @Override
                public void confirmChooseCommonAddress(AddressBean addressBean) {

                }

                @Override
                public void addHomeAddress() {

                }

                @Override
                public void addCommonAddress() {

                }

                @Override
                public void logoutConfirm() {

                }

                @Override
                public void driverRating(DriverRateRequest driverRateRequest) {

                }

                @Override
                public void appointSuccess() {

                }

                @Override
                public void carTrackRecord() {

                }

                @Override
                public void applyBill(String vehicleNo) {

                }

                @Override
                public void lostThingNote(String phone) {

                }
            });
        }
    }

    /**
     * ViewModelProvider scoped to this activity, so repeated calls return the same
     * CarCurStatusViewModel instance.
     */
    @Override
    protected CarCurStatusViewModel getViewModel() {
        return new ViewModelProvider(this).get(CarCurStatusViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_car_result;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * mMap is assigned before checkPerm because permission handling and the location callback draw
     * on it; the camera starts on the default point at zoom 16.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Location work starts only from here or from onPermissionsGranted, both after mMap is
        // set.
        checkPerm();
    }

    /**
     * EasyPermissions calls this annotated method again once every PERMISSION_CODE permission is
     * granted, so the granted branch runs then as well. Both branches keep the built-in
     * my-location layer and map toolbar off.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(this, params)) {
            // The blue my-location dot stays off; the passenger is drawn with a custom marker by
            // the location callback instead.
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            startLocationUpdates();
        } else {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            lastKnownLocation = null;
            EasyPermissions.requestPermissions(this, "需位置權限", PERMISSION_CODE, params);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Both request codes arrive here through onRequestPermissionsResult. Location starts updates;
     * the call code repeats checkCallPerm's dial and, when isContactFinish is set, its teardown
     * and finish.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_CODE) {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            startLocationUpdates();
        } else if (requestCode == PERMISSION_CALL_CODE) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + "0400000000"));
            startActivity(callIntent);
            if (isContactFinish) {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                unRegisterBroadCast();
                cancelFlag = null;
                finish();
            }
        }
    }

    /**
     * Denials only clear the last fix or show a toast; nothing asks again until the map becomes
     * ready on a later visit.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_CODE) {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            lastKnownLocation = null;
            ToastUtil.show(CallCarResultActivity.this, "請打開位置權限");
        } else if (requestCode == PERMISSION_CALL_CODE) {
            ToastUtil.show(CallCarResultActivity.this, "請打開撥打電話權限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Receives passenger fixes on the main looper about every 15 seconds. Each fix overwrites
     * latitude and longitude, and a background thread reverse-geocodes it to one address only to
     * check that a match with coordinates exists; the marker itself is placed at the raw fix. A
     * failed lookup shows a toast and leaves the marker where it was.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            CLLog.logD("15s更新乘客位置");
            // No result: the camera falls back to the default point.
            if (locationResult == null) {
                mMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                // getLastLocation can be null even in a non-null result; that case also falls back
                // to the default camera.
                lastKnownLocation = locationResult.getLastLocation();
                if (lastKnownLocation != null) {
                    latitude = lastKnownLocation.getLatitude();
                    longitude = lastKnownLocation.getLongitude();
                    // Geocoder lookups block on network or disk, so they run on a new thread; map
                    // changes are posted back with runOnUiThread because map objects may only be
                    // touched on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Locale.TAIWAN sets the language of the returned address; the result
                            // is used only as a success check.
                            Geocoder geocoder = new Geocoder(CallCarResultActivity.this, Locale.TAIWAN);
                            List<Address> addressList = null;
                            try {
                                addressList = geocoder.getFromLocation(latitude, longitude, 1);
                                // Empty results, a null first entry, an entry without coordinates
                                // and an IOException all end in the same toast.
                                if (addressList != null && addressList.size() > 0 && addressList.get(0) != null) {
                                    if (addressList.get(0).hasLatitude() && addressList.get(0).hasLongitude()) {
                                        LatLng userLocation = new LatLng(latitude, longitude);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The camera moves only when the marker is first
                                                // created; later fixes just move the marker, so the
                                                // user's own panning is kept.
                                                if (userMarker == null) {
                                                    userMarker = mMap.addMarker(new MarkerOptions().position(userLocation)
                                                            .title("乘客位置").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_dest)));
                                                    mMap.moveCamera(CameraUpdateFactory
                                                            .newLatLngZoom(userLocation, DEFAULT_ZOOM));
                                                } else {
                                                    userMarker.setPosition(userLocation);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                            }
                                        });
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    mMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                    mMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
            }
        }
    };

    /**
     * Interval 15 seconds with fastest interval 0 and max wait 0: fixes requested by other apps
     * may arrive sooner, and results are delivered one by one without batching. Looper.myLooper()
     * is the main looper here, since this is only called from main-thread callbacks.
     */
    private void startLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest()
                .setInterval(TimeUnit.SECONDS.toMillis(15))
                .setFastestInterval(TimeUnit.SECONDS.toMillis(0))
                .setMaxWaitTime(TimeUnit.SECONDS.toMillis(0))
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Set in onCreate, before any path that reaches this method can run.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                    locationCallback, Looper.myLooper());
        }
    }

    /**
     * Stops only the passenger fixes; the driver-status alarm is separate and needs
     * stopGetDriverLocation.
     */
    private void stopLocationUpdates() {
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            CLLog.logD("15s更新乘客位置暫停");
        }
    }

    /**
     * Clears the loading view, cancels the notification with id 1 and toasts the message. A
     * call-failure message, or a cancel-failure message while cancelFlag holds any of its three
     * values, reopens the no-response dialog; a cancel failure with a null cancelFlag is only
     * toasted; a status-query failure shows a notice that finishes on confirm.
     */
    @Override
    public void showFailure(String msg) {
        showContent();
        // 取得NotificationManager实例
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 取消通知
        notificationManager.cancel(1);
        ToastUtil.show(CallCarResultActivity.this, msg);
        // Prefix tests run in order, and the call-failure prefix is checked first; a
        // cancel-failure message is handled only by the later branches.
        if (msg.startsWith("叫車失敗")) {
            showDriverNoResponseDialog();
        } else if (msg.startsWith("取消叫車失敗") && !TextUtils.isEmpty(cancelFlag)
                && cancelFlag.equals("driverNoResponse")) {
            showDriverNoResponseDialog();
        } else if (msg.startsWith("取消叫車失敗") && !TextUtils.isEmpty(cancelFlag)
                && cancelFlag.equals("contactCancel")) {
            showDriverNoResponseDialog();
        } else if (msg.startsWith("取消叫車失敗") && !TextUtils.isEmpty(cancelFlag)
                && cancelFlag.equals("continueCallCancel")) {
            showDriverNoResponseDialog();
        } else if (msg.startsWith("查詢車輛現況")) {
            // The notice also stops both timers, so a failed status query ends polling until the
            // screen is opened again.
            caseStatusUnNormal(msg, false);
        }
    }

    /**
     * Stops both timers, then offers three ways out, each tagged in cancelFlag before the booking
     * is cancelled: continue re-places the call after cancelling, cancel goes through the confirm
     * dialog, and contact cancels, dials service and finishes. The tags are read back in
     * cancelCallCarSuccess and showFailure.
     */
    private void showDriverNoResponseDialog() {
        stopGetDriverLocation();
        stopLocationUpdates();
        DialogUtil.getSingleton().cancelAllDialog();
        DialogUtil.getSingleton().getSearchingDriverFail(this, new IBtnClickListener() {
            @Override
            public void onDialogClose() {

            }

            @Override
            public void authCodeBtnClick() {
                // The loading view stays until cancelCallCarSuccess or showFailure calls
                // showContent.
                cancelFlag = "continueCallCancel";
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                viewModel.initCancelCall();
            }

            @Override
            public void speContactService() {

            }

            @Override
            public void cancelCallCar() {
                // Tagged before userCancelCallCar so that closing the confirm dialog comes back to
                // this dialog.
                cancelFlag = "driverNoResponse";
                userCancelCallCar();
            }

            @Override
            public void comContactUrgeCar(int min) {

            }

            @Override
            public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

            }

            @Override
            public void comContactService() {
                // Sent without a loading view, unlike the continue button; the result still
                // returns in cancelCallCarSuccess or showFailure.
                cancelFlag = "contactCancel";
                viewModel.initCancelCall();
            }

            @Override
            public void addBlackDriver() {

            }

            @Override
            public void confirmChooseCommonAddress(AddressBean addressBean) {

            }

            @Override
            public void addHomeAddress() {

            }

            @Override
            public void addCommonAddress() {

            }

            @Override
            public void logoutConfirm() {

            }

            @Override
            public void driverRating(DriverRateRequest driverRateRequest) {

            }

            @Override
            public void appointSuccess() {

            }

            @Override
            public void carTrackRecord() {

            }

            @Override
            public void applyBill(String vehicleNo) {

            }

            @Override
            public void lostThingNote(String phone) {

            }
        });
    }

    /**
     * Picks one status entry, refreshes the tracked ids and caseFlag from it, then draws one of
     * two states: still searching, when driver name, plate, arrival estimate and coordinates are
     * all empty, or driver assigned, where the case status chooses panel layout, markers and any
     * closing dialog.
     */
    @Override
    public void getCarStatusSuccess(CarCurStatusMulOfferResponse carCurStatusMulOfferResponse) {
        showContent();
        // 取得NotificationManager实例
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 取消通知
        notificationManager.cancel(1);
        // Example: with hint 12/3/9 and entries 12/0/0 and 12/3/9, only the second is selected;
        // with any hint id at zero the first entry is taken instead.
        if (dataBookingId != 0 && dataOfferId != 0 && dataCaseId != 0) {
            //还是要取最后的
            for (int i = 0; i < carCurStatusMulOfferResponse.getData().size(); i++) {
                CarCurStatusMulOfferResponse.DataDTO dataDTO = carCurStatusMulOfferResponse.getData().get(i);
                if (dataDTO.getBookingId() != 0) {
                    if (dataBookingId == dataDTO.getBookingId()) {
                        if (dataDTO.getOfferId() != null) {
                            if (dataOfferId == dataDTO.getOfferId()) {
                                if (dataDTO.getCaseId() != null) {
                                    if (dataCaseId == dataDTO.getCaseId()) {
                                        this.carCurStatusMulOfferResponse = dataDTO;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty or null data list leaves the previous selection in place.
            if (carCurStatusMulOfferResponse.getData() != null) {
                if (carCurStatusMulOfferResponse.getData().size() > 0) {
                    this.carCurStatusMulOfferResponse = carCurStatusMulOfferResponse.getData().get(0);
                }
            }
        }
        // Case and offer ids are overwritten only when the entry carries them, so a known id is
        // not reset to zero by an entry that lacks it.
        if (this.carCurStatusMulOfferResponse != null) {
            currentBookingId = this.carCurStatusMulOfferResponse.getBookingId();
            if (this.carCurStatusMulOfferResponse.getCaseId() != null)
                currentCaseId = this.carCurStatusMulOfferResponse.getCaseId();
            if (this.carCurStatusMulOfferResponse.getOfferId() != null)
                currentOfferId = this.carCurStatusMulOfferResponse.getOfferId();
            //重新设置caseFlag
            if (this.carCurStatusMulOfferResponse.getCall_type() == 1) {
                // call_type 1 copies the entry's type into caseFlag (for example type 4 gives
                // caseFlag 4); call_type 2 forces 1; any other call_type keeps the previous
                // caseFlag.
                caseFlag = this.carCurStatusMulOfferResponse.getType();
            } else if (this.carCurStatusMulOfferResponse.getCall_type() == 2) {
                caseFlag = 1;
            }
            // All five fields empty means no driver is attached yet, so the screen stays in search
            // mode and back press stays blocked.
            if (TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getDriverName())
                    && TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getPlateNumber())
                    && this.carCurStatusMulOfferResponse.getEstimatedTime() == null
                    && TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getLatitude())
                    && TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getLongitude())) {
                //搜寻司机中
                isExit = false;
                // Closed states can show up while still searching, for example an order cancelled
                // before any driver took it.
                if (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getCaseStatus())) {
                    // While the static stop flag is set, closed states found during search show
                    // nothing; onCreate clears the flag for this screen.
                    if (Constans.isStopGetDriverLocation) {
                        return;
                    }
                    //如果是已完成
                    if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("completed")) {
                        caseStatusUnNormal("訂單已結束", false);
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("canceled")) {
                        caseStatusUnNormal("訂單已被取消", false);
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("abnormal")) {
                        caseStatusUnNormal("訂單異常，請等待處理結果", false);
                    }
                }
            } else {
                // The first status with driver details closes the searching dialog once; later
                // polls leave whatever dialog is open.
                if (!isExit) {
                    DialogUtil.getSingleton().cancelAllDialog();
                    isExit = true;
                }
                // The driver panel, back arrow and track button become visible only once a driver
                // is attached.
                viewDataBinding.imgBack.setVisibility(View.VISIBLE);
                viewDataBinding.llRecordTrack.setVisibility(View.VISIBLE);
                viewDataBinding.llCallSuccess.setVisibility(View.VISIBLE);
                viewDataBinding.plateNumber.setText(this.carCurStatusMulOfferResponse.getCar_number());
                viewDataBinding.driverName.setText(this.carCurStatusMulOfferResponse.getDriverName());
                viewDataBinding.driverNameTitle.setText(this.carCurStatusMulOfferResponse.getDriverName() + " 在途中");
                // The estimate is shown in minutes; a null estimate hides the line.
                if (this.carCurStatusMulOfferResponse.getEstimatedTime() != null) {
                    viewDataBinding.estimatedTime.setVisibility(View.VISIBLE);
                    viewDataBinding.estimatedTime.setText("(預計" + this.carCurStatusMulOfferResponse.getEstimatedTime() + "分抵達)");
                } else {
                    viewDataBinding.estimatedTime.setVisibility(View.GONE);
                }
                // Rebuilt on every poll, because addDriverRate removes the old child views first.
                addDriverRate(viewDataBinding.llDriverRate, this.carCurStatusMulOfferResponse.getDriver_rating_avg());
                // Coordinates arrive as strings and are parsed with Double.parseDouble; the marker
                // is created once and moved afterwards. The camera is not moved for the driver.
                if (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getLatitude()) &&
                        !TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getLongitude())) {
                    double latitude = Double.parseDouble(this.carCurStatusMulOfferResponse.getLatitude());
                    double longitude = Double.parseDouble(this.carCurStatusMulOfferResponse.getLongitude());
                    LatLng sydney = new LatLng(latitude, longitude);
                    if (driverMarker == null) {
                        driverMarker = mMap.addMarker(new MarkerOptions().position(sydney).title("司機位置")
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_driver)));
                    } else {
                        driverMarker.setPosition(sydney);
                    }
                }
                if (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getCaseStatus())) {
                    // Booked: cancel is offered, and the rush button appears once the server's
                    // estimated arrival time has passed.
                    if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("booked")) {
                        //开始找司机
                        viewDataBinding.llCancelCallcar.setVisibility(View.VISIBLE);
                        viewDataBinding.viewCancelCar.setVisibility(View.VISIBLE);
                        // Without estimatedAt the rush button stays hidden.
                        if (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getEstimatedAt())) {
                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern1);
                                // estimatedAt has its fraction cut to milliseconds and its
                                // trailing "Z" replaced before it is parsed with pattern1.
                                Date estimatedDate = simpleDateFormat.parse(DateHelper.toParsable(this.carCurStatusMulOfferResponse.getEstimatedAt()));
                                long estimatedTime = estimatedDate.getTime();//毫秒转换
                                Date date = new Date(System.currentTimeMillis());
                                long currentTime = date.getTime();
                                // Example: estimatedTime 60 000 ms before currentTime shows the
                                // button; 60 000 ms after keeps it hidden. Equal times also show
                                // it.
                                if (currentTime >= estimatedTime) {
                                    viewDataBinding.llRushDriver.setVisibility(View.VISIBLE);
                                    viewDataBinding.viewRushDriver.setVisibility(View.VISIBLE);
                                } else {
                                    viewDataBinding.llRushDriver.setVisibility(View.GONE);
                                    viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                                }
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            viewDataBinding.llRushDriver.setVisibility(View.GONE);
                            viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                        }
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("awaited")) {
                        //车子到达
                        viewDataBinding.driverNameTitle.setText(this.carCurStatusMulOfferResponse.getDriverName() + " 司機已抵達");
                        // Driver arrived: estimate and rush are hidden, cancel stays available,
                        // and the passenger marker is turned into the destination marker.
                        if (viewDataBinding.estimatedTime.getVisibility() == View.VISIBLE)
                            viewDataBinding.estimatedTime.setVisibility(View.GONE);
                        viewDataBinding.llRushDriver.setVisibility(View.GONE);
                        viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                        viewDataBinding.llCancelCallcar.setVisibility(View.VISIBLE);
                        viewDataBinding.viewCancelCar.setVisibility(View.VISIBLE);
                        // Passenger fixes stop here, so the location callback no longer moves the
                        // user marker while it shows the destination.
                        stopLocationUpdates();
                        // With an empty bookDest no lookup runs and the marker keeps the last
                        // passenger position.
                        if (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getBookDest())) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Geocoder geocoder = new Geocoder(CallCarResultActivity.this, Locale.TAIWAN);
                                    List<Address> addressList = null;
                                    try {
                                        // Asks for up to 5 matches but uses only the first; the
                                        // status entry is read from the field inside the thread,
                                        // so a poll that lands mid-lookup can change which
                                        // destination is looked up.
                                        addressList = geocoder.getFromLocationName(CallCarResultActivity.this.carCurStatusMulOfferResponse.getBookDest(), 5);
                                        if (addressList != null && addressList.size() > 0 && addressList.get(0) != null) {
                                            if (addressList.get(0).hasLatitude() && addressList.get(0).hasLongitude()) {
                                                LatLng latLng = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Reuses the passenger marker when it exists,
                                                        // retitling it, so the map shows at most one user
                                                        // marker; the camera moves only if the marker is
                                                        // created here.
                                                        if (userMarker == null) {
                                                            userMarker = mMap.addMarker(new MarkerOptions().position(latLng)
                                                                    .title("目的地位置").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_dest)));
                                                            mMap.moveCamera(CameraUpdateFactory
                                                                    .newLatLngZoom(latLng, DEFAULT_ZOOM));
                                                        } else {
                                                            userMarker.setTitle("目的地位置");
                                                            userMarker.setPosition(latLng);
                                                        }
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                                    }
                                                });
                                            }
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                                }
                                            });
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("picked-up")) {
                        //开始载客
                        viewDataBinding.driverNameTitle.setText("前往目的地:" + (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getBookDest()) ? this.carCurStatusMulOfferResponse.getBookDest() : ""));
                        // Picked up: same marker handling as awaited, but cancel is hidden too;
                        // the title shows the destination, or stays with an empty destination when
                        // bookDest is empty.
                        if (viewDataBinding.estimatedTime.getVisibility() == View.VISIBLE)
                            viewDataBinding.estimatedTime.setVisibility(View.GONE);
                        viewDataBinding.llRushDriver.setVisibility(View.GONE);
                        viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                        viewDataBinding.llCancelCallcar.setVisibility(View.GONE);
                        viewDataBinding.viewCancelCar.setVisibility(View.GONE);
                        // Passenger fixes stay off for the rest of the trip; the driver poll keeps
                        // running.
                        stopLocationUpdates();
                        if (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getBookDest())) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Geocoder geocoder = new Geocoder(CallCarResultActivity.this, Locale.TAIWAN);
                                    List<Address> addressList = null;
                                    try {
                                        addressList = geocoder.getFromLocationName(CallCarResultActivity.this.carCurStatusMulOfferResponse.getBookDest(), 5);
                                        if (addressList != null && addressList.size() > 0 && addressList.get(0) != null) {
                                            if (addressList.get(0).hasLatitude() && addressList.get(0).hasLongitude()) {
                                                LatLng latLng = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (userMarker == null) {
                                                            userMarker = mMap.addMarker(new MarkerOptions().position(latLng)
                                                                    .title("目的地位置").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_dest)));
                                                            mMap.moveCamera(CameraUpdateFactory
                                                                    .newLatLngZoom(latLng, DEFAULT_ZOOM));
                                                        } else {
                                                            userMarker.setTitle("目的地位置");
                                                            userMarker.setPosition(latLng);
                                                        }
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                                    }
                                                });
                                            }
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                                }
                                            });
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(CallCarResultActivity.this, "Google地圖解析失敗");
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("completed")) {
                        //结束工作
                        viewDataBinding.driverNameTitle.setText("前往目的地:" + (!TextUtils.isEmpty(this.carCurStatusMulOfferResponse.getBookDest()) ? this.carCurStatusMulOfferResponse.getBookDest() : ""));
                        // Completed: panels hidden and both timers stopped, so this is the last
                        // poll.
                        if (viewDataBinding.estimatedTime.getVisibility() == View.VISIBLE)
                            viewDataBinding.estimatedTime.setVisibility(View.GONE);
                        viewDataBinding.llRushDriver.setVisibility(View.GONE);
                        viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                        viewDataBinding.llCancelCallcar.setVisibility(View.GONE);
                        viewDataBinding.viewCancelCar.setVisibility(View.GONE);
                        stopGetDriverLocation();
                        stopLocationUpdates();
                        // Only a case_complete broadcast sets isRateDialog; a completed status
                        // reached by polling alone shows the ended-order notice instead.
                        if (isRateDialog) {
                            DialogUtil.getSingleton().cancelAllDialog();
                            DialogUtil.getSingleton().getCaseCompleteRateDialog(this, this.carCurStatusMulOfferResponse, new IBtnClickListener() {
                                @Override
                                public void onDialogClose() {

                                }

                                @Override
                                public void authCodeBtnClick() {

                                }

                                @Override
                                public void speContactService() {

                                }

                                @Override
                                public void cancelCallCar() {
                                    if (EventBus.getDefault().isRegistered(this)) {
                                        EventBus.getDefault().unregister(this);
                                    }
                                    unRegisterBroadCast();
                                    finish();
                                }

                                @Override
                                public void comContactUrgeCar(int min) {

                                }

                                @Override
                                public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                                }

                                @Override
                                public void comContactService() {

                                }

                                @Override
                                public void addBlackDriver() {

                                }

                                @Override
                                public void confirmChooseCommonAddress(AddressBean addressBean) {

                                }

                                @Override
                                public void addHomeAddress() {

                                }

                                @Override
                                public void addCommonAddress() {

                                }

                                @Override
                                public void logoutConfirm() {

                                }

                                @Override
                                public void driverRating(DriverRateRequest driverRateRequest) {
                                    // The rating result returns in rateDriverSuccess, which tears
                                    // down and finishes, or in showFailure.
                                    setLoadSir(viewDataBinding.getRoot());
                                    showLoading();
                                    viewModel.initDriverRateModel(driverRateRequest);
                                }

                                @Override
                                public void appointSuccess() {

                                }

                                @Override
                                public void carTrackRecord() {

                                }

                                @Override
                                public void applyBill(String vehicleNo) {

                                }

                                @Override
                                public void lostThingNote(String phone) {

                                }
                            });
                        } else {
                            caseStatusUnNormal("訂單已結束", false);
                        }
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("canceled")) {
                        // Canceled: buttons hidden and passenger fixes stopped. The driver alarm
                        // keeps running unless the notice below is shown, since caseStatusUnNormal
                        // is what stops it.
                        viewDataBinding.llRushDriver.setVisibility(View.GONE);
                        viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                        viewDataBinding.llCancelCallcar.setVisibility(View.GONE);
                        viewDataBinding.viewCancelCar.setVisibility(View.GONE);
                        // The notice is skipped while the static stop flag is set.
                        stopLocationUpdates();
                        //已被取消
                        if (!Constans.isStopGetDriverLocation)
                            caseStatusUnNormal("訂單已被取消", false);
                    } else if (this.carCurStatusMulOfferResponse.getCaseStatus().equals("abnormal")) {
                        //订单异常，请等待处理结果
                        viewDataBinding.llRushDriver.setVisibility(View.GONE);
                        // Abnormal: handled like canceled, with the waiting-for-result notice.
                        viewDataBinding.viewRushDriver.setVisibility(View.GONE);
                        viewDataBinding.llCancelCallcar.setVisibility(View.GONE);
                        viewDataBinding.viewCancelCar.setVisibility(View.GONE);
                        stopLocationUpdates();
                        if (!Constans.isStopGetDriverLocation)
                            caseStatusUnNormal("訂單異常，請等待處理結果", false);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rating row: 0 shows a no-rating label; otherwise the first decimal digit rounds
     * the value down to a whole or half star, five slots are filled with full, half and empty
     * stars, and the numeric value follows.
     */
    private void addDriverRate(LinearLayout linearLayout, Float driver_rating_avg) {
        linearLayout.removeAllViews();
        // Only an exact 0 average counts as unrated; 0.3 goes on to draw stars, and rounds to 0.0
        // below.
        if (driver_rating_avg == 0.00f) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(getColor(R.color.color_forget_psd));
            textView.setText("暫無評分");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            linearLayout.addView(textView);
        } else {
            // Example: 4.7 prints as "4.7" and splits into "4" and "7"; 7 >= 5 gives 4.5. 4.2
            // gives 4.0, and 4.0 gives 4.0.
            String driverRating = String.valueOf(driver_rating_avg);
            String[] stars = driverRating.split("\\.");
            // 依第一位小數取整或半星
            Float countStar = Float.parseFloat(stars[0] + "." + (Integer.parseInt(stars[1].substring(0, 1)) >= 5 ? "5" : "0"));
            // Whole: 4.0 draws four full stars and 5 - 4 = 1 empty; 5.0 draws five full and no
            // empty.
            if (countStar % 1 == 0) {
                //整数
                for (int i = 1; i <= countStar; i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(CallCarResultActivity.this,
                            22f), DensityUtil.dp2px(CallCarResultActivity.this, 22f)));
                    imageView.setImageResource(R.drawable.ic_star_d);
                    linearLayout.addView(imageView);
                }
                // The empty-star loop adds the slots left over after the full stars, keeping the
                // row at five stars.
                if (5 - countStar > 0) {
                    for (int i = 1; i <= 5 - countStar; i++) {
                        ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(CallCarResultActivity.this,
                                22f), DensityUtil.dp2px(CallCarResultActivity.this, 22f)));
                        imageView.setImageResource(R.drawable.ic_star_n);
                        linearLayout.addView(imageView);
                    }
                }
            } else if (countStar % 0.5 == 0) {
                //半星
                String starCount = String.valueOf(countStar);
                // Half: 3.5 splits into 3, giving three full stars, one half and 4 - 3 = 1 empty,
                // five in all; 0.5 gives no full star, one half and four empty.
                String[] stars1 = starCount.split("\\.");
                int star_position = Integer.parseInt(stars1[0]);
                // A zero whole part skips the full-star loop, so the half star comes first.
                if (star_position > 0) {
                    for (int i = 1; i <= star_position; i++) {
                        ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(CallCarResultActivity.this,
                                22f), DensityUtil.dp2px(CallCarResultActivity.this, 22f)));
                        imageView.setImageResource(R.drawable.ic_star_d);
                        linearLayout.addView(imageView);
                    }
                }
                // The half star sits between the full and empty stars.
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(CallCarResultActivity.this,
                        22f), DensityUtil.dp2px(CallCarResultActivity.this, 22f)));
                imageView.setImageResource(R.drawable.ic_star_half);
                linearLayout.addView(imageView);
                // Four slots remain after the half star, minus the full ones.
                if (4 - star_position > 0) {
                    for (int i = 1; i <= 4 - star_position; i++) {
                        ImageView imageView1 = new ImageView(this);
                        imageView1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(CallCarResultActivity.this,
                                22f), DensityUtil.dp2px(CallCarResultActivity.this, 22f)));
                        imageView1.setImageResource(R.drawable.ic_star_n);
                        linearLayout.addView(imageView1);
                    }
                }
            }
            // The exact average is appended after the stars in both star cases, for example
            // "(4.7分)".
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(getColor(R.color.color_forget_psd));
            textView.setText("(" + driver_rating_avg + "分)");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            linearLayout.addView(textView);
        }
    }

    /**
     * First entry of data's id list, which this class fills with the booking id; -1 when data is
     * null. Paired with getToken it gates every fetch in this screen.
     */
    @Override
    public int getCasesId() {
        if (data != null)
            return data.getCaseId().get(0);
        return -1;
    }

    /**
     * Reads "token" from the default MMKV store; an empty or missing token shows a toast on each
     * check and returns null, which blocks the calling fetch.
     */
    @Override
    public String getToken() {
        MMKV kv = MMKV.defaultMMKV();
        String token = kv.decodeString("token", null);
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(CallCarResultActivity.this, "token錯誤");
            return null;
        }
        return token;
    }

    /**
     * Only the exact success text is toasted; any other message just clears the loading view.
     */
    @Override
    public void trackCarSuccess(String msg) {
        showContent();
        if (msg.equals("紀錄軌跡成功"))
            ToastUtil.show(CallCarResultActivity.this, msg);
    }

    /**
     * Stops both timers, then branches on cancelFlag: contactCancel dials service and finishes;
     * continueCallCancel shows loading and places the call again with the view-model method for
     * caseFlag 1, 4 or 5. Otherwise a message equal to the cancel-success string opens a dialog
     * whose confirm finishes, and any other message is only toasted.
     */
    @Override
    public void cancelCallCarSuccess(String msg) {
        showContent();
        stopGetDriverLocation();
        stopLocationUpdates();
        // cancelFlag stays set after these branches; callCarSuccess clears it once the new call is
        // placed.
        if (!TextUtils.isEmpty(cancelFlag)) {
            if (cancelFlag.equals("contactCancel")) {
                isContactFinish = true;
                checkCallPerm();
                return;
            } else if (cancelFlag.equals("continueCallCancel")) {
                setLoadSir(viewDataBinding.getRoot());
                showLoading();
                // caseFlag 1 places an instant call, 4 an answer call and 5 a drive call; the view
                // model reads the matching request through the getters at the end of this class.
                if (caseFlag != 0) {
                    if (caseFlag == 1) {
                        viewModel.initCallCarModel();
                    } else if (caseFlag == 4) {
                        viewModel.initAnswerCarModel();
                    } else if (caseFlag == 5) {
                        viewModel.initDriveCarModel();
                    }
                }
                return;
            }
        }
        // Compared with a string resource, so the message must match that text exactly for the
        // dialog to open.
        if (msg.equals(getString(R.string.cancel_call_car_str))) {
            DialogUtil.getSingleton().getCommonDialog(this, getString(R.string.cancel_call_car),
                    getString(R.string.cancel_call_car_success), new IBtnClickListener() {
                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void authCodeBtnClick() {
                            if (EventBus.getDefault().isRegistered(this)) {
                                EventBus.getDefault().unregister(this);
                            }
                            unRegisterBroadCast();
                            finish();
                        }

                        @Override
                        public void speContactService() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @Override
                        public void comContactUrgeCar(int min) {

                        }

                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                        }

                        @Override
                        public void comContactService() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void applyBill(String vehicleNo) {

                        }

                        @Override
                        public void lostThingNote(String phone) {

                        }
                    });
        } else {
            ToastUtil.show(CallCarResultActivity.this, msg);
        }
    }

    /**
     * Only clears loading and toasts; the rush button's visibility changes only on the next
     * booked-status poll.
     */
    @Override
    public void rushDriverSuccess(String msg) {
        showContent();
        ToastUtil.show(CallCarResultActivity.this, msg);
    }

    /**
     * The rating is the last step, so everything is torn down and the screen finishes.
     */
    @Override
    public void rateDriverSuccess(String msg) {
        showContent();
        ToastUtil.show(CallCarResultActivity.this, msg);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unRegisterBroadCast();
        stopGetDriverLocation();
        stopLocationUpdates();
        finish();
    }

    /**
     * Returns the injected request, or null when the screen was opened without one.
     */
    @Override
    public CarInstantRequest getCarInstantRequest() {
        if (carInstantRequest != null) {
            return carInstantRequest;
        }
        return null;
    }

    @Override
    public AnswerCarRequest getAnswerCarRequest() {
        if (answerCarRequest != null) {
            return answerCarRequest;
        }
        return null;
    }

    /**
     * A newly placed call: data and the booking id come from the response, cancelFlag is cleared,
     * and the search dialog, first fetch and polling alarm start again.
     */
    @Override
    public void callCarSuccess(CarInstantResponse carInstantResponse) {
        showContent();
        data = carInstantResponse.getData();
        // Offer and case ids are not touched here, so they keep the values of the order tracked
        // before.
        currentBookingId = data.getCaseId().get(0);
        cancelFlag = null;
        if (getCasesId() != -1 && getToken() != null) {
            showSearchDriverDialog();
            viewModel.initModel();
        }
        startGetDriverLocation();
    }

    /**
     * Returns the injected drive request, or null when the screen was opened without one.
     */
    @Override
    public DriveCarRequest getDriveCarRequest() {
        if (driveCarRequest != null) {
            return driveCarRequest;
        }
        return null;
    }
}

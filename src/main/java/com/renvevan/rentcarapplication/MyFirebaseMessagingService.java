/*
 * Receives push data messages and turns each one into in-app broadcasts, a tapped-to-open
 * notification, an EventBus event or a dialog over the current screen. onMessageReceived clears
 * the per-message fields, fills them from the data map, then branches on action (or on type when
 * action is empty). Broadcasts go through sendAppBroadcast and notifications through
 * notifyPending, which reads the title and body fields as fallbacks, so those fields must be
 * filled before it runs. The two dialog methods hop onto the UI thread of the activity that
 * AppManager reports as current.
 */
package com.renvevan.rentcarapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.EventBusBean;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.model.utils.CLLog;
import com.renvevan.rentcarapplication.model.utils.DialogUtil;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.activities.ApplyBillRecordActivity;
import com.renvevan.rentcarapplication.view.activities.AppointInfoComActivity;
import com.renvevan.rentcarapplication.view.activities.AppointInfoSpeActivity;
import com.renvevan.rentcarapplication.view.activities.CallCarResultActivity;
import com.renvevan.rentcarapplication.view.activities.MainActivity;
import com.renvevan.rentcarapplication.view.base.AppManager;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Messaging service entry point; the per-message fields below are instance state rewritten on
 * every incoming message, so each handler only sees values from the message being processed.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Prefix used when logging a refreshed push token in onNewToken.
     */
    String Service_TAG = "MyFirebaseMessagingService";
    /**
     * Created when the service is constructed, so it posts to the main looper; notifyAppoint uses
     * it for the delayed cancel of notification id 2.
     */
    private Handler mHandler = new Handler();

    /**
     * Parsed values of the current message's data payload, one field per recognised key; a field
     * stays null when its key is absent, and notifyPending falls back to title and body when the
     * message has no notification part.
     */
    String action = null;
    String type = null;
    String case_id = null;
    String title = null;
    String body = null;
    String needConfirm = null;
    String via = null;
    String booking_id = null;
    String offer_id = null;
    String case_status = null;
    String cancelled_reason = null;
    String id = null;
    String booked_for = null;

    /**
     * Returns true only when the top activity of the most recent task has exactly this fully
     * qualified class name; an empty name or an empty task list gives false.
     */
    public boolean isActivityForeground(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Asking for one task returns just the most recent one, so only the activity currently on
        // top is compared.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            return className.equals(list.get(0).topActivity.getClassName());
        }
        return false;
    }


    /**
     * Scans up to 100 running tasks and reports whether any of them has this package as its top or
     * base activity, stopping at the first match.
     */
    public boolean isRun(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //100表示取的最大的任务数，info.topActivity表示当前正在运行的Activity，info.baseActivity表系统后台有此进程在运行
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            // Matching either end of the task also counts a task that this app started even if
            // another app's activity is now on top of it.
            if (info.topActivity.getPackageName().equals("com.renvevan.rentcarapplication") || info.baseActivity.getPackageName().equals("com.renvevan.rentcarapplication")) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * Dispatches one data message: fields are reset, filled from the payload, then exactly one
     * branch runs, chosen first by an empty action with a non-empty type, then by the action
     * string. Branches that read booking_id, offer_id or case_id pass them to Integer.parseInt, so
     * those keys must carry decimal strings; a missing or non-numeric value throws
     * NumberFormatException before any broadcast or notification of that branch is sent.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        CLLog.logD("FCM消息" + data.toString());

        // Reset before parsing so a key missing from this message cannot keep the value left by
        // the previous message.
        action = null;
        type = null;
        case_id = null;
        title = null;
        body = null;
        needConfirm = null;
        via = null;
        booking_id = null;
        offer_id = null;
        case_status = null;
        cancelled_reason = null;
        id = null;
        booked_for = null;

        if (data != null) {
            // Keys are matched exactly and case-sensitively; unknown keys are ignored. Example:
            // {"action":"CaseRefused","booking_id":"12","offer_id":"3","case_id":"7"} sets action,
            // booking_id, offer_id and case_id, and leaves every other field null.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key.equals("action")) {
                    action = value;
                }
                if (key.equals("type")) {
                    type = value;
                }
                if (key.equals("title")) {
                    title = value;
                }
                if (key.equals("body")) {
                    body = value;
                }
                if (key.equals("need_admin_confirm")) {
                    needConfirm = value;
                }
                if (key.equals("via")) {
                    via = value;
                }
                if (key.equals("booking_id")) {
                    booking_id = value;
                }
                if (key.equals("offer_id")) {
                    offer_id = value;
                }
                if (key.equals("case_id")) {
                    case_id = value;
                }
                if (key.equals("case_status")) {
                    case_status = value;
                }
                if (key.equals("cancelled_reason")) {
                    cancelled_reason = value;
                }

                if (key.equals("id")) {
                    id = value;
                }
                if (key.equals("booked_for")) {
                    booked_for = value;
                }
            }

            // A message with a type but no action is a booking result. If the result screen is
            // already on top, it gets the ids through EventBus and can refresh in place; a
            // notification that opens that screen is posted in both cases.
            if (TextUtils.isEmpty(action) && !TextUtils.isEmpty(type)) {
                if (isActivityForeground("com.renvevan.rentcarapplication.view.activities.CallCarResultActivity")) {
                    EventBus.getDefault().post(new EventBusBean(Integer.parseInt(booking_id), Integer.parseInt(offer_id), Integer.parseInt(case_id)));
                }
                // CLEAR_TOP reuses an existing result screen in the back stack, discarding the
                // activities above it, instead of stacking a second copy.
                Intent intent = new Intent(MyFirebaseMessagingService.this, CallCarResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("service_booking_id", Integer.parseInt(booking_id));
                intent.putExtra("service_offer_id", Integer.parseInt(offer_id));
                intent.putExtra("service_case_id", Integer.parseInt(case_id));
                intent.putExtra("service_case_type", type);

                notifyPending(remoteMessage, intent);
            } else if (action == null) {
                // nothing to dispatch without an action or a type
            } else if (action.equals("CaseComplete") || action.equals("WavedCaseComplete")) {
                // Listeners on screens that are alive get the completion right away; the
                // notification below covers the case where the user is elsewhere.
                Intent intent = new Intent("com.renvevan.rentcarapplication.case_complete");
                intent.putExtra("fcm_booking_id", Integer.parseInt(booking_id));
                intent.putExtra("fcm_offer_id", Integer.parseInt(offer_id));
                intent.putExtra("fcm_case_id", Integer.parseInt(case_id));
                sendAppBroadcast(intent);

                // Tapping opens the main screen with case id 0 and an empty type, and passes the
                // stored loginFlag so the main screen gets the account kind without reading
                // storage itself.
                Intent intent2 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent2.putExtra("service_case_id", 0);
                intent2.putExtra("service_case_type", "");
                intent2.putExtra("loginFlag", MMKV.defaultMMKV().decodeString("loginFlag"));

                notifyPending(remoteMessage, intent2);
            } else if (action.equals("CaseStatusChanged")) {
                // Same pattern as case completion, with the new case_status value added so
                // receivers can update without another request.
                Intent intent = new Intent("com.renvevan.rentcarapplication.case_status_changed");
                intent.putExtra("fcm_booking_id", Integer.parseInt(booking_id));
                intent.putExtra("fcm_offer_id", Integer.parseInt(offer_id));
                intent.putExtra("fcm_case_id", Integer.parseInt(case_id));
                intent.putExtra("case_status", case_status);
                sendAppBroadcast(intent);

                // An empty service_case_type tells the result screen this entry came from a status
                // update and not from a type-based booking result.
                Intent intent2 = new Intent(MyFirebaseMessagingService.this, CallCarResultActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent2.putExtra("service_booking_id", Integer.parseInt(booking_id));
                intent2.putExtra("service_offer_id", Integer.parseInt(offer_id));
                intent2.putExtra("service_case_id", Integer.parseInt(case_id));
                intent2.putExtra("service_case_type", "");
                notifyPending(remoteMessage, intent2);
            } else if (action.equals("DriverToUserMsg")) {
                // The broadcast carries an empty case_status so it has the same extras layout as
                // the status-change broadcast.
                Intent intent = new Intent("com.renvevan.rentcarapplication.driver_rush_usr");
                intent.putExtra("case_status", "");
                intent.putExtra("fcm_booking_id", Integer.parseInt(booking_id));
                intent.putExtra("fcm_offer_id", Integer.parseInt(offer_id));
                intent.putExtra("fcm_case_id", Integer.parseInt(case_id));
                sendAppBroadcast(intent);

                Intent intent2 = new Intent(MyFirebaseMessagingService.this, CallCarResultActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent2.putExtra("service_booking_id", Integer.parseInt(booking_id));
                intent2.putExtra("service_offer_id", Integer.parseInt(offer_id));
                intent2.putExtra("service_case_id", Integer.parseInt(case_id));
                intent2.putExtra("service_case_type", "");
                notifyPending(remoteMessage, intent2);
            } else if (action.equals("OfferRefused")) {
                // refused offers need no handling here
            } else if (action.equals("UserInformCaseCancelled")) {
                // An empty booked_for means an immediate trip and not a booked one; it stops
                // driver-location polling through the shared flag, then broadcasts the final
                // cancel with only the booking id.
                if (TextUtils.isEmpty(booked_for)) {
                    Constans.isStopGetDriverLocation = true;
                    Intent intent = new Intent("com.renvevan.rentcarapplication.case_final_cancel");
                    intent.putExtra("fcm_booking_id", Integer.parseInt(booking_id));
                    sendAppBroadcast(intent);
                } else {
                    // For a booked trip, an open appointment detail screen is told by broadcast;
                    // from any other screen the user instead gets a dialog offering a new call.
                    if (isActivityForeground("com.renvevan.rentcarapplication.view.activities.AppointInfoComActivity") || isActivityForeground("com.renvevan.rentcarapplication.view.activities.AppointInfoSpeActivity")) {

                        Intent intent = new Intent("com.renvevan.rentcarapplication.booked_case_cancel");
                        sendAppBroadcast(intent);
                    } else {
                        showBookedCaseNoResponseDialog();
                    }
                }
            } else if (action.equals("CaseAdminCanceled")) {
                // Same split between immediate and booked trips as the user cancel branch, but
                // here the action is an admin cancel. The immediate-trip broadcast carries the
                // reason and all three ids; the booked-trip broadcast carries only booked_for,
                // which receivers can use to tell the two apart.
                if (TextUtils.isEmpty(booked_for)) {
                    Constans.isStopGetDriverLocation = true;
                    Intent intent = new Intent("com.renvevan.rentcarapplication.offer_refused");
                    intent.putExtra("cancelled_reason", cancelled_reason);
                    intent.putExtra("fcm_booking_id", Integer.parseInt(booking_id));
                    intent.putExtra("fcm_offer_id", Integer.parseInt(offer_id));
                    intent.putExtra("fcm_case_id", Integer.parseInt(case_id));
                    intent.putExtra("booked_for", booked_for);
                    sendAppBroadcast(intent);
                } else {
                    if (isActivityForeground("com.renvevan.rentcarapplication.view.activities.AppointInfoComActivity") || isActivityForeground("com.renvevan.rentcarapplication.view.activities.AppointInfoSpeActivity")) {

                        Intent intent = new Intent("com.renvevan.rentcarapplication.offer_refused");
                        intent.putExtra("booked_for", booked_for);
                        sendAppBroadcast(intent);
                    } else {
                        // The dialog text comes from a string resource, because this payload's
                        // reason is used only in the immediate-trip broadcast.
                        showBookedCaseCancelDialog(getString(R.string.booked_case_cancel));
                    }
                }
                // Both the immediate and booked cases end with a notification that opens the main
                // screen.
                Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("service_case_id", 0);
                intent.putExtra("service_case_type", "");
                intent.putExtra("loginFlag", MMKV.defaultMMKV().decodeString("loginFlag"));

                notifyPending(remoteMessage, intent);
            } else if (action.equals("CaseRefused")) {
                // A refused case also stops driver-location polling before listeners are told.
                Constans.isStopGetDriverLocation = true;

                Intent intent = new Intent("com.renvevan.rentcarapplication.case_abnormal");
                intent.putExtra("fcm_booking_id", Integer.parseInt(booking_id));
                intent.putExtra("fcm_offer_id", Integer.parseInt(offer_id));
                intent.putExtra("fcm_case_id", Integer.parseInt(case_id));
                sendAppBroadcast(intent);
            } else if (action.equals("CaseNoDriverAccept")) {
                Intent intent = new Intent("com.renvevan.rentcarapplication.case_no_driver_accept");
                // The extra is named case_id but carries the parsed booking_id value; receivers
                // must read it under this key.
                intent.putExtra("case_id", Integer.parseInt(booking_id));
                sendAppBroadcast(intent);
            } else if (action.equals("CaseRewardBillStatusChange")) {
                // Only accounts whose stored loginFlag equals "special" get the broadcast and a
                // notification opening the bill record screen; any other flag drops the message.
                if (MMKV.defaultMMKV().decodeString("loginFlag").equals("special")) {
                    sendAppBroadcast(new Intent("com.renvevan.rentcarapplication.reward_bill_status_change"));

                    Intent intent = new Intent(MyFirebaseMessagingService.this, ApplyBillRecordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("id", id);
                    intent.putExtra("case_status", case_status);
                    notifyPending(remoteMessage, intent);
                }
            } else if (action.equals("BookingCaseSettled")) {
                // The broadcast is sent whatever the account kind; only the notification target
                // depends on the flag.
                sendAppBroadcast(new Intent("com.renvevan.rentcarapplication.booked_case_accept"));
                Intent intent = null;
                // "special" opens the special appointment screen and "common" the common one; any
                // other value leaves intent null and no notification is shown.
                String flag = MMKV.defaultMMKV().decodeString("loginFlag");
                if (flag.equals("special")) {
                    intent = new Intent(MyFirebaseMessagingService.this, AppointInfoSpeActivity.class);
                } else if (flag.equals("common")) {
                    intent = new Intent(MyFirebaseMessagingService.this, AppointInfoComActivity.class);
                }
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    notifyPending(remoteMessage, intent);
                }
            }
        }
    }

    /**
     * Posts the message's notification part with id 1 and no tap action. It reads
     * getNotification() without a check, so the message must carry a notification part.
     */
    private void notify(RemoteMessage remoteMessage) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setTicker("示範車隊")
                .setSmallIcon(R.drawable.car_icon)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true);

        // Notification channels exist from Android 8.0 on; creating one with an existing id does
        // not change the importance of the channel that is already there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Builds a high-priority notification with the app's bundled sound, red light and vibration,
     * shown under id 1, so it replaces any notification that notify posted.
     */
    public void makeNotify(Context mContext, String titleMsg, String bodyMsg) {
        // The android.resource URI points at the raw sound file packaged in this app.
        Uri sound = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.driver_notify_from_app);
        String channelId = mContext.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, channelId);
        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.BigTextStyle bigTextStyle;
        bigTextStyle = new NotificationCompat.BigTextStyle();
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // On Android 8.0 and later the sound, light and vibration come from the channel, not from
        // the builder calls below. Because an existing channel keeps its importance and sound
        // settings, these take effect only if this code is the first to create the channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            mChannel.setSound(sound, attributes);
            mNotifyMgr.createNotificationChannel(mChannel);
        }
        // With a null title the notification shows only the body text.
        if (titleMsg != null) {
            bigTextStyle.setBigContentTitle(titleMsg);
            mBuilder.setContentTitle(titleMsg);
        }
        Notification notification = mBuilder
                .setSmallIcon(R.drawable.car_icon)
                .setContentText(bodyMsg)
                .setPriority(Notification.PRIORITY_MAX)
                .setStyle(bigTextStyle)
                .setSound(sound)
                .setAutoCancel(true)  /*Removes automatically when clicked */
                .build();
        mNotifyMgr.notify(1, notification);
    }

    /**
     * Like notify, but with the default notification sound and id 2, and the notification is
     * removed again after five seconds.
     */
    private void notifyAppoint(RemoteMessage remoteMessage) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setTicker("示範車隊")
                .setSmallIcon(R.drawable.car_icon)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(2, notificationBuilder.build());
        // Posted to the main-looper handler, so cancelAppointNotify runs 5000 ms later even though
        // this method returns at once.
        mHandler.postDelayed(this::cancelAppointNotify, 5000);
    }

    /**
     * Removes only the notification with id 2, leaving ids 0 and 1 in place.
     */
    private void cancelAppointNotify() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(2);
    }


    /**
     * Shows the booked-case no-response dialog over whichever activity is current; nothing is
     * shown when there is no current activity or it is finishing.
     */
    public void showBookedCaseNoResponseDialog() {
        if (AppManager.getInstance().currentActivity() != null && !AppManager.getInstance().currentActivity().isFinishing()) {
            // Dialogs need the UI thread, while push messages are handled on a worker thread, so
            // the work is posted to the activity's UI thread.
            AppManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closing the open dialogs first leaves only this dialog on screen.
                    DialogUtil.getSingleton().cancelAllDialog();
                    DialogUtil.getSingleton().getBookedCaseNoResponse(AppManager.getInstance().currentActivity(), new IBtnClickListener() {
                        @Override
                        public void authCodeBtnClick() {
                            // The confirm button opens the call-car route matching the stored
                            // account kind, then finishes the activity that was current, so the
                            // user lands on the new call screen.
                            String flag = MMKV.defaultMMKV().decodeString("loginFlag");
                            if (flag.equals("common")) {
                                ARouter.getInstance().build("/call/comCallCar").navigation(AppManager.getInstance().currentActivity());
                            } else if (flag.equals("special")) {
                                ARouter.getInstance().build("/call/speCallCar").navigation(AppManager.getInstance().currentActivity());
                            }
                            AppManager.getInstance().currentActivity().finish();
                        }

                        // These callbacks are required by the listener interface; this dialog does
                        // not use them.
                        @Override
                        public void lostThingNote(String string) {

                        }

                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                        }

                        @Override
                        public void speContactService() {


                        }

                        // Places a direct phone call only when CALL_PHONE is already granted;
                        // otherwise a toast asks for the permission and nothing else happens.
                        @Override
                        public void comContactService() {
                            if (ActivityCompat.checkSelfPermission(AppManager.getInstance().currentActivity(), Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED)//権限
                            {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                // startActivity here runs on the service context, which is not an
                                // activity, so the call intent needs NEW_TASK to start.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                String phoneNumber = "0412345678";
                                intent.setData(Uri.parse("tel:" + phoneNumber));
                                startActivity(intent);
                            } else {
                                ToastUtil.show(AppManager.getInstance().currentActivity(), "需撥打電話權限");
                            }
                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void comContactUrgeCar(int phone) {

                        }

                        @Override
                        public void applyBill(String phone) {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Same flow as the no-response dialog, but it shows the cancel dialog with the given text, and
     * its confirm button also navigates to the call-car route for the stored account kind.
     */
    public void showBookedCaseCancelDialog(String content) {
        if (AppManager.getInstance().currentActivity() != null && !AppManager.getInstance().currentActivity().isFinishing()) {
            AppManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    DialogUtil.getSingleton().cancelAllDialog();
                    // Only the confirm callback acts in this dialog; the contact-service callback
                    // is empty here.
                    DialogUtil.getSingleton().getBookedCaseCancel(AppManager.getInstance().currentActivity(), content, new IBtnClickListener() {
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
                        public void lostThingNote(String string) {

                        }

                        @Override
                        public void onDialogClose() {

                        }

                        @Override
                        public void logoutConfirm() {

                        }

                        @Override
                        public void addCommonAddress() {

                        }

                        @Override
                        public void confirmChooseCommonAddress(AddressBean addressBean) {

                        }

                        @Override
                        public void addHomeAddress() {

                        }

                        @Override
                        public void appointSuccess() {

                        }

                        @Override
                        public void addBlackDriver() {

                        }

                        @Override
                        public void cancelCallCar() {

                        }

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void convenientCallCar(SettingResponse.DataDTO dataDTO) {

                        }

                        @Override
                        public void speContactService() {


                        }

                        @Override
                        public void comContactService() {


                        }

                        @Override
                        public void carTrackRecord() {

                        }

                        @Override
                        public void comContactUrgeCar(int phone) {

                        }

                        @Override
                        public void applyBill(String phone) {

                        }

                        @Override
                        public void driverRating(DriverRateRequest driverRateRequest) {

                        }
                    });
                }
            });
        }
    }


    /**
     * Posts the notification that opens the given intent when tapped, always under id 0, so each
     * new call replaces the previous one. The title and body come from the message's notification
     * part, then from the payload fields, and then from fixed fallback texts.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public void notifyPending(RemoteMessage remoteMessage, Intent intent) {
        // The request code is the current time in whole seconds; for example 12,345,678 ms gives
        // 12,345. Distinct codes keep the system from returning an earlier PendingIntent whose
        // extras differ, while two messages within the same second share a code.
        int requestId = (int) (System.currentTimeMillis() / 1000);
        PendingIntent pendingIntent;
        // From API 31 the intent is immutable and can be tapped repeatedly; below that it is also
        // one-shot, so it can be sent only once.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_IMMUTABLE);//新增immutable  12的新特性
        } else
            pendingIntent = PendingIntent.getActivity(this, requestId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);//新增immutable  12的新特性

        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setTicker("DemoCab")
                .setSmallIcon(R.drawable.car_icon)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // An empty title in the notification part also falls back, so a blank string never becomes
        // the title.
        if (remoteMessage.getNotification() != null) {
            notificationBuilder.setContentTitle(!TextUtils.isEmpty(remoteMessage.getNotification().getTitle()) ? remoteMessage.getNotification().getTitle() : "通知標題");
        } else {
            notificationBuilder.setContentTitle(!TextUtils.isEmpty(title) ? title : "通知標題");
        }

        // The body uses the same order: notification part, then the payload body field, then the
        // fixed fallback text.
        if (remoteMessage.getNotification() != null) {
            notificationBuilder.setContentText(!TextUtils.isEmpty(remoteMessage.getNotification().getBody()) ? remoteMessage.getNotification().getBody() : "通知内容");
        } else {
            notificationBuilder.setContentText(!TextUtils.isEmpty(body) ? body : "通知内容");
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The channel is created just before this call on Android 8.0 and later, so the
        // notification has a channel even on first use.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        CLLog.logD(Service_TAG + "推送token：" + s);
    }

    /**
     * Takes a context, title and body and does nothing with them.
     */
    private void sendNotification(Context mContext, String title, String body) {
    }

    /**
     * Setting the package limits delivery to receivers inside this app, so other installed apps
     * cannot receive these case updates.
     */
    private void sendAppBroadcast(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Action strings for the broadcasts sent above; each action that onMessageReceived builds
     * inline equals one of these, so receivers can register for them.
     */
    public static final String BROADCAST_BOOKED_CASE_ACCEPT = "com.renvevan.rentcarapplication.booked_case_accept";
    public static final String BROADCAST_BOOKED_CASE_CANCEL = "com.renvevan.rentcarapplication.booked_case_cancel";
    public static final String BROADCAST_CASE_COMPLETE = "com.renvevan.rentcarapplication.case_complete";
    public static final String BROADCAST_CASE_STATUS_CHANGED = "com.renvevan.rentcarapplication.case_status_changed";
    public static final String BROADCAST_CASE_DRIVER_RUSH = "com.renvevan.rentcarapplication.driver_rush_usr";
    public static final String BROADCAST_OFFER_REFUSED = "com.renvevan.rentcarapplication.offer_refused";
    public static final String BROADCAST_CASE_FINAL_CANCEL = "com.renvevan.rentcarapplication.case_final_cancel";
    public static final String BROADCAST_CASE_ABNORMAL = "com.renvevan.rentcarapplication.case_abnormal";
    public static final String BROADCAST_CASE_NO_DRIVER_ACCEPT = "com.renvevan.rentcarapplication.case_no_driver_accept";
    public static final String BROADCAST_REWARD_BILL_STATUS_CHANGE = "com.renvevan.rentcarapplication.reward_bill_status_change";
}

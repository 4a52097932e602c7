/*
 * Builds and shows the app's modal popups from one shared Dialog field and hands each button press
 * back to the caller through listener interfaces. Callers get the single instance from
 * getSingleton and call one get or choose method per popup. Each method inflates its layout only
 * when no dialog is held, then shows it, blocks the back key and outside taps, and sizes its
 * window as a fraction of the screen size that CarApplication reports. Close handlers dismiss the
 * dialog and clear the field, in most cases before calling the listener, so the listener can open
 * the next popup at once; cancelAllDialog clears it from outside. The appointment popup also keeps
 * the chosen date and time in shared fields, which its own date and time pickers fill.
 */
package com.renvevan.rentcarapplication.model.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renvevan.rentcarapplication.CarApplication;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.adapter.ChooseAddressAdapter;
import com.renvevan.rentcarapplication.model.adapter.ChooseApiAdapter;
import com.renvevan.rentcarapplication.model.adapter.ConvenientCallAdapter;
import com.renvevan.rentcarapplication.model.bean.AddressBean;
import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;
import com.renvevan.rentcarapplication.model.bean.AppointDateBean;
import com.renvevan.rentcarapplication.model.bean.AppointTimeBean;
import com.renvevan.rentcarapplication.model.bean.CarBookRequest;
import com.renvevan.rentcarapplication.model.bean.CarCurStatusMulOfferResponse;
import com.renvevan.rentcarapplication.model.bean.DriverRateRequest;
import com.renvevan.rentcarapplication.model.bean.RecordResponse;
import com.renvevan.rentcarapplication.model.bean.SettingResponse;
import com.renvevan.rentcarapplication.view.interfaces.IBtnAppointCallListener;
import com.renvevan.rentcarapplication.view.interfaces.IBtnClickListener;
import com.renvevan.rentcarapplication.view.interfaces.IChangeApiListener;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import per.wsj.library.AndRatingBar;

/**
 * Holds at most one popup at a time. It also implements GestureDetector.OnGestureListener so that
 * mygesture can deliver touch gestures to the callbacks at the end of the class.
 */
public class DialogUtil implements GestureDetector.OnGestureListener {

    /**
     * Created lazily and written only once, under the class lock inside getSingleton.
     */
    private static DialogUtil dialogUtil = null;

    /**
     * Private so that getSingleton is the only way to get an instance, which keeps a single shared
     * dialog field for the whole app.
     */
    private DialogUtil() {
    }

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists. The
     * inner test, run under the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static DialogUtil getSingleton() {
        if (dialogUtil == null) {
            synchronized (DialogUtil.class) {
                if (dialogUtil == null) {
                    dialogUtil = new DialogUtil();
                }
            }
        }
        return dialogUtil;
    }

    //过滤返回键
    private static DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Consumes a back-key event whose repeat count is 0 by returning true. Both the down and
        // the up event of a single back press have repeat count 0, so a normal press never reaches
        // the dialog's own back handling. Other keys, and held-down back repeats, return false and
        // fall through to the dialog, where setCancelable(false) still keeps back from closing it.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };
    /**
     * Format that getCaseCompleteRateDialog uses to parse pick-up and drop-off times after passing
     * them through DateHelper.toParsable. The trailing Z takes a numeric zone offset such as
     * +0800.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    private static final int FLING_MIN_DISTANCE = 10;//最短滑动距离

    /**
     * Detector built with this object as its listener, so any touch events fed to it arrive in
     * onDown, onFling and the other callbacks at the end of the class.
     */
    GestureDetector mygesture = new GestureDetector(this);

    /**
     * The one popup this singleton holds. Each get and choose method builds a new dialog only
     * while this is null and otherwise shows the held one again. Each close handler dismisses it
     * and sets it back to null, so the next call builds a fresh one.
     */
    private Dialog dialog = null;//通用dialog

    //清空dialog
    public void cancelAllDialog() {
        // Lets a screen close whatever popup is held. The null check turns a repeated call into a
        // no-op, and clearing the field is what lets the next get call inflate a new layout. The
        // date and time picker dialogs are kept in separate fields and are left alone here.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    //预约日期和时间
    AppointDateBean chooseAppointDate = null;//选择的预约的日期
    /**
     * Together with chooseAppointDate, holds the picker results that getAppointCallDialog passes
     * to its listener. Each field is cleared when its picker opens and set only when the user
     * confirms a value in that picker.
     */
    AppointTimeBean chooseAppointTime = null;//选择的预约的时刻

    /**
     * The date picker last opened by initDatePicker. It is replaced each time the picker opens.
     */
    private DatePickerDialog datePickerDialog = null;
    /**
     * The time picker last opened by initTimePicker. It is replaced each time the picker opens.
     */
    private TimePickerDialog timePickerDialog = null;

    /**
     * Shows a centred one-button message with a close icon. Title and content always replace the
     * layout text, while the button label changes only when btnStr is non-empty. The close icon
     * only dismisses; the button dismisses and then calls authCodeBtnClick.
     */
    public void getCodeDialog(Context context, String title, String content, String btnStr, IBtnClickListener iBtnClickListener){
        // Views and listeners are built only when no dialog is held. If one is already held, even
        // a different popup, this call's title, content, label and listener are not applied, and
        // the held dialog is simply shown again below.
        if (dialog == null){
            // clear_toolbar_dialog is the theme every popup in this class uses. The dialog keeps
            // the passed context for as long as the dialog field holds it.
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            // Must run before setContentView, because the platform throws when a window feature is
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with a null parent, so the root view's layout params from the XML are not
            // applied. The window size is set explicitly after show() instead.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_code_finish, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the field, and not just dismissing, is what lets the next get call
                    // build a fresh dialog rather than re-show this one.
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView txt_title = view.findViewById(R.id.txt_title);//标题
            TextView txt_content = view.findViewById(R.id.txt_content);//内容
            txt_title.setText(title);
            txt_content.setText(content);
            Button btn_code_finish = view.findViewById(R.id.btn_code_finish);
            // A null or empty btnStr keeps the label defined in the layout.
            if (!TextUtils.isEmpty(btnStr)){
                btn_code_finish.setText(btnStr);
            }
            btn_code_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing and clearing before the callback means authCodeBtnClick can open
                    // another popup through this singleton. In the reverse order, the new call
                    // would find this dialog still held and only show it again.
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.authCodeBtnClick();
                    }
                }
            });
        }
        // Runs on every call, including when the dialog was already held, so the key filter, the
        // flags and the window size below are applied again each time.
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        // With both flags off, neither back nor a tap outside closes the popup. It closes only
        // through its own views or through cancelAllDialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The window attributes are changed after show() and written back with setAttributes, so
        // the shown window is laid out again at the new size.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        // Worked example on a 1080 x 2400 screen: the width is (int)(1080 * 0.82) = 885, because
        // the cast drops the fraction of 885.6, and the height is (int)(2400 * 0.65) = 1560.
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.82);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.65);
        window.setAttributes(window_params);
    }

    //两个按钮弹窗
    public void getTwoButtonDialog(Context context,String title, String content, String btn1, String btn2, IBtnClickListener iBtnClickListener){
        // Centred popup with a close icon and two labelled buttons. btn1 labels the confirm
        // button, which calls authCodeBtnClick; btn2 labels the cancel button, which calls
        // cancelCallCar. The close icon only dismisses, with no callback.
        if(dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView txt_title = view.findViewById(R.id.txt_title);//标题
            TextView txt_content = view.findViewById(R.id.txt_content);//内容
            txt_title.setText(title);
            txt_content.setText(content);
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            // Unlike getCodeDialog, the label is set even when btn1 is empty, which leaves the
            // button blank.
            btn_confirm.setText(btn1);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.authCodeBtnClick();
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setText(btn2);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The second button reports cancelCallCar. It is the path a caller sees
                        // when the user picks the btn2 option.
                        iBtnClickListener.cancelCallCar();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        // On a 1080 x 2400 screen this gives an 853 x 1320 window. Most centred popups in this
        // class use these same 0.79 and 0.55 fractions.
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //taxi_目的地异常 - 叫車已取消
    public void getCaseAbnormalDialog(Context context, String content, IBtnClickListener iBtnClickListener){
        // Centred notice that shows only the content text. The recall button reports
        // cancelCallCar, the contact button reports comContactService, and the close icon only
        // dismisses. With a null listener, each button still closes the popup.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_case_abnormal, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView txt_content = view.findViewById(R.id.txt_content);//内容
            txt_content.setText(content);
            Button btn_recall = view.findViewById(R.id.btn_recall);
            btn_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The recall button reports through cancelCallCar, so the listener gets
                        // the same call here as from a cancel button in other popups.
                        iBtnClickListener.cancelCallCar();
                    }
                }
            });
            Button btn_contact_call = view.findViewById(R.id.btn_contact_call);
            btn_contact_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The contact button reports comContactService after the popup has already
                        // closed.
                        iBtnClickListener.comContactService();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //通用单按钮弹窗
    public void getCommonDialog(Context context, String title, String content, IBtnClickListener iBtnClickListener){
        // Uses the dialog_code_finish layout from getCodeDialog but wires only the button, so the
        // button keeps its layout label. The button dismisses and then calls authCodeBtnClick.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_code_finish, null);
            dialog.setContentView(view);
            TextView txt_title = view.findViewById(R.id.txt_title);//标题
            TextView txt_content = view.findViewById(R.id.txt_content);//内容
            txt_title.setText(title);
            txt_content.setText(content);
            Button btn_code_finish = view.findViewById(R.id.btn_code_finish);
            btn_code_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The listener runs after the field is cleared, so it may open another
                        // popup straight away.
                        iBtnClickListener.authCodeBtnClick();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //taxi_三方等待中
    public void getSearchingDriverDialog(Context context, IBtnClickListener iBtnClickListener){
        // Bottom sheet in which the cancel text is the only view given a handler. That text
        // dismisses and then calls cancelCallCar; otherwise the sheet stays until cancelAllDialog
        // is called.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_searching_driver, null);
            dialog.setContentView(view);
            TextView btn_cancel_call = view.findViewById(R.id.btn_cancel_call);
            btn_cancel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.cancelCallCar();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        // Pinned to the bottom and as wide as the screen. On a 2400 px tall screen the sheet is
        // (int)(2400 * 0.33) = 792 px high.
        window_params.gravity = Gravity.BOTTOM;
        window_params.width = CarApplication.getInstance().getScreenWidth();
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.33);
        window.setAttributes(window_params);
    }

    //taxi_进行中界面底部弹窗/司机已就位
    public void getRunningCaseDialog(Context context, String str){
        // Bottom status sheet whose only content is str, shown in the start text view. No view in
        // it has a click handler, and back and outside taps are blocked, so it stays until
        // cancelAllDialog is called. Because the text is set only while the sheet is built,
        // calling again with a new str while this sheet is held keeps the old text.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_running_case, null);
            dialog.setContentView(view);
            TextView start = view.findViewById(R.id.start);
            start.setText(str);
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.BOTTOM;
        window_params.width = CarApplication.getInstance().getScreenWidth();
        // A 0.23 fraction gives a 552 px high strip on a 2400 px tall screen.
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.23);
        window.setAttributes(window_params);
    }

    //taxi_司机无人接 - 等待-> 继续等待
    public void getSearchingDriverFail(Context context, IBtnClickListener iBtnClickListener){
        // Bottom sheet with three text buttons, each of which dismisses before reporting. Cancel
        // reports cancelCallCar, continue reports authCodeBtnClick and phone reports
        // comContactService.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_driver_no_response, null);
            dialog.setContentView(view);
            TextView btn_cancel_call_car = view.findViewById(R.id.btn_cancel_call_car);
            btn_cancel_call_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.cancelCallCar();
                    }
                }
            });
            TextView btn_continue_call_car = view.findViewById(R.id.btn_continue_call_car);
            btn_continue_call_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The continue choice reuses authCodeBtnClick, so the listener's meaning
                        // for that method depends on which popup it came from.
                        iBtnClickListener.authCodeBtnClick();
                    }
                }
            });
            TextView btn_phone_call_car = view.findViewById(R.id.btn_phone_call_car);
            btn_phone_call_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The phone choice reuses comContactService, like the contact buttons in
                        // other popups.
                        iBtnClickListener.comContactService();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.BOTTOM;
        window_params.width = CarApplication.getInstance().getScreenWidth();
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.33);
        window.setAttributes(window_params);
    }

    //我的订单_已预约 - 无接单->关闭,联系客服,继续叫車
    public void getBookedCaseNoResponse(Context context, IBtnClickListener iBtnClickListener){
        // Centred popup with contact and continue buttons. Contact reports comContactService and
        // continue reports authCodeBtnClick; the close icon only dismisses.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bookedcase_no_response, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_contact = view.findViewById(R.id.btn_contact);
            btn_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.comContactService();
                    }
                }
            });
            Button btn_continue = view.findViewById(R.id.btn_continue);
            btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.authCodeBtnClick();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //我的订单_已预约 - 无接单->取消预约,继续等待
    public void getBookedCaseCancel(Context context, String content, IBtnClickListener iBtnClickListener){
        // Centred popup whose content text is set from content while it is built. Its close icon
        // reports cancelCallCar instead of just dismissing, and the continue button reports
        // authCodeBtnClick.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bookedcase_cancel, null);
            dialog.setContentView(view);
            TextView txt_content = view.findViewById(R.id.txt_content);//内容
            txt_content.setText(content);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    // Closing through the icon counts as the cancel action, so the caller gets
                    // cancelCallCar from it.
                    if (iBtnClickListener != null){
                        iBtnClickListener.cancelCallCar();
                    }
                }
            });
            Button btn_continue = view.findViewById(R.id.btn_continue);
            btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // Continue reports authCodeBtnClick after the popup is cleared.
                        iBtnClickListener.authCodeBtnClick();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //n分鐘內無接單 提示
    public void getAnswerNoticeDialog(Context context, int time){
        // Full-screen notice with a fixed formatted headline and a line built from the
        // answer_notice_3 string and time. Only the close icon dismisses it.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_notice, null);
            dialog.setContentView(view);
            TextView txt_content = view.findViewById(R.id.txt_content);//内容
            // Html.fromHtml turns the font, big and strong tags into styled spans. The text is
            // fixed and does not depend on any argument.
            txt_content.setText(Html.fromHtml("<font color='#333333'><big><big><strong>您的愛車沒電了嗎?</strong></big></big></font><br><font color='#333333'><big><big><strong>呼叫「</strong></big></big></font><font color='#FFCA29'><big><big><strong>QuickCab</strong></big></big></font><font color='#333333'><big><big><strong>」，立即化解當務之急!</strong></big></big></font>"));
            TextView tv_notice3 = view.findViewById(R.id.tv_notice3);
            // String.format inserts time into the resource string, so that string needs an
            // integer-compatible specifier such as %d. Surplus arguments are ignored, so without a
            // specifier the number does not appear; an incompatible specifier such as %f throws
            // IllegalFormatConversionException.
            tv_notice3.setText(String.format(context.getString(R.string.answer_notice_3), time));
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        // Width and height take the full screen size, so this notice covers the whole screen.
        window_params.width = CarApplication.getInstance().getScreenWidth();
        window_params.height = CarApplication.getInstance().getScreenHeight();
        window.setAttributes(window_params);
    }

    //行車記錄 - 說明
    public void getDriveNoticeDialog(Context context){
        // Full-screen static explanation. Apart from cancelAllDialog, the close icon is the only
        // way to close it, and it gives no callback.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_drive_notice, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = CarApplication.getInstance().getScreenWidth();
        window_params.height = CarApplication.getInstance().getScreenHeight();
        window.setAttributes(window_params);
    }

    //行車記錄 -> 追蹤
    public void getRecordTrackDialog(Context context, IBtnClickListener iBtnClickListener){
        // Confirm and cancel popup in which only confirm reports back, through carTrackRecord. The
        // cancel button and the close icon both just dismiss.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_record_track, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // Called after the field is cleared, so carTrackRecord may open another
                        // popup.
                        iBtnClickListener.carTrackRecord();
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //取消該訂單 - 共用
    public void getCancelCallDialog(Context context, IBtnClickListener iBtnClickListener){
        // Confirm and cancel popup in which every exit reports to the listener. Confirm calls
        // cancelCallCar, while both the cancel button and the close icon call onDialogClose, so
        // the caller also learns when the user backs out.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_cancel, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The close icon and the cancel button both report onDialogClose, so the
                        // caller cannot tell which one was used.
                        iBtnClickListener.onDialogClose();
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.cancelCallCar();
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.onDialogClose();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //加入黑名單 - 共用
    public void getAddBlackDriverDialog(Context context, IBtnClickListener iBtnClickListener){
        // Confirm dismisses and reports addBlackDriver. Cancel and the close icon only dismiss,
        // with no callback.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_blackdriver, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.addBlackDriver();
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //logout
    public void getLogoutDialog(Context context, IBtnClickListener iBtnClickListener){
        // Confirm dismisses and then reports logoutConfirm. Cancel and the close icon only
        // dismiss.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.logoutConfirm();
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //立即預約 - 預約成功
    public void getAppiontFinishDialog(Context context, CarBookRequest carBookRequest, IBtnClickListener iBtnClickListener){
        // Summary popup for a booking request. The booked time, start, destination and note are
        // each shown with a label only when non-empty; otherwise the layout text stays. The needs
        // line lists each enabled flag. Its single button dismisses and reports appointSuccess.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_appoint_finish, null);
            dialog.setContentView(view);
            TextView txt_appoint_time = view.findViewById(R.id.txt_appoint_time);
            // carBookRequest is dereferenced directly, so a null request throws here. Its fields
            // are read only while the dialog is built.
            if (!TextUtils.isEmpty(carBookRequest.getBooked_for())){
                txt_appoint_time.setText("預約時間："+carBookRequest.getBooked_for());
            }
            TextView txt_appoint_startadd = view.findViewById(R.id.txt_appoint_startadd);
            if (!TextUtils.isEmpty(carBookRequest.getStart())){
                txt_appoint_startadd.setText("起點："+carBookRequest.getStart());
            }
            TextView txt_appoint_endadd = view.findViewById(R.id.txt_appoint_endadd);
            if (!TextUtils.isEmpty(carBookRequest.getDestination())){
                txt_appoint_endadd.setText("終點："+carBookRequest.getDestination());
            }
            TextView txt_needs = view.findViewById(R.id.txt_needs);
            // Each enabled flag adds its label and a space, always in the order isIs_handicapable,
            // isIs_trunk_empty, isIs_pet_allowed, isIs_non_smoking. With only the first and third
            // flags set, the text is the prefix followed by those two labels, each with a trailing
            // space. With no flag set, only the prefix remains.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("特殊需求：");
            if (carBookRequest.isIs_handicapable()){
                stringBuilder.append("載輪椅 ");
            }
            if (carBookRequest.isIs_trunk_empty()){
                stringBuilder.append("後車箱空 ");
            }
            if (carBookRequest.isIs_pet_allowed()){
                stringBuilder.append("寵物 ");
            }
            if (carBookRequest.isIs_non_smoking()){
                stringBuilder.append("無煙車 ");
            }
            txt_needs.setText(stringBuilder.toString());
            TextView txt_note = view.findViewById(R.id.txt_note);
            // An empty or null note leaves the layout's note text unchanged.
            if (!TextUtils.isEmpty(carBookRequest.getAdditionalInfo())){
                txt_note.setText("備註："+carBookRequest.getAdditionalInfo());
            }
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.appointSuccess();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        // The 0.80 and 0.60 fractions give an 864 x 1440 window on a 1080 x 2400 screen.
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.80);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.60);
        window.setAttributes(window_params);
    }

    //快捷叫车设置
    public void getConvenientSettingsDialog(Context context, SettingResponse settingResponse, IBtnClickListener iBtnClickListener){
        // Lists the entries of settingResponse in a two-column grid. Tapping an entry dismisses
        // and passes that entry to convenientCallCar; the close icon only dismisses.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_convenient_call, null);
            dialog.setContentView(view);
            RecyclerView rv_convenient_settings = view.findViewById(R.id.rv_convenient_settings);
            // The grid manager is set before the adapter, so the entries lay out two per row,
            // filling each row from left to right.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
            rv_convenient_settings.setLayoutManager(gridLayoutManager);
            // With null or empty data no adapter is attached, so the grid stays empty and only the
            // close icon works. settingResponse itself is dereferenced and must not be null.
            if (settingResponse.getData() != null && settingResponse.getData().size()>0){
                ConvenientCallAdapter convenientCallAdapter = new ConvenientCallAdapter(context,R.layout.item_convenient_call,settingResponse.getData());
                rv_convenient_settings.setAdapter(convenientCallAdapter);
                convenientCallAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The entry is read from the adapter's list at the tapped position before
                        // dismissal, and that same object goes to the listener.
                        SettingResponse.DataDTO dataDTO = (SettingResponse.DataDTO) adapter.getData().get(position);
                        if (dialog != null){
                            dialog.dismiss();
                            dialog = null;
                        }
                        if (iBtnClickListener != null){
                            iBtnClickListener.convenientCallCar(dataDTO);
                        }
                    }
                });
            }
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //司机评价
    public void getDriverRateDialog(Context context, RecordResponse.DataDTO dataDTO, IBtnClickListener iBtnClickListener){
        // Builds a DriverRateRequest for the record's driver and case, shows the record's driver
        // name, radio number and plate, and lets the user set a star rating. Confirm passes the
        // request to driverRating; the close icon sends nothing. A new request is made on every
        // call, but only a dialog built during that same call captures it.
        DriverRateRequest driverRateRequest = new DriverRateRequest();
        driverRateRequest.setDriver_id(dataDTO.getDriverId());
        driverRateRequest.setCase_id(dataDTO.getCaseId());

        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_driver_rate, null);
            dialog.setContentView(view);
            TextView driver_name = view.findViewById(R.id.driver_name);
            // A null or empty value is shown as an empty string, replacing any text the layout
            // provides.
            driver_name.setText(TextUtils.isEmpty(dataDTO.getDriverName())?"":dataDTO.getDriverName());
            TextView radio_number = view.findViewById(R.id.radio_number);
            radio_number.setText(TextUtils.isEmpty(dataDTO.getRadioNumber())?"":dataDTO.getRadioNumber());
            TextView plate_number = view.findViewById(R.id.plate_number);
            plate_number.setText(!TextUtils.isEmpty(dataDTO.getPlateNumber())?dataDTO.getPlateNumber():"");
            AndRatingBar rc_dirver_rate = view.findViewById(R.id.rc_dirver_rate);
            // When the record has no stars, both the bar and the request start at 4, so confirming
            // without touching the bar submits 4.
            if (dataDTO.getCaseStars() == null){
                rc_dirver_rate.setRating(4);
                driverRateRequest.setStars(4);
            }else{
                rc_dirver_rate.setRating(dataDTO.getCaseStars());
                driverRateRequest.setStars(dataDTO.getCaseStars());
            }
            rc_dirver_rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // The bar reports a float and the cast drops the fraction, so a value of 3.5
                    // would be sent as 3.
                    driverRateRequest.setStars((int) v);
                }
            });

            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // The listener gets the same request object that the rating listener has
                        // been updating, so it carries the last rating chosen.
                        iBtnClickListener.driverRating(driverRateRequest);
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //app端評價方式
    public void getCaseCompleteRateDialog(Context context, CarCurStatusMulOfferResponse.DataDTO dataDTO, IBtnClickListener iBtnClickListener){
        // Full-screen trip summary and rating. It shows the fare twice, the start and destination,
        // the ride duration and a payment label, then lets the user rate. Confirm sends the
        // DriverRateRequest to driverRating, while the close icon reports cancelCallCar.
        DriverRateRequest driverRateRequest = new DriverRateRequest();
        driverRateRequest.setDriver_id(dataDTO.getDriverId());
        driverRateRequest.setCase_id(dataDTO.getCaseId());

        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_case_complete_rate, null);
            dialog.setContentView(view);
            TextView fare = view.findViewById(R.id.fare);
            // Both fare views get the same text: a full-width dollar sign followed by the string
            // form of getCaseFare().
            fare.setText("＄"+dataDTO.getCaseFare());
            TextView txt_fare = view.findViewById(R.id.txt_fare);
            txt_fare.setText("＄"+dataDTO.getCaseFare());
            TextView txt_start_address = view.findViewById(R.id.txt_start_address);
            txt_start_address.setText(TextUtils.isEmpty(dataDTO.getBookStart())?"":dataDTO.getBookStart());
            TextView destination = view.findViewById(R.id.destination);
            destination.setText(TextUtils.isEmpty(dataDTO.getBookDest())?"":dataDTO.getBookDest());
            TextView duration = view.findViewById(R.id.duration);
            Date pickedUpAt = null;
            // A missing or unparsable pick-up time leaves pickedUpAt null. The exception is only
            // printed, so the duration is then not shown.
            try {
                if (!TextUtils.isEmpty(dataDTO.getPickedUpAt())){
                    SimpleDateFormat sdf2 = new SimpleDateFormat(pattern1);
                    // The raw value goes through DateHelper.toParsable before pattern1 is applied.
                    // A new formatter is made for each parse.
                    pickedUpAt = sdf2.parse(DateHelper.toParsable(dataDTO.getPickedUpAt()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date droppedOffAt = null;
            try {
                if (!TextUtils.isEmpty(dataDTO.getDroppedOffAt())){
                    SimpleDateFormat sdf2 = new SimpleDateFormat(pattern1);
                    droppedOffAt = sdf2.parse(DateHelper.toParsable(dataDTO.getDroppedOffAt()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Duration is shown only when both timestamps parsed; otherwise the duration view
            // keeps its layout text.
            if (droppedOffAt != null && pickedUpAt != null){
                // Worked example: a difference of 3,909,000 ms gives 1 hour, then (3,909,000 -
                // 3,600,000) / 60,000 = 5 minutes, then (309,000 - 300,000) / 1,000 = 9 seconds,
                // shown as 01:05:09.
                long diff = droppedOffAt.getTime() - pickedUpAt.getTime();
                long hours = diff / (1000 * 60 * 60);
                long minutes = (diff - hours * (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (diff - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);
                // Each part is zero-padded to two digits when below 10, and 100 or more hours
                // print in full. None of the three strings can be empty, so the emptiness checks
                // below always pass and the text is always hours:minutes:seconds.
                String hourStr = hours < 10 ? "0" + hours : hours + "";
                String minuteStr = minutes < 10 ? "0" + minutes : minutes + "";
                String secStr = seconds < 10 ? "0" + seconds : seconds + "";
                duration.setText((TextUtils.isEmpty(hourStr) ? "" : hourStr + ":") + (TextUtils.isEmpty(minuteStr) ? "" : minuteStr + ":") + (TextUtils.isEmpty(secStr) ? "" : secStr));
            }
            TextView payment = view.findViewById(R.id.payment);
            String payStr = "";
            // equals is called on the method value, so it must not be null. cash, card and voucher
            // map to their labels; any other value leaves the payment text empty.
            if (dataDTO.getCasePaymentMethod().equals("cash")){
                payStr = "現金";
            }else if (dataDTO.getCasePaymentMethod().equals("card")){
                payStr = "刷卡";
            }else if (dataDTO.getCasePaymentMethod().equals("voucher")){
                payStr = "乘車券";
            }
            payment.setText(TextUtils.isEmpty(payStr)?"":payStr);
            AndRatingBar rc_dirver_rate = view.findViewById(R.id.rc_dirver_rate);
            // As in getDriverRateDialog, a missing star value starts both the bar and the request
            // at 4.
            if (dataDTO.getCaseStars() == null){
                rc_dirver_rate.setRating(4);
                driverRateRequest.setStars(4);
            }else{
                rc_dirver_rate.setRating(dataDTO.getCaseStars());
                driverRateRequest.setStars(dataDTO.getCaseStars());
            }
            rc_dirver_rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // Truncates the float rating to an int before storing it in the request.
                    driverRateRequest.setStars((int) v);
                }
            });

            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                        // The callback sits inside the null check, so it fires only if this popup
                        // was still held when the icon was tapped.
                        if (iBtnClickListener != null){
                            // 关闭当前订单
                            iBtnClickListener.cancelCallCar();
                        }
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // Confirm submits the rating after clearing the popup. The close icon,
                        // unlike confirm, never calls driverRating.
                        iBtnClickListener.driverRating(driverRateRequest);
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = CarApplication.getInstance().getScreenWidth();
        // Full screen size, so the summary covers the whole screen.
        window_params.height = CarApplication.getInstance().getScreenHeight();
        window.setAttributes(window_params);
    }

    //遗失物品说明
    public void getLostNoteDialog(Context context, final IBtnClickListener iBtnClickListener){
        // Text-entry popup. Submit trims the note; if the result is empty it shows a toast and
        // keeps the popup open, otherwise it dismisses and passes the trimmed note to
        // lostThingNote. The close icon only dismisses.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_lostnote, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            EditText edt_note = view.findViewById(R.id.edt_note);
            Button btn_submit_lostnote = view.findViewById(R.id.btn_submit_lostnote);
            btn_submit_lostnote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trimming means a note made only of spaces counts as empty.
                    String note = edt_note.getText().toString().trim();
                    if (TextUtils.isEmpty(note)){
                        // The popup stays open here, so the user can type and submit again.
                        ToastUtil.show(context,"請輸入遺失物品說明");
                    }else{
                        if (dialog != null){
                            dialog.dismiss();
                            dialog = null;
                        }
                        if (iBtnClickListener != null){
                            iBtnClickListener.lostThingNote(note);
                        }
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //申请账单 - 选择领款方式
    public void getApplyBillDialog(Context context, int amount,  IBtnClickListener iBtnClickListener){
        // Shows amount and two checkboxes that act as an exclusive choice between transfer and
        // cash. Confirm passes transfer or cash to applyBill and then dismisses; cancel and the
        // close icon only dismiss.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_bill, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView txt_bill_amount = view.findViewById(R.id.txt_bill_amount);
            // Joining with an empty string turns the int into text. setText(int) would instead
            // look the number up as a string resource id.
            txt_bill_amount.setText(""+amount);
            CheckBox cb_transfer = view.findViewById(R.id.cb_transfer);
            CheckBox cb_cash = view.findViewById(R.id.cb_cash);
            cb_transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already gives the new state. Checking transfer unchecks cash. Tapping an
                    // already checked transfer box would uncheck it, so it is checked again, which
                    // keeps one option selected once either has been picked.
                    if (cb_transfer.isChecked()){
                        cb_cash.setChecked(false);
                    }else{
                        cb_transfer.setChecked(true);
                    }
                }
            });
            cb_cash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the transfer handler for the cash box.
                    if (cb_cash.isChecked()){
                        cb_transfer.setChecked(false);
                    }else{
                        cb_cash.setChecked(true);
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both boxes can be unchecked only if neither started checked and neither has
                    // been tapped. In that case a toast asks for a choice and the popup stays.
                    if (!cb_transfer.isChecked() && !cb_cash.isChecked()){
                        ToastUtil.show(context,"請選擇領款方式");
                    }else{
                        String payType = null;
                        // Transfer wins if both are checked. payType is never null when applyBill
                        // runs, because this branch needs at least one box checked.
                        if (cb_transfer.isChecked()){
                            payType = "transfer";
                        }else if (cb_cash.isChecked()){
                            payType = "cash";
                        }
                        // Here the listener runs before the dismissal, so the dialog field still
                        // holds this popup while applyBill executes, and a popup requested from
                        // inside applyBill would find it held.
                        if (iBtnClickListener != null){
                            iBtnClickListener.applyBill(payType);
                        }
                        if (dialog != null){
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //電話聯絡
    public void getComContactDialog(Context context, List<RecordResponse.DataDTO> data, IBtnClickListener iBtnClickListener){
        // Contact popup built around the first record in data. It shows that record's radio
        // number, or a none-available text, and lets the user urge that record's case or ask for
        // customer service. The service button leaves the popup open.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_com_contact, null);
            dialog.setContentView(view);
            TextView txt_content = view.findViewById(R.id.txt_content);
            // With null or empty data the content text keeps its layout default. With a record
            // whose radio number is empty, the none-available text is shown.
            if (data != null && data.size()>0){
                txt_content.setText(TextUtils.isEmpty(data.get(0).getRadioNumber())?"司機電話：暫無":"司機電話："+data.get(0).getRadioNumber());
            }
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView btn_close = view.findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView btn_urge_car = view.findViewById(R.id.btn_urge_car);
            btn_urge_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Urging needs at least one record. It passes the first record's case id to
                    // comContactUrgeCar and then dismisses; otherwise a toast says there is no
                    // order to urge and the popup stays.
                    if (data != null && data.size()>0){
                        if (iBtnClickListener != null){
                            iBtnClickListener.comContactUrgeCar(data.get(0).getCaseId());
                        }
                        if (dialog != null){
                            dialog.dismiss();
                            dialog = null;
                        }
                    }else{
                        ToastUtil.show(context,"暫無需要催車的訂單");
                    }
                }
            });
            TextView btn_contact_service = view.findViewById(R.id.btn_contact_service);
            btn_contact_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no dismissal here, so the popup stays open after comContactService.
                    if (iBtnClickListener != null){
                        iBtnClickListener.comContactService();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //添加常駐位址
    public void getCommonAddressDialog(Context context, IBtnClickListener iBtnClickListener){
        // Confirm dismisses and reports addCommonAddress. Cancel and the close icon only dismiss.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_commonaddress, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.addCommonAddress();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //添加家的位址
    public void getHomeAddressDialog(Context context, IBtnClickListener iBtnClickListener){
        // Same flow as getCommonAddressDialog with its own layout; confirm reports addHomeAddress.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_homeaddress, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.addHomeAddress();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //选择常駐出发点
    public void chooseStartCommon(Context context, IBtnClickListener iBtnClickListener){
        // Lists the stored common addresses from MmkvHelper with single selection. The finish
        // button dismisses and passes the selected address to confirmChooseCommonAddress, or null
        // when none is selected.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_commonaddress, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            RecyclerView rv_address_common = view.findViewById(R.id.rv_address_common);
            // The list is loaded when the dialog is built. Taps change the selected flags on these
            // objects in place.
            ArrayList<AddressBean> mylist = MmkvHelper.getInstance().getCommonAddress();
            ChooseAddressAdapter chooseAddressAdapter = new ChooseAddressAdapter(context, R.layout.item_choose_address, mylist);
            rv_address_common.setAdapter(chooseAddressAdapter);
            chooseAddressAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The cast relies on the adapter's backing list being an ArrayList.
                    ArrayList<AddressBean> data = (ArrayList<AddressBean>) adapter.getData();
                    AddressBean addressBean = data.get(position);
                    // Tapping the selected item clears it and leaves nothing selected. Tapping any
                    // other item selects it and clears all the others, so at most one item is
                    // selected after any tap. For example, with items A, B and C and B selected,
                    // tapping C leaves only C selected, and tapping B instead leaves none.
                    if (addressBean.isSelected()){
                        addressBean.setSelected(false);
                    }else{
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position){
                                data.get(i).setSelected(true);
                            }else{
                                data.get(i).setSelected(false);
                            }
                        }
                    }
                    // Redraws every row so that both the old and the new selection marks update.
                    adapter.notifyDataSetChanged();
                }
            });
            Button btn_choose_finish = view.findViewById(R.id.btn_choose_finish);
            btn_choose_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressBean myres = null;
                    List<AddressBean> data = chooseAddressAdapter.getData();
                    if (data != null && data.size() > 0){
                        // The loop keeps the last selected item, so if the list arrived with
                        // several flags set, the later item wins.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()){
                                myres = data.get(i);
                            }
                        }
                    }
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // myres is null when nothing is selected, and the listener still gets
                        // called with it.
                        iBtnClickListener.confirmChooseCommonAddress(myres);
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //选择常駐目的点
    public void chooseEndCommon(Context context, IBtnClickListener iBtnClickListener){
        // Identical to chooseStartCommon, including the same confirmChooseCommonAddress callback,
        // so the caller has to track whether it asked for a start or an end point.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_commonaddress, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            RecyclerView rv_address_common = view.findViewById(R.id.rv_address_common);
            ArrayList<AddressBean> mylist = MmkvHelper.getInstance().getCommonAddress();
            ChooseAddressAdapter chooseAddressAdapter = new ChooseAddressAdapter(context, R.layout.item_choose_address, mylist);
            rv_address_common.setAdapter(chooseAddressAdapter);
            chooseAddressAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ArrayList<AddressBean> data = (ArrayList<AddressBean>) adapter.getData();
                    AddressBean addressBean = data.get(position);
                    // Same single-selection toggle as in chooseStartCommon: a second tap on the
                    // selected item clears every selection.
                    if (addressBean.isSelected()){
                        addressBean.setSelected(false);
                    }else{
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position){
                                data.get(i).setSelected(true);
                            }else{
                                data.get(i).setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            Button btn_choose_finish = view.findViewById(R.id.btn_choose_finish);
            btn_choose_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressBean myres = null;
                    List<AddressBean> data = chooseAddressAdapter.getData();
                    if (data != null && data.size() > 0){
                        // Picks the last selected entry; the result is null when no entry is
                        // selected.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()){
                                myres = data.get(i);
                            }
                        }
                    }
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        iBtnClickListener.confirmChooseCommonAddress(myres);
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //选择api
    public void chooseApiUrl(Context context, IChangeApiListener iChangeApiListener){
        // Lists the API base URLs from MmkvHelper. Tapping one stores its string under the apiUrl
        // key of the default MMKV instance, dismisses, and passes the stored value to changeApi.
        // The close icon only dismisses.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_apiurl, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            RecyclerView rv_api_url = view.findViewById(R.id.rv_api_url);
            ArrayList<ApiUrlBean> mylist = MmkvHelper.getInstance().getApiUrlBeans();
            // Reuses the item_choose_address row layout for the URL entries.
            ChooseApiAdapter apiAdapter = new ChooseApiAdapter(context, R.layout.item_choose_address, mylist);
            rv_api_url.setAdapter(apiAdapter);
            apiAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ArrayList<ApiUrlBean> data = (ArrayList<ApiUrlBean>) adapter.getData();
                    ApiUrlBean apiUrlBean = data.get(position);
                    // The write happens before the dismissal and the callback, so the new value is
                    // already stored when changeApi runs.
                    MMKV.defaultMMKV().encode("apiUrl",apiUrlBean.getUrlStr());
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iChangeApiListener != null){
                        // The value is read back from MMKV instead of being taken from apiUrlBean.
                        // The second argument is the fallback that decodeString returns only when
                        // the key holds no value.
                        iChangeApiListener.changeApi(MMKV.defaultMMKV().decodeString("apiUrl", "https://service.example/api/"));
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //选择家出发点
    public void chooseStartHome(Context context, IBtnClickListener iBtnClickListener){
        // Home-address version of chooseStartCommon. It uses the same single selection and the
        // same confirmChooseCommonAddress callback, but takes its list from getHomeAddress and
        // uses its own layout.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_homeaddress, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            RecyclerView rv_address_home = view.findViewById(R.id.rv_address_home);
            ArrayList<AddressBean> mylist = MmkvHelper.getInstance().getHomeAddress();
            ChooseAddressAdapter chooseAddressAdapter = new ChooseAddressAdapter(context, R.layout.item_choose_address, mylist);
            rv_address_home.setAdapter(chooseAddressAdapter);
            chooseAddressAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ArrayList<AddressBean> data = (ArrayList<AddressBean>) adapter.getData();
                    AddressBean addressBean = data.get(position);
                    // Same toggle as the common-address choosers: at most one home address ends up
                    // selected.
                    if (addressBean.isSelected()){
                        addressBean.setSelected(false);
                    }else{
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position){
                                data.get(i).setSelected(true);
                            }else{
                                data.get(i).setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            Button btn_choose_finish = view.findViewById(R.id.btn_choose_finish);
            btn_choose_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressBean myres = null;
                    List<AddressBean> data = chooseAddressAdapter.getData();
                    if (data != null && data.size() > 0){
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()){
                                myres = data.get(i);
                            }
                        }
                    }
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // As in the other choosers, null reaches the listener when nothing is
                        // selected.
                        iBtnClickListener.confirmChooseCommonAddress(myres);
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //选择家目的点
    public void chooseEndHome(Context context, IBtnClickListener iBtnClickListener){
        // Same as chooseStartHome, with the same callback, so the caller has to know which end of
        // the trip it asked for.
        if (dialog == null){
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_homeaddress, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            RecyclerView rv_address_home = view.findViewById(R.id.rv_address_home);
            ArrayList<AddressBean> mylist = MmkvHelper.getInstance().getHomeAddress();
            ChooseAddressAdapter chooseAddressAdapter = new ChooseAddressAdapter(context, R.layout.item_choose_address, mylist);
            rv_address_home.setAdapter(chooseAddressAdapter);
            chooseAddressAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ArrayList<AddressBean> data = (ArrayList<AddressBean>) adapter.getData();
                    AddressBean addressBean = data.get(position);
                    // Same single-selection toggle as in chooseStartHome.
                    if (addressBean.isSelected()){
                        addressBean.setSelected(false);
                    }else{
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position){
                                data.get(i).setSelected(true);
                            }else{
                                data.get(i).setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            Button btn_choose_finish = view.findViewById(R.id.btn_choose_finish);
            btn_choose_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressBean myres = null;
                    List<AddressBean> data = chooseAddressAdapter.getData();
                    if (data != null && data.size() > 0){
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelected()){
                                myres = data.get(i);
                            }
                        }
                    }
                    if (dialog != null){
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (iBtnClickListener != null){
                        // Dismisses first, then reports the chosen address or null.
                        iBtnClickListener.confirmChooseCommonAddress(myres);
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //特殊联系弹窗
    public void getSpeContactDialog(Context context, IBtnClickListener iBtnClickListener) {
        // The close icon and the close button only dismiss. The contact-service button calls
        // speContactService and leaves the popup open, so the caller decides whether to close it
        // with cancelAllDialog.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_spe_contact, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_close = view.findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_contact_service = view.findViewById(R.id.btn_contact_service);
            btn_contact_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iBtnClickListener != null) {
                        // There is no dismissal here, unlike the two close controls.
                        iBtnClickListener.speContactService();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);

    }

    //通知弹窗
    public void getNotifacationDialog(Context context, IBtnClickListener iBtnClickListener) {
        // Inflates the same dialog_spe_contact layout with the same wiring as getSpeContactDialog,
        // so both show the same content and report speContactService.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_spe_contact, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_close = view.findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Button btn_contact_service = view.findViewById(R.id.btn_contact_service);
            btn_contact_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iBtnClickListener != null) {
                        // The popup stays open after speContactService, just as in
                        // getSpeContactDialog.
                        iBtnClickListener.speContactService();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.CENTER_VERTICAL;
        window_params.width = (int) (CarApplication.getInstance().getScreenWidth() * 0.79);
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.55);
        window.setAttributes(window_params);
    }

    //预约叫车弹窗
    public void getAppointCallDialog(Context context, IBtnAppointCallListener iBtnAppointCallListener) {
        // Bottom sheet for choosing an appointment date and time. The two icons open the platform
        // date and time pickers, which fill chooseAppointDate, chooseAppointTime and the matching
        // labels; the call button passes both values to appointCall.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_appoint_call, null);
            dialog.setContentView(view);
            ImageView img_close = view.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            ImageView img_week_choose = view.findViewById(R.id.img_week_choose);//日期选择
            TextView txt_week_str = view.findViewById(R.id.txt_week_str);
            img_week_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the picker first clears chooseAppointDate, so cancelling the picker
                    // leaves no date even if the label still shows an earlier choice.
                    initDatePicker(context, txt_week_str);
                }
            });

            ImageView img_time_choose = view.findViewById(R.id.img_time_choose);//时间选择
            TextView txt_time_str = view.findViewById(R.id.txt_time_str);
            img_time_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule for the time: reopening the picker clears chooseAppointTime until
                    // a new time is confirmed.
                    initTimePicker(context, txt_time_str);
                }
            });
            TextView btn_appoint_call = view.findViewById(R.id.btn_appoint_call);
            btn_appoint_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All five conditions must hold: both picker results are set, and neither
                    // label is empty or still shows its prompt text. The label checks matter
                    // because the two fields are not cleared when a sheet closes and can keep
                    // values from an earlier sheet.
                    if (chooseAppointDate != null && chooseAppointTime != null &&
                            !txt_week_str.getText().toString().equals("請選擇日期") &&
                            !TextUtils.isEmpty(txt_week_str.getText().toString()) &&
                            !txt_time_str.getText().toString().equals("請選擇時間") &&
                            !TextUtils.isEmpty(txt_time_str.getText().toString()))
                    {
                        if (iBtnAppointCallListener != null){
                            // The call button does not dismiss, so the sheet stays until the
                            // caller closes it with cancelAllDialog.
                            iBtnAppointCallListener.appointCall(chooseAppointDate,chooseAppointTime);
                        }
                    }else{
                        // The toast is shown whenever any of the five conditions fails, and the
                        // sheet stays open.
                        ToastUtil.show(context,"請選擇預約時間");
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams window_params = window.getAttributes();
        window_params.gravity = Gravity.BOTTOM;
        window_params.width = CarApplication.getInstance().getScreenWidth();
        // Full width and (int)(2400 * 0.49) = 1176 px high on a 2400 px tall screen, pinned to the
        // bottom.
        window_params.height = (int) (CarApplication.getInstance().getScreenHeight() * 0.49);
        window.setAttributes(window_params);
    }

    //选择日期
    private void initDatePicker(Context context, TextView textView) {
        // Clears the previous date choice and builds a new date picker set to today's date.
        // Confirming stores the picked year, zero-based month and day, and writes the month, the
        // day and the weekday into textView.
        if (chooseAppointDate != null) {
            chooseAppointDate = null;
        }
        // The old picker reference is dropped; a new dialog is built each time the picker opens.
        datePickerDialog = null;
        // The Calendar supplies the current year, month and day as the picker's starting value.
        // The locale argument does not change the time zone, which stays the device default.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {
                // i1 is the zero-based month that DatePicker reports and i2 is the day of month.
                // The next line reads them back through getMonthOfYear and getDayOfMonth.
                chooseAppointDate = new AppointDateBean(year, i1, i2);

                // The Date(int, int, int) constructor takes years since 1900 and a zero-based
                // month, which is why 1900 is subtracted and the month is passed unchanged.
                Date date = new Date(chooseAppointDate.getYear() - 1900, chooseAppointDate.getMonthOfYear(), chooseAppointDate.getDayOfMonth());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                if (!TextUtils.isEmpty(format)) {
                    // Splitting the yyyy-MM-dd text gives the one-based month and the day, and
                    // parseInt drops leading zeros. Month index 2 and day 5 therefore show as
                    // 3月5日.
                    String[] split = format.split("-");
                    int month = Integer.parseInt(split[1]);
                    int day = Integer.parseInt(split[2]);
                    // DateHelper.Week gets the same yyyy-MM-dd text, and its result is placed
                    // after 周.
                    textView.setText(month + "月" + day + "日" + " 周" + DateHelper.Week(sdf.format(date)));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker was just created, so it is never already showing, and show() always runs.
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    //选择时间
    private void initTimePicker(Context context, TextView textView) {
        // Clears the previous time choice and opens a 24-hour time picker set to the current hour
        // and minute. Confirming stores the hour and minute and writes them into textView as
        // two-digit hour and minute.
        if (chooseAppointTime != null) {
            chooseAppointTime = null;
        }
        timePickerDialog = null;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // i is the hour of day, from 0 to 23, and i1 is the minute.
                chooseAppointTime = new AppointTimeBean(i, i1);
                StringBuilder stringBuilder = new StringBuilder();
                String minute;
                String hour;
                // Zero-pads each part, so 9 and 5 become 09:05, while 14 and 30 stay 14:30.
                if (chooseAppointTime.getHourOfDay() < 10) {
                    hour = "0" + chooseAppointTime.getHourOfDay();
                } else {
                    hour = chooseAppointTime.getHourOfDay() + "";
                }
                if (chooseAppointTime.getMinute() < 10) {
                    minute = "0" + chooseAppointTime.getMinute();
                } else {
                    minute = chooseAppointTime.getMinute() + "";
                }
                stringBuilder.append(hour).append(":").append(minute);
                textView.setText(stringBuilder.toString());
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        // Always true for the newly built picker, so it is always shown.
        if (!timePickerDialog.isShowing()) {
            timePickerDialog.show();
        }
    }

    //手势
    @Override
    public boolean onDown(MotionEvent e) {
        // Its true result is what GestureDetector.onTouchEvent returns for the down event, so a
        // view that returns the detector's result keeps getting the rest of that gesture.
        return true;
    }

    /**
     * Flings are not handled; returning false leaves the event unconsumed.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * Scrolls are not handled and are left unconsumed.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    /**
     * A press gives no visual feedback.
     */
    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * Single taps are not handled; returning false leaves them unconsumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

}

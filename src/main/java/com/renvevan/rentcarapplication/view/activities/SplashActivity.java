/*
 * Splash screen that prepares stored settings, then routes to home or the login guide after 3
 * seconds. It seeds two API URL entries on first run and a default apiUrl. It also requests a
 * Firebase Messaging token, saving it as fcm_token. Ids from a push message's launch extras are
 * kept in fields that startToMain forwards. onDestroy cancels the delayed call, and onStop
 * finishes the screen.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ApiUrlBean;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

public class SplashActivity extends AppCompatActivity {
    private TextView txt_version;

    /**
     * Created on the UI thread, so startToMain runs there as well; onDestroy empties its queue.
     */
    private Handler mHandler = new Handler();

    /**
     * These four come from the launch intent's extras and stay null when the screen opens without
     * extras.
     */
    private String case_id = null; //派車單號
    private String type = null; // 推播
    private String booking_id = null, offer_id = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //設置螢幕自適應
        ScreenAutoAdapter.match(this,360);

        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).statusBarColor(R.color.main_color_bar).navigationBarColor(R.color.colorPrimaryDark).fullScreen(true).autoDarkModeEnable(true).init();//狀態欄顏色

        //設定兩組後端url
        if(MmkvHelper.getInstance().getApiUrlBeans().size()==0){
            // Seeding happens only when the saved list is empty, so the two entries are added once
            // and later edits are kept.
            MmkvHelper.getInstance().saveApiUrlBean(new ApiUrlBean("rideone.example","https://www.rideone.example/api/"));
            MmkvHelper.getInstance().saveApiUrlBean(new ApiUrlBean("devhost.example","https://api.devhost.example/api/"));

        }
        //讀取預設Url
        if(TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("apiUrl","https://www.rideone.example/api/"))){
            // decodeString falls back to this same address when the key is absent, so the write
            // runs only when an empty string was stored.
            MMKV.defaultMMKV().encode("apiUrl","https://www.rideone.example/api/");
        }

        // The token arrives asynchronously and may be saved after startToMain has already routed
        // away.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        //沒有成功初始化Firebase將FcmToken設定為空
                        if (!task.isSuccessful()) {
                            MMKV.defaultMMKV().encode("fcm_token","");
                        }
                        // A successful but empty result writes nothing, leaving any earlier
                        // fcm_token in place.
                        if(task.isSuccessful()&&!task.getResult().isEmpty()){
                            MMKV.defaultMMKV().encode("fcm_token",task.getResult());
                        }
                    }
                });

        // The extras below are read right after posting, so the 3000 ms delay guarantees they are
        // set before startToMain uses them.
        mHandler.postDelayed(SplashActivity.this::startToMain, 3000); //延遲3秒後顯示

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            case_id = bundle.getString("case_id");
            type = bundle.getString("type");
            booking_id = bundle.getString("booking_id");
            offer_id = bundle.getString("offer_id");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent and the id fields keep the values from the launch
        // intent.
        super.onNewIntent(intent);
    }

    private void startToMain() {
        //判斷是否登入
        if(MMKV.defaultMMKV().decodeBool("isLogin")) {
            String loginFlag=MMKV.defaultMMKV().decodeString("loginFlag");
            // A missing "loginFlag" falls back to "commonMember". The message's extras go along
            // (action, booked_for), its ids under the back_fcm_* keys home reads. An empty id
            // becomes 0; a non-numeric one makes Integer.parseInt throw.
            ARouter.getInstance().build("/main/home").with(getIntent().getExtras()).withString("loginFlag",TextUtils.isEmpty(loginFlag)?"commonMember":loginFlag).withInt("back_fcm_booking_id", TextUtils.isEmpty(booking_id)?0:Integer.parseInt(booking_id)).withInt("back_fcm_offer_id", TextUtils.isEmpty(offer_id)?0:Integer.parseInt(offer_id)).withInt("back_fcm_case_id", TextUtils.isEmpty(case_id)?0:Integer.parseInt(case_id)).withString("back_fcm_type",type).navigation(SplashActivity.this);
        }else{
            //尚未登入
            ARouter.getInstance().build("/main/regLoginGuide").with(getIntent().getExtras()).navigation(SplashActivity.this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop drops the splash from the back stack once the next screen covers it.
        // Leaving within the 3 seconds also finishes it, and onDestroy then cancels the pending
        // routing.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mHandler.removeCallbacksAndMessages(null);
    }
}

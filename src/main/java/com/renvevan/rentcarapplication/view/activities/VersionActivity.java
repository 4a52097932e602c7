/*
 * Shows the installed app version next to the newest version published on the server, and enables
 * an update button that opens the store listing when the server's version is higher. onCreate
 * registers with AppManager, binds the layout and runs checkVersion. That method builds the
 * version file's address from the stored API base URL, fetches it on an IO thread and handles the
 * result on the main thread. The comparison works part by part on the dot-separated numbers of the
 * hard-coded appVersion and the server's "now" value. onDestroy cancels a pending request and
 * unregisters the activity from AppManager.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityVersionBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.ServiceVersionJson;
import com.renvevan.rentcarapplication.model.utils.ToastUtil;
import com.renvevan.rentcarapplication.view.base.AppManager;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VersionActivity extends AppCompatActivity {
    private ActivityVersionBinding activityVersionBinding = null;
    /**
     * Hard-coded in initView and compared against the server's version in onSuccess.
     */
    private String appVersion = null;
    /**
     * Kept so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    private Disposable disposable = null;
    //判断是否可以更新版本
    private boolean isUpdateBtnClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishActivity in onDestroy so AppManager's list only holds live activities.
        AppManager.getInstance().addActivity(this);
        ScreenAutoAdapter.match(this, 360);
        ImmersionBar.with(VersionActivity.this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        ARouter.getInstance().inject(this);
        activityVersionBinding = DataBindingUtil.setContentView(this, R.layout.activity_version);
        initView();
    }


    private void initView() {
        // Must be set before checkVersion, because the response callback reads it both for display
        // and for the comparison.
        appVersion = "1.42.00";
        activityVersionBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取版本信息
        checkVersion();
    }

    private void checkVersion() {
        // With no stored API URL, no request is made, the loading panel never appears and the
        // update button keeps its layout defaults.
        String apiUrlLink = MMKV.defaultMMKV().decodeString("apiUrl");
        if (!TextUtils.isEmpty(apiUrlLink)) {
            // Keeps everything before the first "api" anywhere in the string, so a base ending in
            // "/api/" becomes the site root and "images/ver.json" is appended to it.
            String[] split = apiUrlLink.split("api");
            String urlLink = split[0] + "images/ver.json";
            activityVersionBinding.llLoading.setVisibility(View.VISIBLE);
            // subscribeOn(io) runs the request off the main thread and observeOn(mainThread)
            // delivers the callbacks where they can update views.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://www.rides.example/api/")).build().create(ApiManager.class)
                    .getServiceVersion(urlLink)
                    .subscribeOn(Schedulers.io())
                    .
                            observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<ServiceVersionJson>(VersionActivity.this, new CallBack<ServiceVersionJson>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // On failure the loading panel is hidden and the message shown, and
                            // the update button stays as the layout defined it.
                            activityVersionBinding.llLoading.setVisibility(View.GONE);
                            ToastUtil.show(VersionActivity.this, e.getMessage());
                        }

                        @Override
                        public void onSuccess(ServiceVersionJson serviceVersionJson) {
                            activityVersionBinding.llLoading.setVisibility(View.GONE);
                            activityVersionBinding.tvVersionNow.setText(getString(R.string.version_now) + appVersion);
                            activityVersionBinding.tvVersionNew.setText(getString(R.string.version_new) + serviceVersionJson.getNow());
                            // The split takes a regex, so the dot is escaped; an unescaped "."
                            // would match every character and yield an empty array.
                            String[] split = serviceVersionJson.getMin().split("\\.");
                            String[] split1 = appVersion.split("\\.");
                            String[] split2 = serviceVersionJson.getNow().split("\\.");
                            // Parts are compared in order, major first, then minor, then patch,
                            // and at least three numeric parts are needed on both sides or
                            // indexing and parseInt throw. Example with app 1.42.00: server 1.43.0
                            // gives equal majors, 43 > 42, so true; server 1.42.01 gives patch 1 >
                            // 0, so true; server 1.41.5 matches no assigning branch, so the flag
                            // stays false.
                            if (split1.length > 0 && split.length > 0 && split2.length > 0) {
                                // Only a strictly greater part sets the flag; a lower major or
                                // minor part falls through without assigning, leaving the initial
                                // false.
                                if (Integer.parseInt(split2[0]) > Integer.parseInt(split1[0])) {
                                    isUpdateBtnClick = true;
                                } else if (Integer.parseInt(split2[0]) == Integer.parseInt(split1[0])) {
                                    if (Integer.parseInt(split2[1]) > Integer.parseInt(split1[1])) {
                                        isUpdateBtnClick = true;
                                    } else if (Integer.parseInt(split2[1]) == Integer.parseInt(split1[1])) {
                                        if (Integer.parseInt(split2[2]) > Integer.parseInt(split1[2])) {
                                            isUpdateBtnClick = true;
                                        } else {
                                            isUpdateBtnClick = false;
                                        }
                                    }
                                }
                            }
                            // Clickability, background and text colour are switched together so
                            // the button looks disabled exactly when it does nothing.
                            if (isUpdateBtnClick) {
                                activityVersionBinding.btnUpdateApp.setClickable(true);
                                activityVersionBinding.btnUpdateApp.setBackgroundResource(R.drawable.shape_mine_tab);
                                activityVersionBinding.btnUpdateApp.setTextColor(getColor(R.color.color_mine_stroke));
                                activityVersionBinding.btnUpdateApp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvevan.rentcarapplication"));
                                        // Targets the Play Store app; if it is not installed,
                                        // resolveActivity returns null and the else branch opens
                                        // the same listing in any handler of the web link.
                                        marketIntent.setPackage("com.android.vending");
                                        // Needed when the target is started outside this
                                        // activity's task.
                                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        if (marketIntent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(marketIntent);
                                        } else {
                                            // Rebuilt without setPackage so the system may choose
                                            // any app able to view the link.
                                            marketIntent = new Intent(Intent.ACTION_VIEW);
                                            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvevan.rentcarapplication"));
                                            startActivity(marketIntent);
                                        }
                                    }
                                });
                            } else {
                                // No listener is attached in this branch, and setClickable(false)
                                // keeps taps from registering.
                                activityVersionBinding.btnUpdateApp.setClickable(false);
                                activityVersionBinding.btnUpdateApp.setBackgroundResource(R.drawable.shape_address_edt_disable);
                                activityVersionBinding.btnUpdateApp.setTextColor(getColor(R.color.appoint_txt));
                            }
                        }
                    }));
        }
    }

    //結束本應用的所有進程並退出
    public void killAppProcess() {
        // Every listed process other than the current one is killed first; killing its own pid
        // ends the loop, so that step comes last, and System.exit follows.
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
// 返回在運行的所有應用程式進程的列表
        List<ActivityManager.RunningAppProcessInfo> mRunningProcess = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningProcess : mRunningProcess) {
            if (runningProcess.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningProcess.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the version request if it is still running, so the callbacks never touch views
        // of a destroyed activity.
        EasyHttp.cancelSubscription(disposable);
        AppManager.getInstance().finishActivity(this);
    }
}

/*
 * Shows a help page in a WebView with a close button. The page is chosen by comparing the MMKV
 * apiUrl value with two fixed base addresses, so each server has its own help page. Links open
 * inside the same WebView with JavaScript on and caching off. The activity is added to AppManager
 * on create and removed from it on destroy.
 */
package com.renvevan.rentcarapplication.view.activities;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.databinding.ActivityHelpBinding;
import com.renvevan.rentcarapplication.model.adapter.ScreenAutoAdapter;
import com.renvevan.rentcarapplication.view.base.AppManager;
import com.tencent.mmkv.MMKV;

public class HelpActivity extends AppCompatActivity {
    private ActivityHelpBinding activityHelpBinding = null;
    /**
     * Stays null when the stored apiUrl matches neither branch, and that null is what loadUrl
     * receives.
     */
    private String webUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(HelpActivity.this);
        //实施适配
        ScreenAutoAdapter.match(HelpActivity.this, 360);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        //注入
        ARouter.getInstance().inject(this);

        // Inflates the layout and sets it as content in one step; initView reads its views, so
        // this must come first.
        activityHelpBinding = (ActivityHelpBinding) DataBindingUtil.setContentView(HelpActivity.this, R.layout.activity_help);

        // A missing apiUrl key falls back to the same default tested here, so with nothing stored
        // the first page is chosen.
        if (MMKV.defaultMMKV().decodeString("apiUrl", "https://www.rental-tw.example/api/").equals("https://www.rental-tw.example/api/")) {
            webUrl = "https://www.rental-tw.example:8080/books/c058f";
        } else if (MMKV.defaultMMKV().decodeString("apiUrl", "https://www.rental-tw.example/api/").equals("https://rental-cn.example/api/")) {
            webUrl = "https://rental-cn.example:8080/books/6c4b7";
        }

        initView();
    }

    private void initView() {
        activityHelpBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activityHelpBinding.web.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        activityHelpBinding.web.getSettings().setLoadWithOverviewMode(true);
        // The cache is bypassed, so the page is fetched again on each open.
        activityHelpBinding.web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Colour 0 is fully transparent, so the layout behind the page shows through.
        activityHelpBinding.web.setBackgroundColor ( 0 );

        activityHelpBinding.web.setWebViewClient(new WebViewClient(){
            /*
             * 在 WebView 中而不是默认浏览器中打开网页
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Uses WebViewClient's default handling, which cancels the load on a certificate
                // error.
                super.onReceivedSslError(view, handler, error);
            }
        });

        //设置WebView支持javascript
        activityHelpBinding.web.getSettings().setJavaScriptEnabled(true);
        //加载需要显示的网页
        activityHelpBinding.web.loadUrl(webUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(HelpActivity.this);
    }


}

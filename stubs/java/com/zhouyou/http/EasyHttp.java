// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http): entry point handing on to Retrofit + OkHttp.
package com.zhouyou.http;

import android.util.Log;

import com.zhouyou.http.request.CustomRequest;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private volatile boolean debug;
    private volatile String tag = "EasyHttp";
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Response response = chain.proceed(chain.request());
        // Logs only the method, URL and status code, whereas RxEasyHttp's debug mode logs bodies
        // as well.
        if (debug) Log.d(tag, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
        return response;
    }).build();

    private EasyHttp() { }

    public static EasyHttp getInstance() { return INSTANCE; }

    public EasyHttp debug(String tag, boolean isPrintException) {
        this.tag = tag;
        this.debug = isPrintException;
        return this;
    }

    public OkHttpClient getOkHttpClient() { return client; }

    public static CustomRequest custom() { return new CustomRequest(); }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}

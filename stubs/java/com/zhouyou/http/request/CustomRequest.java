// Stand-in for RxEasyHttp's CustomRequest: builds a plain Retrofit service (Gson, RxJava2 adapter).
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomRequest {
    private String baseUrl;
    private Retrofit retrofit;

    public CustomRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public CustomRequest build() {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(EasyHttp.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    public <T> T create(Class<T> service) {
        if (retrofit == null) build();
        return retrofit.create(service);
    }
}

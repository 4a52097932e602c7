package com.renvevan.rentcarapplication.view.base;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of all models: load() starts the request, and the result goes to every registered listener.
 */
public abstract class BaseModel {

    private final List<IModelListener> listeners = new CopyOnWriteArrayList<>();

    // Every request a model starts, so that cancel() stops them all.
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract void load();

    public void getCacheDataAndLoad() {
        load();
    }

    public void register(IModelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegister(IModelListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    protected void loadSuccess(Object data) {
        for (IModelListener listener : listeners) {
            listener.onLoadFinish(this, data);
        }
    }

    protected void loadFail(String msg) {
        for (IModelListener listener : listeners) {
            listener.onLoadFail(this, msg);
        }
    }

    // The app's API at the stored base URL.
    protected ApiManager api() {
        return EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl", "https://api.example/api/")).build().create(ApiManager.class);
    }

    // Code 0 is success; 500 and 502 mean maintenance; any other code shows the server message.
    protected void done(String prefix, int code, String message, Object response) {
        if (code == 0) {
            loadSuccess(response);
        } else if (code == 500 || code == 502) {
            loadFail(prefix + "目前維護中，請稍候使用");
        } else {
            loadFail(prefix + message);
        }
    }

    // Reports the failure; a session ended by the server also clears the stored login state and
    // returns to the login guide.
    protected void fail(Context context, String prefix, ApiException e) {
        loadFail(prefix + e.getMessage());
        if ("在其他裝置登入此帳號，或此帳號閒置過長，請重新登入，謝謝".equals(e.getMessage())) {
            MMKV.defaultMMKV().encode("token", "");
            MMKV.defaultMMKV().encode("loginFlag", "");
            MMKV.defaultMMKV().encode("isLogin", false);
            MMKV.defaultMMKV().encode("fcm_token", "");
            MmkvHelper.getInstance().emptyCallCarBean();
            Intent intent = new Intent(context, RegLoginGuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public void cancel() {
        disposables.clear();
    }
}

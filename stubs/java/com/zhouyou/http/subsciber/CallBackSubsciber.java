// Stand-in for RxEasyHttp's CallBackSubsciber: an RxJava observer forwarding to a CallBack.
package com.zhouyou.http.subsciber;

import android.content.Context;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public class CallBackSubsciber<T> extends DisposableObserver<T> {
    private final CallBack<T> callBack;

    public CallBackSubsciber(Context context, CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        callBack.onStart();
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callBack.onError(e instanceof ApiException ? (ApiException) e : ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
        callBack.onCompleted();
    }
}

/*
 * Sends a login request and reports the result through BaseModel's loadSuccess and loadFail.
 * Before sending, load consults the isRememberPsd flag in MMKV: when it is off, the stored account
 * and password are blanked. When it is on, both are saved only after a response with code 0. The
 * request runs on the IO scheduler and its callbacks run on the main thread. Its Disposable is
 * kept for cancel.
 */
package com.renvevan.rentcarapplication.model;

import android.content.Context;
import android.content.Intent;

import com.renvevan.rentcarapplication.model.bean.ApiManager;
import com.renvevan.rentcarapplication.model.bean.LoginRequest;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.model.utils.MmkvHelper;
import com.renvevan.rentcarapplication.view.activities.RegLoginGuideActivity;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginModel extends BaseModel {

    private Context context;
    /**
     * May be null, in which case load sends nothing and never calls loadSuccess or loadFail.
     */
    private LoginRequest loginRequest;
    private Disposable disposable;

    public LoginModel(LoginRequest loginRequest, Context context) {
        this.loginRequest = loginRequest;
        this.context = context;
    }

    @Override
    protected void load() {
        // Turns EasyHttp debug logging off under the tag "login".
        EasyHttp.getInstance().debug("login",false);
        if (loginRequest != null) {
            // A remembered password is kept, encrypted, only once the login succeeds.
            if(!MMKV.defaultMMKV().decodeBool("isRememberPsd",false)){
                // Blanking happens before the request is sent, so with remembering off nothing
                // stays stored whether the login then succeeds or fails.
                MMKV.defaultMMKV().encode("account", "");
                MMKV.defaultMMKV().encode("password", "");
            }
            // The base URL comes from MMKV's apiUrl on every call, falling back to a built-in
            // default when the key is absent.
            disposable = EasyHttp.custom().baseUrl(MMKV.defaultMMKV().decodeString("apiUrl","https://api.service.example/api/")).build()
                    .create(ApiManager.class).userLogin(loginRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallBackSubsciber<>(context,new CallBack<LoginResponse>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ApiException e) {
                            // The error is reported first; the session reset below runs only for
                            // one exact server message.
                            loadFail(e.getMessage());
                            // Session ended by the server: clear the stored login state and return to the login guide
                            if(e.getMessage().equals("\u5728\u5176\u4ed6\u88dd\u7f6e\u767b\u5165\u6b64\u5e33\u865f\uff0c\u6216\u6b64\u5e33\u865f\u9592\u7f6e\u904e\u9577\uff0c\u8acb\u91cd\u65b0\u767b\u5165\uff0c\u8b1d\u8b1d")){
                                MMKV.defaultMMKV().encode("token", "");
                                MMKV.defaultMMKV().encode("loginFlag", "");
                                MMKV.defaultMMKV().encode("isLogin",false);
                                MMKV.defaultMMKV().encode("fcm_token","");
                                MmkvHelper.getInstance().emptyCallCarBean();
                                // NEW_TASK allows starting from a non-Activity context, and
                                // CLEAR_TASK empties the back stack.
                                Intent intent=new Intent(context, RegLoginGuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(LoginResponse loginResponse) {
                            if(loginResponse.getCode()==0){
                                // The flag is read again here rather than reused from before the
                                // request, so its value at response time decides whether
                                // credentials are saved.
                                if(MMKV.defaultMMKV().decodeBool("isRememberPsd",false)){
                                    MMKV.defaultMMKV().encode("account", loginRequest.getAccount());
                                    // The account is written with a plain MMKV encode, while the
                                    // password goes through MmkvHelper.encodeSecret.
                                    MmkvHelper.getInstance().encodeSecret("password", loginRequest.getPassword());
                                }
                                // Credentials are saved before loadSuccess, so anything that
                                // reacts to success already finds them stored.
                                loadSuccess(loginResponse);
                            }else {
                                // Codes 500 and 502 get one fixed message, and any other non-zero
                                // code passes on the server's message.
                                if(loginResponse.getCode()==500||loginResponse.getCode()==502){
                                    loadFail("\u76ee\u524d\u7dad\u8b77\u4e2d\uff0c\u8acb\u7a0d\u5019\u4f7f\u7528");
                                }else{
                                    loadFail(loginResponse.getMessage());
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void cancel() {
        // The base cancel runs first, then the pending login subscription is disposed.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}

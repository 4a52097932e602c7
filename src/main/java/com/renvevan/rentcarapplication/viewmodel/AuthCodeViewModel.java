/*
 * Drives a verification-code login page through AuthCodeModel. initModel starts the model's load
 * with the login and test-code requests read from the view, and getConfirmCode builds the same
 * model but calls getCode instead. A String result goes to getTestCodeSuccess and a LoginResponse
 * goes to commonLoginSuccess.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.AuthCodeModel;
import com.renvevan.rentcarapplication.model.bean.LoginResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IAuthCodeView;

public class AuthCodeViewModel extends MvmBaseViewModel<IAuthCodeView,AuthCodeModel> implements IModelListener<Object> {

    @Override
    public void initModel() {
        model = new AuthCodeModel(getPageView().getLoginRequest(),getPageView().getContext(),getPageView().getTestCodeRequest());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null){
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if(getPageView()!=null){
            if(data instanceof String){
                String success = (String) data;
                getPageView().getTestCodeSuccess(success);
            }else if(data instanceof LoginResponse){
                LoginResponse loginResponse = (LoginResponse) data;
                getPageView().commonLoginSuccess(loginResponse);
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errorMsg) {
        if(getPageView()!=null){
            // The failure text testCodeFail is handed to getTestCodeSuccess, so that callback
            // receives both real results and this marker and must compare the value; other
            // failures go to showFailure. errorMsg must be non-null or equals throws.
            if(errorMsg.equals("testCodeFail")){
                getPageView().getTestCodeSuccess(errorMsg);
            }else{
                getPageView().showFailure(errorMsg);
            }
        }
    }

    public void getConfirmCode(){
        model = new AuthCodeModel(getPageView().getLoginRequest(),getPageView().getContext(),getPageView().getTestCodeRequest());
        model.register(this);
        model.getCode();
    }
}

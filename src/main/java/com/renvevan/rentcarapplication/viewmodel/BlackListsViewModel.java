/*
 * Manages a blacklist page through BlackListsModel. initModel loads the list, and initDeleteDriver
 * builds a model holding one driver id and then removes that driver. Each path registers this
 * object on a new model, and onLoadFinish checks the payload before calling a success or failure
 * callback on the view.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.BlackListsModel;
import com.renvevan.rentcarapplication.model.bean.BlackListResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IBlackListView;

public class BlackListsViewModel extends MvmBaseViewModel<IBlackListView,BlackListsModel> implements IModelListener<Object> {

    public BlackListsViewModel(){
    }

    @Override
    public void initModel() {
        model = new BlackListsModel(getPageView().getToken(),getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    /**
     * The driver id goes into the constructor, so each deletion needs a fresh model.
     */
    public void initDeleteDriver(int driverId){
        model = new BlackListsModel(getPageView().getToken(),getPageView().getContext(),driverId);
        model.register(this);
        model.deleteBlackListDriver();
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if(getPageView()==null) return;

        if(data instanceof BlackListResponse){
            BlackListResponse blackListResponse = (BlackListResponse) data;
            // A response code of 0 counts as success; any other code shows the response's own
            // message.
            if(blackListResponse.getCode()==0){
                getPageView().getDataSuccess(blackListResponse);
            }else{
                getPageView().showFailure(blackListResponse.getMessage());
            }
        }else if(data instanceof String){
            String success = (String) data;
            // Only an exact match with this success literal reports deletion; any other string is
            // shown as a failure.
            if(success.equals("取消黑名單成功")){
                getPageView().deleteBlackSuccess(success);
            }else{
                getPageView().showFailure(success);
            }
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null){
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errorMsg) {
        if(getPageView()!=null){
            getPageView().showFailure(errorMsg);
        }
    }
}

/*
 * Fetches the track of one case, picked by the page's getCasesId() and sent with its token, and
 * passes the CarTrackResponse or the failure message back to the page. The listener is typed to
 * CarTrackResponse, so results are forwarded without type checks, and both outcomes are dropped if
 * the page is gone.
 */
package com.renvevan.rentcarapplication.viewmodel;

import com.renvevan.rentcarapplication.model.ShowCarTrackModel;
import com.renvevan.rentcarapplication.model.bean.CarTrackResponse;
import com.renvevan.rentcarapplication.view.base.BaseModel;
import com.renvevan.rentcarapplication.view.base.IModelListener;
import com.renvevan.rentcarapplication.view.interfaces.IShowCarTrackView;

public class ShowCarTrackViewModel extends MvmBaseViewModel<IShowCarTrackView, ShowCarTrackModel>
                                    implements IModelListener<CarTrackResponse> {
    @Override
    public void initModel() {
        // Argument order differs from the other models in this package: token, case id, then
        // context.
        model = new ShowCarTrackModel(getPageView().getToken(), getPageView().getCasesId(), getPageView().getContext());
        model.register(this);
        model.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(BaseModel model, CarTrackResponse o) {
        if (getPageView() != null) {
            getPageView().getDataSuccess(o);
        }
    }

    @Override
    public void detachUi()
    {
        super.detachUi();
        if (model != null) model.unRegister(this);
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        if (getPageView() != null) {
            getPageView().showFailure(msg);
        }
    }
}

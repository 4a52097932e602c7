package com.renvevan.rentcarapplication.viewmodel;

import androidx.lifecycle.ViewModel;

import com.renvevan.rentcarapplication.view.base.BaseModel;

import java.lang.ref.WeakReference;

/**
 * Base view model: holds the attached page weakly and the model it drives. After detachUi the page
 * is gone, so results that arrive later are dropped by the subclasses.
 */
public abstract class MvmBaseViewModel<V, M extends BaseModel> extends ViewModel implements IMvvmBaseViewModel<V> {

    private WeakReference<V> uiRef;
    protected M model;

    public abstract void initModel();

    @Override
    public void attachUi(V view) {
        uiRef = new WeakReference<>(view);
    }

    @Override
    public V getPageView() {
        return uiRef == null ? null : uiRef.get();
    }

    @Override
    public boolean isUiAttach() {
        return uiRef != null && uiRef.get() != null;
    }

    @Override
    public void detachUi() {
        if (uiRef != null) {
            uiRef.clear();
            uiRef = null;
        }
        if (model != null) {
            model.cancel();
        }
    }
}

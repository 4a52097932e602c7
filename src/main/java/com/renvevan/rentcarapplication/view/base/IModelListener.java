package com.renvevan.rentcarapplication.view.base;

/**
 * Receives the results a model delivers through loadSuccess and loadFail.
 */
public interface IModelListener<T> {

    void onLoadFinish(BaseModel model, T data);

    void onLoadFail(BaseModel model, String msg);
}

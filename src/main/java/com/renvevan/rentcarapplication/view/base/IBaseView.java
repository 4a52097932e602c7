package com.renvevan.rentcarapplication.view.base;

/**
 * What every page offers its view model.
 */
public interface IBaseView {

    void showFailure(String msg);
}

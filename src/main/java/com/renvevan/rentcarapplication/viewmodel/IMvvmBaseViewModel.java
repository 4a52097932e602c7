/*
 * Contract for attaching, detaching and querying the view a view model serves.
 */
package com.renvevan.rentcarapplication.viewmodel;

public interface IMvvmBaseViewModel<V> {
    void attachUi(V view);

    void detachUi();

    V getPageView();

    boolean isUiAttach();

}

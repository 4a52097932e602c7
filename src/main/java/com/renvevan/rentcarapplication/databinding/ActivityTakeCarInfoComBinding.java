/*
 * Holds typed references to the views of the ride-records layout plus a nullable
 * RecordInfoViewModel slot, and offers the static entry points that produce them. Every inflate
 * overload builds the tree from R.layout.activity_take_car_info_com, and every bind overload wraps
 * a view that already holds it; all of them hand off to ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the view
 * fields in its constructor and implements setMyViewModel, which is how a caller attaches the view
 * model.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel;

/**
 * Binding for R.layout.activity_take_car_info_com: ride records with an all and a cancelled tab.
 * The two tab buttons are tagged binding_1 and binding_2 and keep their ids, which the view model
 * compares in onTakeCarInfoSelect.
 */
public abstract class ActivityTakeCarInfoComBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTakeRecordAll;

  @NonNull
  public final Button btnTakeRecordCancel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvComTakecarinfo;

  @Bindable
  protected RecordInfoViewModel mMyViewModel;

  /**
   * Each final view field is set once here, from the views the subclass located in the inflated
   * tree.
   */
  protected ActivityTakeCarInfoComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTakeRecordAll, Button btnTakeRecordCancel, ImageView imgBack, ImageView imgClose,
      RecyclerView rvComTakecarinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeRecordAll = btnTakeRecordAll;
    this.btnTakeRecordCancel = btnTakeRecordCancel;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.rvComTakecarinfo = rvComTakecarinfo;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setMyViewModel(@Nullable RecordInfoViewModel myViewModel);

  /**
   * Returns the stored value as is, so it is null before the first setMyViewModel.
   */
  @Nullable
  public RecordInfoViewModel getMyViewModel() {
    return mMyViewModel;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static ActivityTakeCarInfoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which is passed on to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeCarInfoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeCarInfoComBinding>inflateInternal(inflater, R.layout.activity_take_car_info_com, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, the same as passing null and false.
   */
  @NonNull
  public static ActivityTakeCarInfoComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeCarInfoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeCarInfoComBinding>inflateInternal(inflater, R.layout.activity_take_car_info_com, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_take_car_info_com layout.
   */
  @NonNull
  public static ActivityTakeCarInfoComBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeCarInfoComBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakeCarInfoComBinding)bind(component, view, R.layout.activity_take_car_info_com);
  }
}

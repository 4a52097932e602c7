/*
 * Declares the typed view handles and view-model slot for the ride-record layout, plus its static
 * factories. The inflate overloads create the tree and binding from
 * R.layout.activity_send_car_info_spe, and bind attaches to a tree that already exists. A subclass
 * supplies setMyViewModel and passes the resolved views to the protected constructor.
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
 * Binding for R.layout.activity_send_car_info_spe: ride records with an all and a cancelled tab.
 * The two tab buttons are tagged binding_1 and binding_2 and keep their ids, which the view model
 * compares in onTakeCarInfoSelect.
 */
public abstract class ActivitySendCarInfoSpeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTakeRecordAll;

  @NonNull
  public final Button btnTakeRecordCancel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvComSendcarinfo;

  /**
   * The model the subclass reads when it binds the tab clicks; null until one is set.
   */
  @Bindable
  protected RecordInfoViewModel mMyViewModel;

  /**
   * Called only from a subclass, with views already looked up in the inflated tree.
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected ActivitySendCarInfoSpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTakeRecordAll, Button btnTakeRecordCancel, ImageView imgBack, ImageView imgClose,
      RecyclerView rvComSendcarinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeRecordAll = btnTakeRecordAll;
    this.btnTakeRecordCancel = btnTakeRecordCancel;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.rvComSendcarinfo = rvComSendcarinfo;
  }

  /**
   * Implementations keep the model and request a rebind, so the listener on both tab buttons
   * follows it.
   */
  public abstract void setMyViewModel(@Nullable RecordInfoViewModel myViewModel);

  @Nullable
  public RecordInfoViewModel getMyViewModel() {
    return mMyViewModel;
  }

  @NonNull
  public static ActivitySendCarInfoSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default binding component; when attachToRoot is true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendCarInfoSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_send_car_info_spe and returns the binding made for it.
    return ViewDataBinding.<ActivitySendCarInfoSpeBinding>inflateInternal(inflater, R.layout.activity_send_car_info_spe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendCarInfoSpeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root view where it needs it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendCarInfoSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendCarInfoSpeBinding>inflateInternal(inflater, R.layout.activity_send_car_info_spe, null, false, component);
  }

  @NonNull
  public static ActivitySendCarInfoSpeBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendCarInfoSpeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (ActivitySendCarInfoSpeBinding)bind(component, view, R.layout.activity_send_car_info_spe);
  }
}

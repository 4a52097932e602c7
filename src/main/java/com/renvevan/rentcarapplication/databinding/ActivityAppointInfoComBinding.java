/*
 * Abstract holder for the common-member bookings screen: two image views and a RecyclerView, kept
 * as final fields set once in the constructor. The inflate and bind factories all go through
 * ViewDataBinding with layout activity_appoint_info_com, and the mapper supplies the concrete
 * subclass. Overloads without a component use DataBindingUtil's default.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;

/**
 * Holds the views of the common-member bookings list (activity_appoint_info_com).
 */
public abstract class ActivityAppointInfoComBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvComAppointinfo;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityAppointInfoComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgClose, RecyclerView rvComAppointinfo) {
    // ActivityAppointInfoComBindingImpl passes 0 here, as it tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.rvComAppointinfo = rvComAppointinfo;
  }

  @NonNull
  public static ActivityAppointInfoComBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout params are ignored until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointInfoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAppointInfoComBinding)ViewDataBinding.<ActivityAppointInfoComBinding>inflateInternal(inflater, R.layout.activity_appoint_info_com, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAppointInfoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointInfoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the mapper builds the subclass for this layout id.
    return (ActivityAppointInfoComBinding)ViewDataBinding.<ActivityAppointInfoComBinding>inflateInternal(inflater, R.layout.activity_appoint_info_com, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAppointInfoComBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointInfoComBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolved by layout id through the mapper, then cast to this type.
    return (ActivityAppointInfoComBinding)bind(bindingComponent, view, R.layout.activity_appoint_info_com);
  }
}

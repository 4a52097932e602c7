/*
 * Holds typed references to the receipt screen's views and supplies factory methods that inflate
 * R.layout.activity_take_car_detail_info or attach to a view already inflated from it. The layout
 * declares no variable, so the TextViews pickedUpAt, driverName, plateNumber and fare are filled
 * from code, not by binding expressions. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_take_car_detail_info, the ride receipt. llReceipts is the part saved as
 * an image.
 */
public abstract class ActivityTakeCarDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSaveReceipts;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView fare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llReceipts;

  @NonNull
  public final TextView pickedUpAt;

  @NonNull
  public final TextView plateNumber;

  /**
   * The concrete binding passes its views in exactly this parameter order. Five of the eight are
   * TextViews, so swapped arguments would compile and would show data in the wrong view.
   */
  protected ActivityTakeCarDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSaveReceipts, TextView driverName, TextView fare,
      ImageView imgBack, ImageView imgClose, LinearLayout llReceipts, TextView pickedUpAt,
      TextView plateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveReceipts = btnSaveReceipts;
    this.driverName = driverName;
    this.fare = fare;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.llReceipts = llReceipts;
    this.pickedUpAt = pickedUpAt;
    this.plateNumber = plateNumber;
  }

  @NonNull
  public static ActivityTakeCarDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeCarDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityTakeCarDetailInfoBinding>inflateInternal(inflater, R.layout.activity_take_car_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeCarDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeCarDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityTakeCarDetailInfoBinding>inflateInternal(inflater, R.layout.activity_take_car_detail_info, null, false, component);
  }

  @NonNull
  public static ActivityTakeCarDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeCarDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_take_car_detail_info.
    return (ActivityTakeCarDetailInfoBinding)bind(component, view, R.layout.activity_take_car_detail_info);
  }
}

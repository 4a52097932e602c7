/*
 * Holds typed references to the views of the call-car result layout, and offers static factories
 * that inflate or bind that layout. The views are set once by the constructor and never replaced.
 * The non-deprecated factories pass the default binding component on to the deprecated overloads
 * or to a matching call, and the inflated type is fixed by R.layout.activity_call_car_result.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public abstract class ActivityCallCarResultBinding extends ViewDataBinding {
  public final TextView btnCancelCallcar;

  public final TextView btnContactService;

  public final TextView btnRushDriver;

  public final TextView driverName;

  public final TextView driverNameTitle;

  public final TextView estimatedTime;

  public final ImageView imgBack;

  public final ImageView imgCancelCallcar;

  public final ImageView imgContactService;

  public final ImageView imgDriver;

  public final ImageView imgRushDriver;

  public final LinearLayout llCallSuccess;

  public final LinearLayout llCancelCallcar;

  public final LinearLayout llContactService;

  public final LinearLayout llDriverRate;

  public final LinearLayout llRecordTrack;

  public final LinearLayout llRushDriver;

  public final TextView plateNumber;

  public final TextView txtNote1;

  public final TextView txtNote2;

  public final TextView txtNote3;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  public final View viewCancelCar;

  public final View viewRushDriver;

  /**
   * The parameter order must match the order the implementing subclass passes the mapped slots in.
   * Swapping two same-typed arguments would silently cross their fields.
   */
  protected ActivityCallCarResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelCallcar, TextView btnContactService, TextView btnRushDriver,
      TextView driverName, TextView driverNameTitle, TextView estimatedTime, ImageView imgBack,
      ImageView imgCancelCallcar, ImageView imgContactService, ImageView imgDriver,
      ImageView imgRushDriver, LinearLayout llCallSuccess, LinearLayout llCancelCallcar,
      LinearLayout llContactService, LinearLayout llDriverRate, LinearLayout llRecordTrack,
      LinearLayout llRushDriver, TextView plateNumber, TextView txtNote1, TextView txtNote2,
      TextView txtNote3, View viewCancelCar, View viewRushDriver) {
    // _localFieldCount is the number of observable fields the subclass tracks. The implementation
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCallcar = btnCancelCallcar;
    this.btnContactService = btnContactService;
    this.btnRushDriver = btnRushDriver;
    this.driverName = driverName;
    this.driverNameTitle = driverNameTitle;
    this.estimatedTime = estimatedTime;
    this.imgBack = imgBack;
    this.imgCancelCallcar = imgCancelCallcar;
    this.imgContactService = imgContactService;
    this.imgDriver = imgDriver;
    this.imgRushDriver = imgRushDriver;
    this.llCallSuccess = llCallSuccess;
    this.llCancelCallcar = llCancelCallcar;
    this.llContactService = llContactService;
    this.llDriverRate = llDriverRate;
    this.llRecordTrack = llRecordTrack;
    this.llRushDriver = llRushDriver;
    this.plateNumber = plateNumber;
    this.txtNote1 = txtNote1;
    this.txtNote2 = txtNote2;
    this.txtNote3 = txtNote3;
    this.viewCancelCar = viewCancelCar;
    this.viewRushDriver = viewRushDriver;
  }

  /**
   * attachToRoot decides whether the new view tree is added to root or only uses root for its
   * layout parameters.
   */
  public static ActivityCallCarResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallCarResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_call_car_result and returns the binding built for it, cast
    // to this type.
    return ViewDataBinding.<ActivityCallCarResultBinding>inflateInternal(inflater, R.layout.activity_call_car_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload.
   */
  public static ActivityCallCarResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallCarResultBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCallCarResultBinding>inflateInternal(inflater, R.layout.activity_call_car_result, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated. The view is expected to be the root of
   * activity_call_car_result.
   */
  public static ActivityCallCarResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallCarResultBinding bind(View view, Object component) {
    // The layout id lets the lookup pick the binding class for that layout before the cast.
    return (ActivityCallCarResultBinding)bind(component, view, R.layout.activity_call_car_result);
  }
}

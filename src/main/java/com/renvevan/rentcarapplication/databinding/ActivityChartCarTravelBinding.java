/*
 * Exposes the nine views of the chartered-car order layout as public final fields, and offers
 * static factories that either inflate activity_chart_car_travel or wrap a view that is already
 * inflated. Each factory ends in a ViewDataBinding base-class call keyed by that layout id, and
 * casts the returned concrete binding to this type. The concrete subclass supplies the views
 * through the protected constructor. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Holds the views of the chartered-car order form (activity_chart_car_travel).
 */
public abstract class ActivityChartCarTravelBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final CheckBox cbBargain;

  @NonNull
  public final CheckBox cbJumptable;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtStartAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseStart;

  @NonNull
  public final RadioButton rbTourCard;

  @NonNull
  public final RadioButton rbTourCash;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityChartCarTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, CheckBox cbBargain, CheckBox cbJumptable, EditText edtPhone,
      EditText edtStartAddress, ImageView imgBack, ImageView imgChooseStart, RadioButton rbTourCard,
      RadioButton rbTourCash) {
    // The base class receives the root and the number of observed local fields; the concrete
    // subclass passes 0, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCar = btnCallCar;
    this.cbBargain = cbBargain;
    this.cbJumptable = cbJumptable;
    this.edtPhone = edtPhone;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgChooseStart = imgChooseStart;
    this.rbTourCard = rbTourCard;
    this.rbTourCash = rbTourCash;
  }

  @NonNull
  public static ActivityChartCarTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartCarTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives back the detached root; bindingComponent is
    // passed through unchanged and may be null.
    return (ActivityChartCarTravelBinding)ViewDataBinding.<ActivityChartCarTravelBinding>inflateInternal(inflater, R.layout.activity_chart_car_travel, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChartCarTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the form goes into an existing container; with attachToRoot true the
    // inflated root is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartCarTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityChartCarTravelBinding)ViewDataBinding.<ActivityChartCarTravelBinding>inflateInternal(inflater, R.layout.activity_chart_car_travel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChartCarTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChartCarTravelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding the base class resolves for view under this layout id; view should be
    // the root of activity_chart_car_travel for the cast to hold.
    return (ActivityChartCarTravelBinding)bind(bindingComponent, view, R.layout.activity_chart_car_travel);
  }
}

/*
 * Abstract holder for the fifteen views of the delivery form: address fields, phone, two check
 * boxes, two payment radio buttons, a description and the photo and submit buttons. They are final
 * fields set once, so callers read them directly. The inflate and bind factories go through
 * ViewDataBinding with layout activity_carry, and the mapper returns the concrete subclass.
 * Overloads without a component use DataBindingUtil's default.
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
 * Holds the views of the delivery order form (activity_carry).
 */
public abstract class ActivityCarryBinding extends ViewDataBinding {

  /**
   * Fields are sorted by name, while the subclass slot table uses another order, so the
   * constructor parameters decide which view goes in which field.
   */
  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final TextView btnCarryCamera;

  @NonNull
  public final TextView btnCarryUpload;

  @NonNull
  public final CheckBox cbBargain;

  @NonNull
  public final CheckBox cbJumptable;

  /**
   * Typed EditText; it does not follow the edt prefix the other text fields use.
   */
  @NonNull
  public final EditText deliveryDescription;

  @NonNull
  public final EditText edtEndAddress;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtStartAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCarryInfo;

  @NonNull
  public final ImageView imgChooseEnd;

  @NonNull
  public final ImageView imgChooseStart;

  /**
   * Card and cash are separate RadioButton fields; this class itself does not make them exclusive.
   */
  @NonNull
  public final RadioButton rbCarryCard;

  @NonNull
  public final RadioButton rbCarryCash;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityCarryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, TextView btnCarryCamera, TextView btnCarryUpload, CheckBox cbBargain,
      CheckBox cbJumptable, EditText deliveryDescription, EditText edtEndAddress, EditText edtPhone,
      EditText edtStartAddress, ImageView imgBack, ImageView imgCarryInfo, ImageView imgChooseEnd,
      ImageView imgChooseStart, RadioButton rbCarryCard, RadioButton rbCarryCash) {
    // ActivityCarryBindingImpl passes 0 here, as it tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCar = btnCallCar;
    this.btnCarryCamera = btnCarryCamera;
    this.btnCarryUpload = btnCarryUpload;
    this.cbBargain = cbBargain;
    this.cbJumptable = cbJumptable;
    this.deliveryDescription = deliveryDescription;
    this.edtEndAddress = edtEndAddress;
    this.edtPhone = edtPhone;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgCarryInfo = imgCarryInfo;
    this.imgChooseEnd = imgChooseEnd;
    this.imgChooseStart = imgChooseStart;
    this.rbCarryCard = rbCarryCard;
    this.rbCarryCash = rbCarryCash;
  }

  @NonNull
  public static ActivityCarryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout params are ignored until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and attachToRoot false: the view is returned unattached for the caller to place.
    return (ActivityCarryBinding)ViewDataBinding.<ActivityCarryBinding>inflateInternal(inflater, R.layout.activity_carry, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the mapper builds the subclass for R.layout.activity_carry.
    return (ActivityCarryBinding)ViewDataBinding.<ActivityCarryBinding>inflateInternal(inflater, R.layout.activity_carry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCarryBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout, such as one set with setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the mapper choose the subclass; the result is cast to this type.
    return (ActivityCarryBinding)bind(bindingComponent, view, R.layout.activity_carry);
  }
}

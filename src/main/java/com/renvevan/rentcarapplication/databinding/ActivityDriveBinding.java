/*
 * Exposes nineteen views of the drive layout as public final fields, together with a
 * DriveCarViewModel reference held in mMyViewModel. That reference is read here through
 * getMyViewModel but written only through the abstract setMyViewModel, which a concrete subclass
 * implements. Static factories inflate activity_drive or bind an existing view through
 * ViewDataBinding, casting the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.DriveCarViewModel;

/**
 * Binding for R.layout.activity_drive. The five tab and payment buttons are wired to mMyViewModel by the Impl.
 */
public abstract class ActivityDriveBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final Button btnNote;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPaymentCard;

  @NonNull
  public final Button btnPaymentCash;

  @NonNull
  public final Button btnPaymentVoucher;

  @NonNull
  public final CheckBox cbIsTaxiCard;

  @NonNull
  public final EditText edtEndAddress;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtStartAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseEnd;

  @NonNull
  public final ImageView imgChooseStart;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final EditText plateNumber;

  @NonNull
  public final TextView txtNotice;

  @Bindable
  protected DriveCarViewModel mMyViewModel;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, Button btnNote, Button btnPayment, Button btnPaymentCard,
      Button btnPaymentCash, Button btnPaymentVoucher, CheckBox cbIsTaxiCard,
      EditText edtEndAddress, EditText edtNote, EditText edtStartAddress, ImageView imgBack,
      ImageView imgChooseEnd, ImageView imgChooseStart, ImageView imgClose, ImageView imgNotice,
      LinearLayout llNote, LinearLayout llPayment, EditText plateNumber, TextView txtNotice) {
    // The subclass supplies the local field count, which tells the base class how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order must match the arguments the subclass passes; a swap would put a view under
    // the wrong field, and the cast would fail only where the types differ.
    this.btnCallCar = btnCallCar;
    this.btnNote = btnNote;
    this.btnPayment = btnPayment;
    this.btnPaymentCard = btnPaymentCard;
    this.btnPaymentCash = btnPaymentCash;
    this.btnPaymentVoucher = btnPaymentVoucher;
    this.cbIsTaxiCard = cbIsTaxiCard;
    this.edtEndAddress = edtEndAddress;
    this.edtNote = edtNote;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgChooseEnd = imgChooseEnd;
    this.imgChooseStart = imgChooseStart;
    this.imgClose = imgClose;
    this.imgNotice = imgNotice;
    this.llNote = llNote;
    this.llPayment = llPayment;
    this.plateNumber = plateNumber;
    this.txtNotice = txtNotice;
  }

  /**
   * The only write path for mMyViewModel here; the concrete subclass supplies the body, and null
   * is an accepted argument.
   */
  public abstract void setMyViewModel(@Nullable DriveCarViewModel myViewModel);

  @Nullable
  public DriveCarViewModel getMyViewModel() {
    // Returns whatever model was last stored, or null if none has been set.
    return mMyViewModel;
  }

  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root, usually with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attachment give a detached root; bindingComponent may be null.
    return (ActivityDriveBinding)ViewDataBinding.<ActivityDriveBinding>inflateInternal(inflater, R.layout.activity_drive, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a container as root to lay the screen out for it; attachToRoot true also adds it there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityDriveBinding)ViewDataBinding.<ActivityDriveBinding>inflateInternal(inflater, R.layout.activity_drive, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects view to be the root of activity_drive; the base class finds or creates the binding
    // under this layout id.
    return (ActivityDriveBinding)bind(bindingComponent, view, R.layout.activity_drive);
  }
}

/*
 * Exposes the ten views of the common-member registration form as public final fields: name,
 * phone, code, password, confirmation and address inputs, a sex radio group, code and submit
 * buttons, and a back image. Static factories inflate activity_com_register or bind an existing
 * view. Each passes through a ViewDataBinding base-class call keyed by that layout id, and the
 * result is cast to this type. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the explicit versions.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Holds the views of the common-member registration form (activity_com_register).
 */
public abstract class ActivityComRegisterBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnRegcomGetcode;

  @NonNull
  public final TextView btnRegcomSubmit;

  @NonNull
  public final EditText edtComregAddress;

  @NonNull
  public final EditText edtComregComfirmpsd;

  @NonNull
  public final EditText edtComregName;

  @NonNull
  public final EditText edtComregPhonecode;

  @NonNull
  public final EditText edtComregPhonenum;

  @NonNull
  public final EditText edtComregPsd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioGroup rgComregSex;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityComRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegcomGetcode, TextView btnRegcomSubmit, EditText edtComregAddress,
      EditText edtComregComfirmpsd, EditText edtComregName, EditText edtComregPhonecode,
      EditText edtComregPhonenum, EditText edtComregPsd, ImageView imgBack,
      RadioGroup rgComregSex) {
    // The local field count is supplied by the subclass, which passes 0 since the form observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments mirror the parameter list one to one, so the subclass must pass its slots in
    // exactly this order or views end up under the wrong names.
    this.btnRegcomGetcode = btnRegcomGetcode;
    this.btnRegcomSubmit = btnRegcomSubmit;
    this.edtComregAddress = edtComregAddress;
    this.edtComregComfirmpsd = edtComregComfirmpsd;
    this.edtComregName = edtComregName;
    this.edtComregPhonecode = edtComregPhonecode;
    this.edtComregPhonenum = edtComregPhonenum;
    this.edtComregPsd = edtComregPsd;
    this.imgBack = imgBack;
    this.rgComregSex = rgComregSex;
  }

  @NonNull
  public static ActivityComRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches it, usually through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment; bindingComponent, possibly null, is forwarded
    // unchanged.
    return (ActivityComRegisterBinding)ViewDataBinding.<ActivityComRegisterBinding>inflateInternal(inflater, R.layout.activity_com_register, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityComRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the form is added to root during inflation; with false it stays
    // detached but is laid out for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityComRegisterBinding)ViewDataBinding.<ActivityComRegisterBinding>inflateInternal(inflater, R.layout.activity_com_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityComRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComRegisterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base class resolves the binding for view under this layout id; view is expected to be
    // the form's root.
    return (ActivityComRegisterBinding)bind(bindingComponent, view, R.layout.activity_com_register);
  }
}

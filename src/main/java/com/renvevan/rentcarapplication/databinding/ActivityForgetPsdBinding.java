/*
 * Declares the seven views of the password reset layout and the static factories that inflate or
 * bind that layout through the data binding library. A subclass maps the views and passes them to
 * the protected constructor, which stores them in final fields. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call into ViewDataBinding with R.layout.activity_forget_psd.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Holds the views of the password reset form (activity_forget_psd).
 */
public abstract class ActivityForgetPsdBinding extends ViewDataBinding {

  /**
   * Both btn fields are typed TextView, not Button, matching the TextView casts the subclass
   * applies to those slots.
   */
  @NonNull
  public final TextView btnFgtpsdGetcode;

  @NonNull
  public final TextView btnFgtpsdSubmit;

  @NonNull
  public final EditText edtFgtpsdAccount;

  @NonNull
  public final EditText edtFgtpsdNewpsd;

  @NonNull
  public final EditText edtFgtpsdNewpsdAgain;

  @NonNull
  public final EditText edtFgtpsdPhonecode;

  @NonNull
  public final ImageView imgBack;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityForgetPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFgtpsdGetcode, TextView btnFgtpsdSubmit, EditText edtFgtpsdAccount,
      EditText edtFgtpsdNewpsd, EditText edtFgtpsdNewpsdAgain, EditText edtFgtpsdPhonecode,
      ImageView imgBack) {
    // The superclass receives the component, the root and the count of observed fields; the view
    // fields are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFgtpsdGetcode = btnFgtpsdGetcode;
    this.btnFgtpsdSubmit = btnFgtpsdSubmit;
    this.edtFgtpsdAccount = edtFgtpsdAccount;
    this.edtFgtpsdNewpsd = edtFgtpsdNewpsd;
    this.edtFgtpsdNewpsdAgain = edtFgtpsdNewpsdAgain;
    this.edtFgtpsdPhonecode = edtFgtpsdPhonecode;
    this.imgBack = imgBack;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated views join no hierarchy, so the
    // caller must attach binding.getRoot() itself.
    return (ActivityForgetPsdBinding)ViewDataBinding.<ActivityForgetPsdBinding>inflateInternal(inflater, R.layout.activity_forget_psd, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated layout is added to root only when attachToRoot is true.
    return (ActivityForgetPsdBinding)ViewDataBinding.<ActivityForgetPsdBinding>inflateInternal(inflater, R.layout.activity_forget_psd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from activity_forget_psd instead of inflating a new one; the
    // layout id selects the binding to create.
    return (ActivityForgetPsdBinding)bind(bindingComponent, view, R.layout.activity_forget_psd);
  }
}

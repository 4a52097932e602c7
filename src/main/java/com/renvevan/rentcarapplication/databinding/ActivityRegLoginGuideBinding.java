/*
 * Holds final references to the login screen's views in R.layout.activity_reg_login_guide: account
 * and password inputs, a remember checkbox, and text and LinearLayout controls. A concrete
 * subclass passes them once through the protected constructor. The inflate overloads build views
 * and binding together, and the bind overloads wrap a view that exists already. Each overload
 * without a component uses DataBindingUtil.getDefaultComponent() and delegates to the deprecated
 * one carrying the layout id.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_reg_login_guide, the login screen. llLoading starts GONE; login only
 * starts while it is GONE.
 */
public abstract class ActivityRegLoginGuideBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a binding never switches to
   * other view objects.
   */
  @NonNull
  public final TextView btnApiUrl;

  @NonNull
  public final CheckBox cbRememberPsd;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtPsd;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRegCommon;

  @NonNull
  public final LinearLayout llRegSpecial;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView txtForgetpsd;

  @NonNull
  public final TextView txtUrl;

  /**
   * Parameters are stored by position. The four TextViews and three LinearLayouts are each
   * interchangeable by type, so a reordered call compiles but mixes up those fields.
   */
  protected ActivityRegLoginGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApiUrl, CheckBox cbRememberPsd, EditText edtAccount, EditText edtPsd,
      LinearLayout llLoading, LinearLayout llRegCommon, LinearLayout llRegSpecial, TextView tvLogin,
      TextView txtForgetpsd, TextView txtUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApiUrl = btnApiUrl;
    this.cbRememberPsd = cbRememberPsd;
    this.edtAccount = edtAccount;
    this.edtPsd = edtPsd;
    this.llLoading = llLoading;
    this.llRegCommon = llRegCommon;
    this.llRegSpecial = llRegSpecial;
    this.tvLogin = tvLogin;
    this.txtForgetpsd = txtForgetpsd;
    this.txtUrl = txtUrl;
  }

  /**
   * With root null, attachToRoot is ignored and the result is detached.
   */
  @NonNull
  public static ActivityRegLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<ActivityRegLoginGuideBinding>inflateInternal(inflater, R.layout.activity_reg_login_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegLoginGuideBinding>inflateInternal(inflater, R.layout.activity_reg_login_guide, null, false, component);
  }

  @NonNull
  public static ActivityRegLoginGuideBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_reg_login_guide.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegLoginGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base return type. The layout id chooses the binding
    // class.
    return (ActivityRegLoginGuideBinding)bind(component, view, R.layout.activity_reg_login_guide);
  }
}

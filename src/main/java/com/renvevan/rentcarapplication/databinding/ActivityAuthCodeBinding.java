/*
 * Typed view holder for the activity_auth_code layout: a code entry field, a count text, recode
 * and submit controls, and a back image. Every inflate and bind factory ends in a ViewDataBinding
 * call with that layout id. The concrete subclass hands the views to the protected constructor,
 * which stores each in a final field.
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

public abstract class ActivityAuthCodeBinding extends ViewDataBinding {

  /**
   * Both action controls are TextView rather than Button, so they expose only the plain view API.
   */
  @NonNull
  public final TextView btnAuthRecode;

  @NonNull
  public final TextView btnAuthSubmit;

  @NonNull
  public final EditText edtAuthCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtCount;

  /**
   * View arguments follow alphabetical field order, not their order in the layout. The subclass
   * must supply them in this order.
   */
  protected ActivityAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAuthRecode, TextView btnAuthSubmit, EditText edtAuthCode, ImageView imgBack,
      TextView txtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthRecode = btnAuthRecode;
    this.btnAuthSubmit = btnAuthSubmit;
    this.edtAuthCode = edtAuthCode;
    this.imgBack = imgBack;
    this.txtCount = txtCount;
  }

  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the root view to a window or
    // parent itself.
    return (ActivityAuthCodeBinding)ViewDataBinding.<ActivityAuthCodeBinding>inflateInternal(inflater, R.layout.activity_auth_code, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged, with the usual LayoutInflater meaning.
    return (ActivityAuthCodeBinding)ViewDataBinding.<ActivityAuthCodeBinding>inflateInternal(inflater, R.layout.activity_auth_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAuthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an already inflated view instead of creating a new tree.
    return (ActivityAuthCodeBinding)bind(bindingComponent, view, R.layout.activity_auth_code);
  }
}

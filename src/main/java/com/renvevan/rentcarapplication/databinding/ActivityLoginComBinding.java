/*
 * Binding base class for activity_login_com with no view fields, only the root, plus static
 * factories. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which inflate or bind R.layout.activity_login_com through ViewDataBinding.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_login_com, the former common-member login screen.
 * The layout has no views the code uses.
 */
public abstract class ActivityLoginComBinding extends ViewDataBinding {
  protected ActivityLoginComBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, the root and the observed-field count are passed; there are no views to
    // store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout joins root only when attachToRoot is true. The type argument fixes the
    // return type, so no cast is written, unlike in bind.
    return ViewDataBinding.<ActivityLoginComBinding>inflateInternal(inflater, R.layout.activity_login_com, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityLoginComBinding>inflateInternal(inflater, R.layout.activity_login_com, null, false, component);
  }

  @NonNull
  public static ActivityLoginComBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginComBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_login_com instead of inflating one.
    return (ActivityLoginComBinding)bind(component, view, R.layout.activity_login_com);
  }
}

/*
 * Binding base class for activity_login_spe with no view fields beyond the root, plus static
 * factories. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which inflate or bind R.layout.activity_login_spe through ViewDataBinding.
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
 * Binding for R.layout.activity_login_spe, the former special-member login screen.
 * The layout has no views the code uses.
 */
public abstract class ActivityLoginSpeBinding extends ViewDataBinding {
  protected ActivityLoginSpeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, the root and the observed-field count go to the superclass; no views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout joins root only when attachToRoot is true. The type argument fixes the
    // return type, so no cast is written.
    return ViewDataBinding.<ActivityLoginSpeBinding>inflateInternal(inflater, R.layout.activity_login_spe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, attaching binding.getRoot() is left to the
    // caller.
    return ViewDataBinding.<ActivityLoginSpeBinding>inflateInternal(inflater, R.layout.activity_login_spe, null, false, component);
  }

  @NonNull
  public static ActivityLoginSpeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSpeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_login_spe instead of inflating a new one.
    return (ActivityLoginSpeBinding)bind(component, view, R.layout.activity_login_spe);
  }
}

/*
 * Binds R.layout.activity_register_guide without exposing any view field, so callers reach only
 * the root view, through ViewDataBinding's getRoot. The inflate overloads create the view and
 * binding together, and the bind overloads wrap an existing view. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which
 * supplies this layout id.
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
 * Binding for R.layout.activity_register_guide, the former register guide screen.
 * The layout has no views the code uses.
 */
public abstract class ActivityRegisterGuideBinding extends ViewDataBinding {
  /**
   * There are no view parameters to store, so construction only forwards to ViewDataBinding.
   */
  protected ActivityRegisterGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot irrelevant and returns a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, typed through the type argument.
    return ViewDataBinding.<ActivityRegisterGuideBinding>inflateInternal(inflater, R.layout.activity_register_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view with no parent layout params.
    return ViewDataBinding.<ActivityRegisterGuideBinding>inflateInternal(inflater, R.layout.activity_register_guide, null, false, component);
  }

  @NonNull
  public static ActivityRegisterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns. The layout id selects the
    // binding class.
    return (ActivityRegisterGuideBinding)bind(component, view, R.layout.activity_register_guide);
  }
}

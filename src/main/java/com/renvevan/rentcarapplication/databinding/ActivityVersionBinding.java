/*
 * Holds typed references to the version screen's five views and the static entry points that
 * create them. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.activity_version, using DataBindingUtil.getDefaultComponent() when no component is
 * given. No variable is declared, so the binding exposes only the view fields.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_version: installed and newest version and the update button.
 */
public abstract class ActivityVersionBinding extends ViewDataBinding {
  /**
   * Typed as a TextView despite its name, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView btnUpdateApp;

  @NonNull
  public final ImageView imgClose;

  /**
   * A LinearLayout, not a progress widget; only View and ViewGroup methods apply.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvVersionNew;

  @NonNull
  public final TextView tvVersionNow;

  /**
   * Parameters follow alphabetical field order, so the subclass passes bindings[4] first for
   * btnUpdateApp.
   */
  protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdateApp, ImageView imgClose, LinearLayout llLoading, TextView tvVersionNew,
      TextView tvVersionNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateApp = btnUpdateApp;
    this.imgClose = imgClose;
    this.llLoading = llLoading;
    this.tvVersionNew = tvVersionNew;
    this.tvVersionNow = tvVersionNow;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, passed on to inflateInternal as is.
   */
  @NonNull
  @Deprecated
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as if null and false were passed.
   */
  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_version layout.
   */
  @NonNull
  public static ActivityVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
  }
}

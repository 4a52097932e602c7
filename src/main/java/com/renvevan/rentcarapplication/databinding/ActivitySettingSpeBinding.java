/*
 * Holds typed references to the preset list screen's back and close images, add row and
 * RecyclerView. It also supplies factory methods that inflate R.layout.activity_setting_spe or
 * attach to a view already inflated from it. The layout declares no variable, so all of these
 * views are driven from code rather than by binding expressions. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent(), which is null unless a default was
 * registered.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_setting_spe, the special member's list of call presets.
 */
public abstract class ActivitySettingSpeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddCollection;

  @NonNull
  public final RecyclerView rvSpeSetting;

  /**
   * Takes views the concrete binding has already located, in this parameter order.
   * _localFieldCount is the number of observable fields that binding watches.
   */
  protected ActivitySettingSpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgClose, LinearLayout llAddCollection,
      RecyclerView rvSpeSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.llAddCollection = llAddCollection;
    this.rvSpeSetting = rvSpeSetting;
  }

  @NonNull
  public static ActivitySettingSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySettingSpeBinding>inflateInternal(inflater, R.layout.activity_setting_spe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingSpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ActivitySettingSpeBinding>inflateInternal(inflater, R.layout.activity_setting_spe, null, false, component);
  }

  @NonNull
  public static ActivitySettingSpeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingSpeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_setting_spe.
    return (ActivitySettingSpeBinding)bind(component, view, R.layout.activity_setting_spe);
  }
}

/*
 * Declares typed handles for the views of the common member's setting layout, which has no data
 * variables. Static factories either inflate that layout or attach to a tree that already exists.
 * The subclass fills the fields through the protected constructor.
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
 * Binding for R.layout.activity_setting_com, the common member's list of call presets.
 */
public abstract class ActivitySettingComBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAddCollection;

  @NonNull
  public final RecyclerView rvComSetting;

  /**
   * Only a subclass calls this, passing views already resolved from the inflated tree.
   */
  protected ActivitySettingComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgClose, LinearLayout llAddCollection,
      RecyclerView rvComSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.llAddCollection = llAddCollection;
    this.rvComSetting = rvComSetting;
  }

  @NonNull
  public static ActivitySettingComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_setting_com and returns the binding created for it.
    return ViewDataBinding.<ActivitySettingComBinding>inflateInternal(inflater, R.layout.activity_setting_com, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingComBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingComBinding>inflateInternal(inflater, R.layout.activity_setting_com, null, false, component);
  }

  @NonNull
  public static ActivitySettingComBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingComBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root.
    return (ActivitySettingComBinding)bind(component, view, R.layout.activity_setting_com);
  }
}

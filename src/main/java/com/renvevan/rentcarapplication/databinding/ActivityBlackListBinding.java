/*
 * Typed view holder for the activity_black_list layout, exposing a back image and a RecyclerView.
 * The inflate overloads without a component fall through to overloads that pass the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads do the same through bind. The concrete
 * subclass supplies both views to the protected constructor.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;

public abstract class ActivityBlackListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgBack;

  /**
   * Only the RecyclerView is exposed here; no adapter or layout manager is set. Rows show only
   * after a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvComBlacklistinfo;

  /**
   * Arguments follow field order: back image first, then the list.
   */
  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rvComBlacklistinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvComBlacklistinfo = rvComBlacklistinfo;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach.
    return (ActivityBlackListBinding)ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged to the inflation.
    return (ActivityBlackListBinding)ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view inflated from activity_black_list.
    return (ActivityBlackListBinding)bind(bindingComponent, view, R.layout.activity_black_list);
  }
}

/*
 * Declares the views and the ApplyNotifyViewModel holder for the activity_spe_notify layout: a
 * back image, a close image and a list. A subclass supplies setMyViewModel. The static inflate and
 * bind methods pass the layout id to ViewDataBinding helpers, using the default component when
 * none is given.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.ApplyNotifyViewModel;

public abstract class ActivitySpeNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvApplyNotify;

  /**
   * Marked bindable so subclasses can report changes to the view model property.
   */
  @Bindable
  protected ApplyNotifyViewModel mMyViewModel;

  protected ActivitySpeNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgClose, RecyclerView rvApplyNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.rvApplyNotify = rvApplyNotify;
  }

  public ApplyNotifyViewModel getMyViewModel() {
    return mMyViewModel;
  }

  public abstract void setMyViewModel(@Nullable ApplyNotifyViewModel myViewModel);

  @NonNull
  public static ActivitySpeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeNotifyBinding>inflateInternal(inflater, R.layout.activity_spe_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller adds the root view itself.
    return ViewDataBinding.<ActivitySpeNotifyBinding>inflateInternal(inflater, R.layout.activity_spe_notify, null, false, component);
  }

  public static ActivitySpeNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_spe_notify. The cast assumes the view came from
    // that layout.
    return (ActivitySpeNotifyBinding)bind(component, view, R.layout.activity_spe_notify);
  }
}

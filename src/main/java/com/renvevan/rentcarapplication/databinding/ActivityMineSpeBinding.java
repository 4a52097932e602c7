/*
 * Holds final references to the views of R.layout.activity_mine_spe, filled once through the
 * protected constructor by a concrete subclass. The inflate overloads create the view tree and its
 * binding together. The bind overloads wrap a view that already exists. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and that
 * twin reaches ViewDataBinding with this layout id.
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

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_mine_spe, the special member's Mine page: one clickable row per entry
 * (profile, dispatched records, presets, notices, payout, bills, help, privacy, version, logout).
 */
public abstract class ActivityMineSpeBinding extends ViewDataBinding {
  /**
   * Every view field here is final and assigned only in the constructor, so the references never
   * change after construction.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBillRecord;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMeminfospe;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llPayWork;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSendRecord;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout logout;

  /**
   * The ten LinearLayout parameters are assigned by position. Swapping two of them in a subclass
   * call would compile but wire the wrong rows.
   */
  protected ActivityMineSpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llBillRecord, LinearLayout llHelp, LinearLayout llMeminfospe,
      LinearLayout llNotify, LinearLayout llPayWork, LinearLayout llPrivacyPolicy,
      LinearLayout llSendRecord, LinearLayout llSetting, LinearLayout llVersion,
      LinearLayout logout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llBillRecord = llBillRecord;
    this.llHelp = llHelp;
    this.llMeminfospe = llMeminfospe;
    this.llNotify = llNotify;
    this.llPayWork = llPayWork;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSendRecord = llSendRecord;
    this.llSetting = llSetting;
    this.llVersion = llVersion;
    this.logout = logout;
  }

  /**
   * With attachToRoot true, the new view is added to root. With it false, root only lends layout
   * params, and the caller must add the view itself.
   */
  @NonNull
  public static ActivityMineSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, already typed through the
    // type argument.
    return ViewDataBinding.<ActivityMineSpeBinding>inflateInternal(inflater, R.layout.activity_mine_spe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSpeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSpeBinding>inflateInternal(inflater, R.layout.activity_mine_spe, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mine_spe.
   */
  @NonNull
  public static ActivityMineSpeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSpeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id selects
    // which binding class is built.
    return (ActivityMineSpeBinding)bind(component, view, R.layout.activity_mine_spe);
  }
}

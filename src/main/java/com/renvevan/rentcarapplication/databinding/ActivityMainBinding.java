/*
 * Gives callers typed, final references to the views of R.layout.activity_main, so they need no
 * findViewById lookups. A concrete subclass hands every view into the protected constructor, which
 * stores each one in its field. The inflate overloads build the view tree and its binding in one
 * step. The bind overloads attach a binding to a view that already exists. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one, so both kinds share a single path into ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_main: the bottom tab bar, the two tab panels and their badge counters.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Like every view field in this class, this one is final and set only in the constructor, so a
   * binding keeps the same view objects for its whole life.
   */
  @NonNull
  public final ConstraintLayout countPreorderView;

  @NonNull
  public final ConstraintLayout countRecordView;

  @NonNull
  public final ConstraintLayout countRunningcaseView;

  @NonNull
  public final ImageView imgCallCar;

  @NonNull
  public final ImageView imgPersonalInfo;

  @NonNull
  public final ImageView imgTakecarInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomCall;

  @NonNull
  public final LinearLayout llBottomTakecar;

  @NonNull
  public final LinearLayout llCallCar;

  @NonNull
  public final LinearLayout llClickAnswer;

  @NonNull
  public final LinearLayout llClickAppoint;

  @NonNull
  public final LinearLayout llClickCaserunning;

  @NonNull
  public final LinearLayout llClickFastcall;

  @NonNull
  public final LinearLayout llClickSubstitute;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llTakecarInfo;

  @NonNull
  public final TextView tvCountPreorder;

  @NonNull
  public final TextView tvCountRecord;

  @NonNull
  public final TextView tvCountRunningcase;

  @NonNull
  public final TextView txtCallCar;

  @NonNull
  public final TextView txtPersonalInfo;

  @NonNull
  public final TextView txtTakecarInfo;

  /**
   * ViewDataBinding uses _localFieldCount to size its tracking of observed fields. The view
   * parameters are stored purely by position, and many share a type. A subclass that swapped two
   * LinearLayout arguments would still compile but would put the wrong view in each field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout countPreorderView, ConstraintLayout countRecordView,
      ConstraintLayout countRunningcaseView, ImageView imgCallCar, ImageView imgPersonalInfo,
      ImageView imgTakecarInfo, LinearLayout llBottom, LinearLayout llBottomCall,
      LinearLayout llBottomTakecar, LinearLayout llCallCar, LinearLayout llClickAnswer,
      LinearLayout llClickAppoint, LinearLayout llClickCaserunning, LinearLayout llClickFastcall,
      LinearLayout llClickSubstitute, LinearLayout llPersonalInfo, LinearLayout llTakecarInfo,
      TextView tvCountPreorder, TextView tvCountRecord, TextView tvCountRunningcase,
      TextView txtCallCar, TextView txtPersonalInfo, TextView txtTakecarInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countPreorderView = countPreorderView;
    this.countRecordView = countRecordView;
    this.countRunningcaseView = countRunningcaseView;
    this.imgCallCar = imgCallCar;
    this.imgPersonalInfo = imgPersonalInfo;
    this.imgTakecarInfo = imgTakecarInfo;
    this.llBottom = llBottom;
    this.llBottomCall = llBottomCall;
    this.llBottomTakecar = llBottomTakecar;
    this.llCallCar = llCallCar;
    this.llClickAnswer = llClickAnswer;
    this.llClickAppoint = llClickAppoint;
    this.llClickCaserunning = llClickCaserunning;
    this.llClickFastcall = llClickFastcall;
    this.llClickSubstitute = llClickSubstitute;
    this.llPersonalInfo = llPersonalInfo;
    this.llTakecarInfo = llTakecarInfo;
    this.tvCountPreorder = tvCountPreorder;
    this.tvCountRecord = tvCountRecord;
    this.tvCountRunningcase = tvCountRunningcase;
    this.txtCallCar = txtCallCar;
    this.txtPersonalInfo = txtPersonalInfo;
    this.txtTakecarInfo = txtTakecarInfo;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When root is null,
   * LayoutInflater ignores attachToRoot and returns the view unattached, with no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that DataBindingUtil builds
    // for it. The type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent container, so it always yields a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes the result match the one-argument form: the view is detached
    // and has no parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_main, rather than inflating a
   * second copy.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. The layout id tells it
    // which binding class to build for the view.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

/*
 * Holds typed references to the views of the activity_apply_bill_record layout together with a
 * bindable ApplyBillRecordViewModel. The inflate overloads create a new view tree from the layout,
 * and the bind overloads wrap an existing one. The overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate. A subclass must implement setMyViewModel;
 * until it is called, getMyViewModel returns null.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel;

public abstract class ActivityApplyBillRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBilled;

  @NonNull
  public final Button btnCanceled;

  @NonNull
  public final Button btnPayed;

  @NonNull
  public final Button btnTrash;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final RecyclerView rvApplyBillrecord;

  @Bindable
  protected ApplyBillRecordViewModel mMyViewModel;

  /**
   * Stores each view the subclass has already located, so the final fields never change
   * afterwards.
   */
  protected ActivityApplyBillRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBilled, Button btnCanceled, Button btnPayed, Button btnTrash,
      ImageView imgBack, LinearLayout llFeature, RecyclerView rvApplyBillrecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBilled = btnBilled;
    this.btnCanceled = btnCanceled;
    this.btnPayed = btnPayed;
    this.btnTrash = btnTrash;
    this.imgBack = imgBack;
    this.llFeature = llFeature;
    this.rvApplyBillrecord = rvApplyBillrecord;
  }

  /**
   * Abstract so the concrete binding decides how a new model is stored and when the views are
   * refreshed.
   */
  public abstract void setMyViewModel(@Nullable ApplyBillRecordViewModel myViewModel);

  @Nullable
  public ApplyBillRecordViewModel getMyViewModel() {
    return mMyViewModel;
  }

  @NonNull
  public static ActivityApplyBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the activity_apply_bill_record layout id to ViewDataBinding.inflateInternal; root
   * receives the tree only if attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyBillRecordBinding>inflateInternal(inflater, R.layout.activity_apply_bill_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation without a parent, so the returned tree is not attached.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyBillRecordBinding>inflateInternal(inflater, R.layout.activity_apply_bill_record, null, false, component);
  }

  public static ActivityApplyBillRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding of an already inflated view by this layout's id and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityApplyBillRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyBillRecordBinding)bind(component, view, R.layout.activity_apply_bill_record);
  }
}

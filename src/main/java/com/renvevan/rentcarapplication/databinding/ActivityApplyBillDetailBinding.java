/*
 * Holds typed references to the views of the activity_apply_bill_detail layout, with no bindable
 * variable. The inflate overloads create a new tree from that layout, and the bind overloads wrap
 * an existing one. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate. The fields are final and set once by the
 * subclass constructor.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;

public abstract class ActivityApplyBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailSum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvApplyPay;

  /**
   * Stores the views the subclass has already located; the field count goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityApplyBillDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailSum, ImageView imgBack, RecyclerView rvApplyPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailSum = detailSum;
    this.imgBack = imgBack;
    this.rvApplyPay = rvApplyPay;
  }

  @NonNull
  public static ActivityApplyBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the activity_apply_bill_detail layout
   * id, adding the tree to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyBillDetailBinding>inflateInternal(inflater, R.layout.activity_apply_bill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned tree is not attached.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyBillDetailBinding>inflateInternal(inflater, R.layout.activity_apply_bill_detail, null, false, component);
  }

  public static ActivityApplyBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding for an already inflated view using this layout's id and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityApplyBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyBillDetailBinding)bind(component, view, R.layout.activity_apply_bill_detail);
  }
}

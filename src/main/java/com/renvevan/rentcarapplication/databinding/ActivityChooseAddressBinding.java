/*
 * Exposes the six views of the end-address picker layout as public final fields: a back image, an
 * address field, a confirm button, an address list and two add buttons. Its static factories
 * either inflate activity_choose_address or bind an existing view to it. Every path reaches a
 * ViewDataBinding base-class call keyed by that layout id and casts the result to this type.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;

/**
 * Holds the views of the end-address picker (activity_choose_address).
 */
public abstract class ActivityChooseAddressBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAddCommon;

  @NonNull
  public final TextView btnAddHome;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddCommon, TextView btnAddHome, TextView btnConfirm, EditText edtAddress, ImageView imgBack, RecyclerView rvAddress) {
    // The local field count comes from the subclass, which passes 0 because nothing in this layout
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCommon = btnAddCommon;
    this.btnAddHome = btnAddHome;
    this.btnConfirm = btnConfirm;
    this.edtAddress = edtAddress;
    this.imgBack = imgBack;
    this.rvAddress = rvAddress;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent, so the caller places its root, typically through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attachment; bindingComponent may be null and is handed on
    // as is.
    return (ActivityChooseAddressBinding)ViewDataBinding.<ActivityChooseAddressBinding>inflateInternal(inflater, R.layout.activity_choose_address, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // serves as the intended parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityChooseAddressBinding)ViewDataBinding.<ActivityChooseAddressBinding>inflateInternal(inflater, R.layout.activity_choose_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects view to be the root of activity_choose_address; the base class looks up or creates
    // the binding for it.
    return (ActivityChooseAddressBinding)bind(bindingComponent, view, R.layout.activity_choose_address);
  }
}

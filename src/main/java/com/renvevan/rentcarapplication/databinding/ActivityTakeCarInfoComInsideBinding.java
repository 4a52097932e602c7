/*
 * Holds typed references to every view on the single-ride detail screen, twenty-two in all, plus a
 * nullable RecordInfoViewModel slot, and offers the static entry points that create them. The
 * inflate overloads build the tree from R.layout.activity_take_car_info_com_inside, and the bind
 * overloads wrap a view that already holds it. All of them go through ViewDataBinding, and those
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass supplies the views
 * to the constructor and implements setMyViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel;

/**
 * Binding for R.layout.activity_take_car_info_com_inside: one ride's details and its five actions
 * (tracking, lost item, receipt, rating, blacklist), whose ids the activity compares.
 */
public abstract class ActivityTakeCarInfoComInsideBinding extends ViewDataBinding {
  /**
   * The five action fields are LinearLayouts rather than TextViews, so setText is not available on
   * them; the ride details are TextViews and the two header icons ImageViews.
   */
  @NonNull
  public final LinearLayout addBlacklist;

  @NonNull
  public final TextView awaitedAt;

  @NonNull
  public final TextView callType;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final LinearLayout driverRating;

  @NonNull
  public final TextView droppedOffAt;

  @NonNull
  public final TextView fare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lostSomething;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView pickedUpAt;

  @NonNull
  public final TextView radioNumber;

  @NonNull
  public final LinearLayout receipts;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tracking;

  @NonNull
  public final TextView txtStartAddress;

  @NonNull
  public final TextView type;

  /**
   * Null until setMyViewModel runs; getMyViewModel returns it as stored.
   */
  @Bindable
  protected RecordInfoViewModel mMyViewModel;

  /**
   * Views arrive in alphabetical order of field name, not layout order: addBlacklist comes first
   * here though the subclass maps it to the last slot, 22. Adding or renaming a view changes this
   * parameter list, and the subclass call must match it.
   */
  protected ActivityTakeCarInfoComInsideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addBlacklist, TextView awaitedAt, TextView callType,
      TextView carNumber, TextView destination, TextView driverName, LinearLayout driverRating,
      TextView droppedOffAt, TextView fare, ImageView imgBack, ImageView imgClose,
      LinearLayout lostSomething, TextView note, TextView pickedUpAt, TextView radioNumber,
      LinearLayout receipts, TextView serialNumber, TextView status, TextView title,
      LinearLayout tracking, TextView txtStartAddress, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBlacklist = addBlacklist;
    this.awaitedAt = awaitedAt;
    this.callType = callType;
    this.carNumber = carNumber;
    this.destination = destination;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.droppedOffAt = droppedOffAt;
    this.fare = fare;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.lostSomething = lostSomething;
    this.note = note;
    this.pickedUpAt = pickedUpAt;
    this.radioNumber = radioNumber;
    this.receipts = receipts;
    this.serialNumber = serialNumber;
    this.status = status;
    this.title = title;
    this.tracking = tracking;
    this.txtStartAddress = txtStartAddress;
    this.type = type;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setMyViewModel(@Nullable RecordInfoViewModel myViewModel);

  @Nullable
  public RecordInfoViewModel getMyViewModel() {
    return mMyViewModel;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static ActivityTakeCarInfoComInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, passed on unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeCarInfoComInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeCarInfoComInsideBinding>inflateInternal(inflater, R.layout.activity_take_car_info_com_inside, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing null and false.
   */
  @NonNull
  public static ActivityTakeCarInfoComInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component and no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeCarInfoComInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeCarInfoComInsideBinding>inflateInternal(inflater, R.layout.activity_take_car_info_com_inside, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_take_car_info_com_inside layout.
   */
  @NonNull
  public static ActivityTakeCarInfoComInsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the cast relies on the layout id matching this
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeCarInfoComInsideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakeCarInfoComInsideBinding)bind(component, view, R.layout.activity_take_car_info_com_inside);
  }
}

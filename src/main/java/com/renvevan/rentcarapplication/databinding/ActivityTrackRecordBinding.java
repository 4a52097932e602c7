/*
 * Holds typed references to the eight header views of the ride-tracking layout and the static
 * entry points that create them. The inflate overloads build the tree from
 * R.layout.activity_track_record, and the bind overloads wrap a view that already holds it. All of
 * them go through ViewDataBinding, using DataBindingUtil.getDefaultComponent() where no component
 * is given. The layout declares no variable, so the binding offers only the view fields.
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

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_track_record: the ride header above the map (@id/map, not a binding
 * field).
 */
public abstract class ActivityTrackRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView awaitedAt;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView plateNumber;

  @NonNull
  public final TextView radioNumber;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView txtStartAddress;

  /**
   * Parameters follow alphabetical field order, and the subclass picks matching slots, so imgBack
   * (slot 1) comes fourth.
   */
  protected ActivityTrackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awaitedAt, TextView destination, TextView driverName, ImageView imgBack,
      TextView plateNumber, TextView radioNumber, TextView serialNumber, TextView txtStartAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awaitedAt = awaitedAt;
    this.destination = destination;
    this.driverName = driverName;
    this.imgBack = imgBack;
    this.plateNumber = plateNumber;
    this.radioNumber = radioNumber;
    this.serialNumber = serialNumber;
    this.txtStartAddress = txtStartAddress;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static ActivityTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, passed on to inflateInternal as is.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackRecordBinding>inflateInternal(inflater, R.layout.activity_track_record, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, as if null and false were passed.
   */
  @NonNull
  public static ActivityTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component and no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackRecordBinding>inflateInternal(inflater, R.layout.activity_track_record, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_track_record layout.
   */
  @NonNull
  public static ActivityTrackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the cast relies on the layout id matching this
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrackRecordBinding)bind(component, view, R.layout.activity_track_record);
  }
}

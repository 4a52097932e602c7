/*
 * Abstract holder for the twenty views of the booking form, fixed at construction so callers read
 * them as final fields, e.g. binding.btnCallCar, instead of using findViewById. Each static
 * inflate and bind factory ends in a ViewDataBinding call with layout activity_appoint_call_car,
 * and the data binding mapper picks the concrete subclass. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Holds the views of the common-member booking form (activity_appoint_call_car).
 */
public abstract class ActivityAppointCallCarBinding extends ViewDataBinding {

  /**
   * Fields are sorted by name. The slot numbers in the subclass follow a different order, so the
   * constructor, not the slot table, decides which view goes where.
   */
  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final TextView btnEndComaddress;

  @NonNull
  public final TextView btnEndHomeaddress;

  @NonNull
  public final TextView btnStartComaddress;

  @NonNull
  public final TextView btnStartHomeaddress;

  @NonNull
  public final CheckBox cbIsHandicapable;

  @NonNull
  public final CheckBox cbIsNonSmoking;

  @NonNull
  public final CheckBox cbIsPetAllowed;

  @NonNull
  public final CheckBox cbIsTrunkEmpty;

  /**
   * Date, hour and minute are typed TextView even though their names start with edt.
   */
  @NonNull
  public final TextView edtComappointDate;

  @NonNull
  public final TextView edtComappointHour;

  @NonNull
  public final TextView edtComappointMinute;

  @NonNull
  public final EditText edtEndAddress;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtStartAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseEnd;

  @NonNull
  public final ImageView imgChooseStart;

  @NonNull
  public final RadioGroup rgComappointCall;

  @NonNull
  public final Spinner spinnerComCall;

  /**
   * Argument order is the field order; the subclass passes its slots in this order.
   */
  protected ActivityAppointCallCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, TextView btnEndComaddress, TextView btnEndHomeaddress,
      TextView btnStartComaddress, TextView btnStartHomeaddress, CheckBox cbIsHandicapable,
      CheckBox cbIsNonSmoking, CheckBox cbIsPetAllowed, CheckBox cbIsTrunkEmpty,
      TextView edtComappointDate, TextView edtComappointHour, TextView edtComappointMinute,
      EditText edtEndAddress, EditText edtNote, EditText edtStartAddress, ImageView imgBack,
      ImageView imgChooseEnd, ImageView imgChooseStart, RadioGroup rgComappointCall,
      Spinner spinnerComCall) {
    // _localFieldCount is the number of observables the subclass tracks;
    // ActivityAppointCallCarBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCar = btnCallCar;
    this.btnEndComaddress = btnEndComaddress;
    this.btnEndHomeaddress = btnEndHomeaddress;
    this.btnStartComaddress = btnStartComaddress;
    this.btnStartHomeaddress = btnStartHomeaddress;
    this.cbIsHandicapable = cbIsHandicapable;
    this.cbIsNonSmoking = cbIsNonSmoking;
    this.cbIsPetAllowed = cbIsPetAllowed;
    this.cbIsTrunkEmpty = cbIsTrunkEmpty;
    this.edtComappointDate = edtComappointDate;
    this.edtComappointHour = edtComappointHour;
    this.edtComappointMinute = edtComappointMinute;
    this.edtEndAddress = edtEndAddress;
    this.edtNote = edtNote;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgChooseEnd = imgChooseEnd;
    this.imgChooseStart = imgChooseStart;
    this.rgComappointCall = rgComappointCall;
    this.spinnerComCall = spinnerComCall;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout params.
   */
  @NonNull
  public static ActivityAppointCallCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and attachToRoot false: the view is returned unattached, and the caller adds it,
    // e.g. with setContentView.
    return (ActivityAppointCallCarBinding)ViewDataBinding.<ActivityAppointCallCarBinding>inflateInternal(inflater, R.layout.activity_appoint_call_car, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the new view is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityAppointCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The mapper returns the subclass registered for this layout id; the cast holds because that
    // subclass extends this type.
    return (ActivityAppointCallCarBinding)ViewDataBinding.<ActivityAppointCallCarBinding>inflateInternal(inflater, R.layout.activity_appoint_call_car, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, rather than inflating a new one.
   */
  @NonNull
  public static ActivityAppointCallCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointCallCarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the mapper can choose the matching subclass; the result is cast to
    // this type.
    return (ActivityAppointCallCarBinding)bind(bindingComponent, view, R.layout.activity_appoint_call_car);
  }
}

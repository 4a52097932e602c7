/*
 * Gives typed access to the views of the activity_appoint_spe_call_car layout through the AndroidX
 * data binding library. Every inflate and bind factory ends in a ViewDataBinding call that carries
 * this one layout resource id. The concrete subclass then passes each view to the protected
 * constructor. After that, each public final field points at one view for the life of the binding,
 * so callers wire the address fields, date and time views, option checkboxes, payment radio group
 * and spinner through these fields instead of looking views up by id.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Abstract so that the layout-specific subclass can supply the views. No variables are declared,
 * so this binding carries view references only and no bound data.
 */
public abstract class ActivityAppointSpeCallCarBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final CheckBox cbIsHandicapable;

  @NonNull
  public final CheckBox cbIsNonSmoking;

  @NonNull
  public final CheckBox cbIsPetAllowed;

  @NonNull
  public final CheckBox cbIsTrunkEmpty;

  @NonNull
  public final EditText edtEndAddress;

  @NonNull
  public final EditText edtNote;

  /**
   * Typed as TextView, not EditText, despite the edt prefix, so callers get no EditText-specific
   * API on the date, hour and minute views.
   */
  @NonNull
  public final TextView edtSpeappointDate;

  @NonNull
  public final TextView edtSpeappointHour;

  @NonNull
  public final TextView edtSpeappointMinute;

  @NonNull
  public final EditText edtStartAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseEnd;

  @NonNull
  public final ImageView imgChooseStart;

  @NonNull
  public final RadioButton rbSpeappointCard;

  @NonNull
  public final RadioButton rbSpeappointCash;

  @NonNull
  public final RadioGroup rgSpeappointCall;

  @NonNull
  public final Spinner spinnerSpeCall;

  /**
   * The view arguments arrive in alphabetical field order, and the subclass must pick its array
   * slots in that same order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAppointSpeCallCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCallCar, CheckBox cbIsHandicapable, CheckBox cbIsNonSmoking,
      CheckBox cbIsPetAllowed, CheckBox cbIsTrunkEmpty, EditText edtEndAddress, EditText edtNote,
      TextView edtSpeappointDate, TextView edtSpeappointHour, TextView edtSpeappointMinute,
      EditText edtStartAddress, ImageView imgBack, ImageView imgChooseEnd, ImageView imgChooseStart,
      RadioButton rbSpeappointCard, RadioButton rbSpeappointCash, RadioGroup rgSpeappointCall,
      Spinner spinnerSpeCall) {
    // The base constructor must run first. Each final field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCar = btnCallCar;
    this.cbIsHandicapable = cbIsHandicapable;
    this.cbIsNonSmoking = cbIsNonSmoking;
    this.cbIsPetAllowed = cbIsPetAllowed;
    this.cbIsTrunkEmpty = cbIsTrunkEmpty;
    this.edtEndAddress = edtEndAddress;
    this.edtNote = edtNote;
    this.edtSpeappointDate = edtSpeappointDate;
    this.edtSpeappointHour = edtSpeappointHour;
    this.edtSpeappointMinute = edtSpeappointMinute;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgChooseEnd = imgChooseEnd;
    this.imgChooseStart = imgChooseStart;
    this.rbSpeappointCard = rbSpeappointCard;
    this.rbSpeappointCash = rbSpeappointCash;
    this.rgSpeappointCall = rgSpeappointCall;
    this.spinnerSpeCall = spinnerSpeCall;
  }

  @NonNull
  public static ActivityAppointSpeCallCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default DataBindingComponent, which is null unless the app has set one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointSpeCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root's layout parameters are not
    // resolved against any parent.
    return (ActivityAppointSpeCallCarBinding)ViewDataBinding.<ActivityAppointSpeCallCarBinding>inflateInternal(inflater, R.layout.activity_appoint_spe_call_car, null, false, bindingComponent);
  }

  /**
   * Passing a parent lets the root's layout parameters be resolved against it. attachToRoot
   * decides whether the new view is also added to that parent.
   */
  @NonNull
  public static ActivityAppointSpeCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointSpeCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityAppointSpeCallCarBinding)ViewDataBinding.<ActivityAppointSpeCallCarBinding>inflateInternal(inflater, R.layout.activity_appoint_spe_call_car, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityAppointSpeCallCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointSpeCallCarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which implementation class to build for the given view.
    return (ActivityAppointSpeCallCarBinding)bind(bindingComponent, view, R.layout.activity_appoint_spe_call_car);
  }
}

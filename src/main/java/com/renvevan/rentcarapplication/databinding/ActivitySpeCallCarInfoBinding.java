/*
 * Declares typed, non-null references to the identified views of the activity_spe_call_car_info
 * layout, plus a bindable SpeCallCarViewModel slot that a concrete subclass fills through
 * setMyViewModel. Callers get an instance either by inflating the layout with an inflate overload
 * or by wrapping an already inflated view with bind. Both routes pass the layout resource id to
 * ViewDataBinding, which creates the concrete class and supplies the views in the constructor's
 * parameter order. The non-deprecated overloads delegate to the deprecated ones with
 * DataBindingUtil's default component, so each pair ends in the same call.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.SpeCallCarViewModel;

public abstract class ActivitySpeCallCarInfoBinding extends ViewDataBinding {
  /**
   * Typed as TextView, although it shares the btn prefix with the Button fields that follow.
   */
  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final Button btnCarCount;

  @NonNull
  public final Button btnCarCount1;

  @NonNull
  public final Button btnCarCount2;

  @NonNull
  public final Button btnCarCount3;

  @NonNull
  public final Button btnCarCount4;

  @NonNull
  public final Button btnCarCount5;

  @NonNull
  public final Button btnCarType;

  /**
   * The btnCarType options in this group are LinearLayout containers rather than Buttons, as are
   * the btnNote options further down.
   */
  @NonNull
  public final LinearLayout btnCarTypeCcrv;

  @NonNull
  public final LinearLayout btnCarTypeCrv;

  @NonNull
  public final LinearLayout btnCarTypeNoNeed;

  @NonNull
  public final LinearLayout btnCarTypeRv;

  @NonNull
  public final Button btnNote;

  @NonNull
  public final LinearLayout btnNoteChildSeat;

  @NonNull
  public final LinearLayout btnNoteLargeBaggage;

  @NonNull
  public final LinearLayout btnNoteNonSmoking;

  @NonNull
  public final LinearLayout btnNotePet;

  @NonNull
  public final LinearLayout btnNoteWheelchair;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPaymentCard;

  @NonNull
  public final Button btnPaymentCash;

  @NonNull
  public final Button btnPaymentVoucher;

  @NonNull
  public final CheckBox cbIsHandicapable;

  @NonNull
  public final CheckBox cbIsNonSmoking;

  @NonNull
  public final CheckBox cbIsPetAllowed;

  @NonNull
  public final CheckBox cbIsTaxiCard;

  @NonNull
  public final CheckBox cbIsTrunkEmpty;

  @NonNull
  public final EditText edtDaySign;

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
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llAppointCall;

  @NonNull
  public final LinearLayout llCarCount;

  @NonNull
  public final LinearLayout llCarType;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final RadioButton rbSpeCard;

  @NonNull
  public final RadioButton rbSpeCash;

  @NonNull
  public final RadioGroup rgSpeCall;

  @NonNull
  public final RecyclerView rvFastList;

  @NonNull
  public final ScrollView slView;

  @NonNull
  public final Spinner spinnerSpeCall;

  @NonNull
  public final TextView txtNotice;

  @Bindable
  protected SpeCallCarViewModel mMyViewModel;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount tells
   * ViewDataBinding how many observable fields the concrete class tracks.
   */
  protected ActivitySpeCallCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, Button btnCarCount, Button btnCarCount1, Button btnCarCount2,
      Button btnCarCount3, Button btnCarCount4, Button btnCarCount5, Button btnCarType,
      LinearLayout btnCarTypeCcrv, LinearLayout btnCarTypeCrv, LinearLayout btnCarTypeNoNeed,
      LinearLayout btnCarTypeRv, Button btnNote, LinearLayout btnNoteChildSeat,
      LinearLayout btnNoteLargeBaggage, LinearLayout btnNoteNonSmoking, LinearLayout btnNotePet,
      LinearLayout btnNoteWheelchair, Button btnPayment, Button btnPaymentCard,
      Button btnPaymentCash, Button btnPaymentVoucher, CheckBox cbIsHandicapable,
      CheckBox cbIsNonSmoking, CheckBox cbIsPetAllowed, CheckBox cbIsTaxiCard,
      CheckBox cbIsTrunkEmpty, EditText edtDaySign, EditText edtEndAddress, EditText edtNote,
      EditText edtStartAddress, ImageView imgBack, ImageView imgChooseEnd, ImageView imgChooseStart,
      ImageView imgClose, LinearLayout llAppointCall, LinearLayout llCarCount,
      LinearLayout llCarType, LinearLayout llFeature, LinearLayout llNote, LinearLayout llPayment,
      LinearLayout llView, LinearLayout llVoucher, RadioButton rbSpeCard, RadioButton rbSpeCash,
      RadioGroup rgSpeCall, RecyclerView rvFastList, ScrollView slView, Spinner spinnerSpeCall,
      TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCar = btnCallCar;
    this.btnCarCount = btnCarCount;
    this.btnCarCount1 = btnCarCount1;
    this.btnCarCount2 = btnCarCount2;
    this.btnCarCount3 = btnCarCount3;
    this.btnCarCount4 = btnCarCount4;
    this.btnCarCount5 = btnCarCount5;
    this.btnCarType = btnCarType;
    this.btnCarTypeCcrv = btnCarTypeCcrv;
    this.btnCarTypeCrv = btnCarTypeCrv;
    this.btnCarTypeNoNeed = btnCarTypeNoNeed;
    this.btnCarTypeRv = btnCarTypeRv;
    this.btnNote = btnNote;
    this.btnNoteChildSeat = btnNoteChildSeat;
    this.btnNoteLargeBaggage = btnNoteLargeBaggage;
    this.btnNoteNonSmoking = btnNoteNonSmoking;
    this.btnNotePet = btnNotePet;
    this.btnNoteWheelchair = btnNoteWheelchair;
    this.btnPayment = btnPayment;
    this.btnPaymentCard = btnPaymentCard;
    this.btnPaymentCash = btnPaymentCash;
    this.btnPaymentVoucher = btnPaymentVoucher;
    this.cbIsHandicapable = cbIsHandicapable;
    this.cbIsNonSmoking = cbIsNonSmoking;
    this.cbIsPetAllowed = cbIsPetAllowed;
    this.cbIsTaxiCard = cbIsTaxiCard;
    this.cbIsTrunkEmpty = cbIsTrunkEmpty;
    this.edtDaySign = edtDaySign;
    this.edtEndAddress = edtEndAddress;
    this.edtNote = edtNote;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgChooseEnd = imgChooseEnd;
    this.imgChooseStart = imgChooseStart;
    this.imgClose = imgClose;
    this.llAppointCall = llAppointCall;
    this.llCarCount = llCarCount;
    this.llCarType = llCarType;
    this.llFeature = llFeature;
    this.llNote = llNote;
    this.llPayment = llPayment;
    this.llView = llView;
    this.llVoucher = llVoucher;
    this.rbSpeCard = rbSpeCard;
    this.rbSpeCash = rbSpeCash;
    this.rgSpeCall = rgSpeCall;
    this.rvFastList = rvFastList;
    this.slView = slView;
    this.spinnerSpeCall = spinnerSpeCall;
    this.txtNotice = txtNotice;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mMyViewModel; the annotation
   * allows null.
   */
  public abstract void setMyViewModel(@Nullable SpeCallCarViewModel myViewModel);

  @Nullable
  public SpeCallCarViewModel getMyViewModel() {
    return mMyViewModel;
  }

  @NonNull
  public static ActivitySpeCallCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeCallCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters for the inflated views; with attachToRoot true
    // the new views are also added to it.
    return ViewDataBinding.<ActivitySpeCallCarInfoBinding>inflateInternal(inflater, R.layout.activity_spe_call_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeCallCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root has no parent layout parameters until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeCallCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivitySpeCallCarInfoBinding>inflateInternal(inflater, R.layout.activity_spe_call_car_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySpeCallCarInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeCallCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the matching concrete binding class; the
    // cast relies on that id belonging to this layout.
    return (ActivitySpeCallCarInfoBinding)bind(component, view, R.layout.activity_spe_call_car_info);
  }
}

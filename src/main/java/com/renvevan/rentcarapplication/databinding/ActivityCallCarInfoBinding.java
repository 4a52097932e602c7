/*
 * Typed access to the views of the activity_call_car_info layout, together with one bindable
 * ComCallCarViewModel variable. Besides the address fields and the back and close images, the
 * layout exposes groups of choices. These are car count buttons, car type options, note options
 * such as pet or wheelchair, and payment buttons, most groups with a containing LinearLayout.
 * Unlike the other bindings here, this one declares a variable. setMyViewModel is left abstract
 * for the concrete subclass, and getMyViewModel returns whatever mMyViewModel holds. As with the
 * other bindings, every inflate and bind factory passes the activity_call_car_info layout id to
 * the library.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel;

public abstract class ActivityCallCarInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnCallCar;

  /**
   * btnCarCount, btnCarType, btnNote and btnPayment are single buttons alongside option groups:
   * the numbered count buttons, the LinearLayout type and note options, and the payment buttons.
   * The fields give no link between a button and its group, so any selection logic lives in
   * callers.
   */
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
   * Car type and note options are LinearLayout containers, which have no checked state of their
   * own. Any selected state has to be kept by callers.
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

  /**
   * The only checkbox in this layout.
   */
  @NonNull
  public final CheckBox cbIsTaxiCard;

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

  /**
   * The ll-prefixed fields are LinearLayout sections, and slView is the ScrollView. Callers can
   * show, hide or scroll each of them as a whole section.
   */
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

  /**
   * No adapter or layout manager is set here, so the list shows rows only after a caller supplies
   * them.
   */
  @NonNull
  public final RecyclerView rvFastList;

  @NonNull
  public final ScrollView slView;

  @NonNull
  public final TextView txtNotice;

  @Bindable
  protected ComCallCarViewModel mMyViewModel;

  /**
   * View arguments follow alphabetical field order. mMyViewModel is not among them, so a new
   * binding starts with no model.
   */
  protected ActivityCallCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, Button btnCarCount, Button btnCarCount1, Button btnCarCount2,
      Button btnCarCount3, Button btnCarCount4, Button btnCarCount5, Button btnCarType,
      LinearLayout btnCarTypeCcrv, LinearLayout btnCarTypeCrv, LinearLayout btnCarTypeNoNeed,
      LinearLayout btnCarTypeRv, Button btnNote, LinearLayout btnNoteChildSeat,
      LinearLayout btnNoteLargeBaggage, LinearLayout btnNoteNonSmoking, LinearLayout btnNotePet,
      LinearLayout btnNoteWheelchair, Button btnPayment, Button btnPaymentCard,
      Button btnPaymentCash, Button btnPaymentVoucher, CheckBox cbIsTaxiCard, EditText edtDaySign,
      EditText edtEndAddress, EditText edtNote, EditText edtStartAddress, ImageView imgBack,
      ImageView imgChooseEnd, ImageView imgChooseStart, ImageView imgClose,
      LinearLayout llAppointCall, LinearLayout llCarCount, LinearLayout llCarType,
      LinearLayout llFeature, LinearLayout llNote, LinearLayout llPayment, LinearLayout llView,
      LinearLayout llVoucher, RecyclerView rvFastList, ScrollView slView, TextView txtNotice) {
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
    this.cbIsTaxiCard = cbIsTaxiCard;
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
    this.rvFastList = rvFastList;
    this.slView = slView;
    this.txtNotice = txtNotice;
  }

  /**
   * Left to the concrete subclass. The annotation allows null.
   */
  public abstract void setMyViewModel(@Nullable ComCallCarViewModel myViewModel);

  @Nullable
  public ComCallCarViewModel getMyViewModel() {
    // Returns the stored reference as is, with no rebind. It is null before any model is set.
    return mMyViewModel;
  }

  @NonNull
  public static ActivityCallCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller adds the root view itself.
    return (ActivityCallCarInfoBinding)ViewDataBinding.<ActivityCallCarInfoBinding>inflateInternal(inflater, R.layout.activity_call_car_info, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCallCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged to the inflation.
    return (ActivityCallCarInfoBinding)ViewDataBinding.<ActivityCallCarInfoBinding>inflateInternal(inflater, R.layout.activity_call_car_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCallCarInfoBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallCarInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the implementation class for activity_call_car_info.
    return (ActivityCallCarInfoBinding)bind(bindingComponent, view, R.layout.activity_call_car_info);
  }
}

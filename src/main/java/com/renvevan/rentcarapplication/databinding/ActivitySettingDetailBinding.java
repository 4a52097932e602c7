/*
 * Holds typed references to every view of the preset detail screen plus the myViewModel variable,
 * and creates bindings either by inflating R.layout.activity_setting_detail or by attaching to a
 * view already inflated from it. Each factory overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, so the data binding library picks the concrete class
 * that comes back. The view model is set through the abstract setMyViewModel, which the concrete
 * binding implements. getMyViewModel only reads the stored field.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.PutOneSettingViewModel;

/**
 * Binding for R.layout.activity_setting_detail: add, edit or delete one call preset (name, start and
 * end address, payment and five ride options). The payment and option buttons (binding_1 to binding_8)
 * call PutOneSettingViewModel's handlers.
 */
public abstract class ActivitySettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnNoteChildSeat;

  @NonNull
  public final Button btnNoteLargeBaggage;

  @NonNull
  public final Button btnNoteNonSmoking;

  @NonNull
  public final Button btnNotePet;

  @NonNull
  public final Button btnNoteWheelchair;

  @NonNull
  public final Button btnPaymentCard;

  @NonNull
  public final Button btnPaymentCash;

  @NonNull
  public final Button btnPaymentVoucher;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtEndAddress;

  @NonNull
  public final EditText edtSettingName;

  @NonNull
  public final EditText edtStartAddress;

  @NonNull
  public final ImageView imgBack;

  @Bindable
  protected PutOneSettingViewModel mMyViewModel;

  /**
   * Receives views the concrete binding has already found, in exactly this parameter order.
   * Several parameters share the type Button, so two swapped arguments would still compile and
   * would store a view under the wrong field. _localFieldCount is the number of observable fields
   * the subclass watches; the concrete binding passes 0.
   */
  protected ActivitySettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, Button btnNoteChildSeat, Button btnNoteLargeBaggage,
      Button btnNoteNonSmoking, Button btnNotePet, Button btnNoteWheelchair, Button btnPaymentCard,
      Button btnPaymentCash, Button btnPaymentVoucher, TextView btnSave, EditText edtEndAddress,
      EditText edtSettingName, EditText edtStartAddress, ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnNoteChildSeat = btnNoteChildSeat;
    this.btnNoteLargeBaggage = btnNoteLargeBaggage;
    this.btnNoteNonSmoking = btnNoteNonSmoking;
    this.btnNotePet = btnNotePet;
    this.btnNoteWheelchair = btnNoteWheelchair;
    this.btnPaymentCard = btnPaymentCard;
    this.btnPaymentCash = btnPaymentCash;
    this.btnPaymentVoucher = btnPaymentVoucher;
    this.btnSave = btnSave;
    this.edtEndAddress = edtEndAddress;
    this.edtSettingName = edtSettingName;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
  }

  /**
   * Left abstract so the concrete binding can mark itself dirty and schedule a rebind when the
   * model is set. With null, the button clicks do nothing, because each click handler checks for a
   * view model first.
   */
  public abstract void setMyViewModel(@Nullable PutOneSettingViewModel myViewModel);

  @Nullable
  public PutOneSettingViewModel getMyViewModel() {
    return mMyViewModel;
  }

  /**
   * Passes the component registered with DataBindingUtil as the default. If none was registered it
   * is null.
   */
  @NonNull
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySettingDetailBinding>inflateInternal(inflater, R.layout.activity_setting_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is neither attached nor given layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingDetailBinding>inflateInternal(inflater, R.layout.activity_setting_detail, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from R.layout.activity_setting_detail, for
   * example by setContentView.
   */
  @NonNull
  public static ActivitySettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivitySettingDetailBinding)bind(component, view, R.layout.activity_setting_detail);
  }
}

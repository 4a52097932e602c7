/*
 * Holds typed references to the views of the activity_answer layout together with a bindable
 * AnswerCarViewModel, so screen code reaches the widgets through fields instead of lookups. The
 * static inflate overloads build a new view tree from that layout, while the bind overloads wrap a
 * view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take one. A concrete
 * subclass supplies setMyViewModel and fills every view field once in the constructor, so the
 * fields are final and fixed for the binding's life.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.AnswerCarViewModel;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCallCar;

  @NonNull
  public final Button btnCarCccount;

  @NonNull
  public final Button btnNote;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPaymentCard;

  @NonNull
  public final Button btnPaymentCash;

  @NonNull
  public final Button btnPaymentVoucher;

  @NonNull
  public final CheckBox cbIsTaxiCard;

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
  public final ImageView imgNotice;

  @NonNull
  public final LinearLayout llCcCount;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final EditText plateNumber;

  @NonNull
  public final RadioButton rbCc01;

  @NonNull
  public final RadioButton rbCc02;

  @NonNull
  public final RadioButton rbCc03;

  @NonNull
  public final RadioButton rbCc04;

  @NonNull
  public final RadioButton rbCc05;

  @NonNull
  public final RadioGroup rgCcCount;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView txtNotice;

  @Bindable
  protected AnswerCarViewModel mMyViewModel;

  /**
   * Receives each view already located by the subclass and stores it; _localFieldCount is handed
   * unchanged to ViewDataBinding as the number of observable local fields the binding tracks.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCallCar, Button btnCarCccount, Button btnNote, Button btnPayment,
      Button btnPaymentCard, Button btnPaymentCash, Button btnPaymentVoucher,
      CheckBox cbIsTaxiCard, EditText edtEndAddress, EditText edtNote, EditText edtStartAddress,
      ImageView imgBack, ImageView imgChooseEnd, ImageView imgChooseStart, ImageView imgClose,
      ImageView imgNotice, LinearLayout llCcCount, LinearLayout llFeature, LinearLayout llNote,
      LinearLayout llPayment, LinearLayout llVoucher, EditText plateNumber, RadioButton rbCc01,
      RadioButton rbCc02, RadioButton rbCc03, RadioButton rbCc04, RadioButton rbCc05,
      RadioGroup rgCcCount, TextView tvNotice2, TextView txtNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCar = btnCallCar;
    this.btnCarCccount = btnCarCccount;
    this.btnNote = btnNote;
    this.btnPayment = btnPayment;
    this.btnPaymentCard = btnPaymentCard;
    this.btnPaymentCash = btnPaymentCash;
    this.btnPaymentVoucher = btnPaymentVoucher;
    this.cbIsTaxiCard = cbIsTaxiCard;
    this.edtEndAddress = edtEndAddress;
    this.edtNote = edtNote;
    this.edtStartAddress = edtStartAddress;
    this.imgBack = imgBack;
    this.imgChooseEnd = imgChooseEnd;
    this.imgChooseStart = imgChooseStart;
    this.imgClose = imgClose;
    this.imgNotice = imgNotice;
    this.llCcCount = llCcCount;
    this.llFeature = llFeature;
    this.llNote = llNote;
    this.llPayment = llPayment;
    this.llVoucher = llVoucher;
    this.plateNumber = plateNumber;
    this.rbCc01 = rbCc01;
    this.rbCc02 = rbCc02;
    this.rbCc03 = rbCc03;
    this.rbCc04 = rbCc04;
    this.rbCc05 = rbCc05;
    this.rgCcCount = rgCcCount;
    this.tvNotice2 = tvNotice2;
    this.txtNotice = txtNotice;
  }

  /**
   * The subclass stores the model and schedules a rebind; passing null leaves the buttons with no
   * model to forward their clicks to.
   */
  public abstract void setMyViewModel(@Nullable AnswerCarViewModel myViewModel);

  @Nullable
  public AnswerCarViewModel getMyViewModel() {
    return mMyViewModel;
  }

  /**
   * Inflates a fresh activity_answer tree; with attachToRoot true the tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the activity_answer layout id to ViewDataBinding.inflateInternal, which inflates the
   * layout and returns the matching binding; component is passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached to any container.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_answer rather than inflating a new one.
   */
  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view using the activity_answer layout id and casts the result to
    // this type.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}

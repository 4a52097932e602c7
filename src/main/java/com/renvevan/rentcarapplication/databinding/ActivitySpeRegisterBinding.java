/*
 * Holds typed references to the twenty-two views of the special-member application form. They are
 * five TextViews, eleven EditTexts, three LinearLayouts, two ImageViews and one RadioGroup. The
 * class also supplies factory methods that inflate R.layout.activity_spe_register or attach to a
 * view already inflated from it. No layout variable exists, so every field is read and filled from
 * code. The field types do not always match the name prefixes, so code that casts or listens on
 * these views should go by the declared type.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_spe_register, the special-member application form.
 */
public abstract class ActivitySpeRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegcomCamera;

  @NonNull
  public final TextView btnRegcomUpload;

  @NonNull
  public final TextView btnRegspeSubmit;

  @NonNull
  public final EditText edtContactPhone;

  @NonNull
  public final EditText edtContactor;

  @NonNull
  public final EditText edtSperegAddress;

  @NonNull
  public final EditText edtSperegComfirmpsd;

  @NonNull
  public final EditText edtSperegName;

  @NonNull
  public final EditText edtSperegPayment;

  @NonNull
  public final EditText edtSperegPhone1;

  @NonNull
  public final EditText edtSperegPhone2;

  @NonNull
  public final EditText edtSperegPhone3;

  @NonNull
  public final EditText edtSperegPsd;

  /**
   * Declared as a LinearLayout, so treating it as an ImageView would fail at run time.
   */
  @NonNull
  public final LinearLayout imgAddPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSperegPayment;

  /**
   * llSperegPhone2 and llSperegPhone3 are LinearLayout references held separately from the
   * EditTexts edtSperegPhone2 and edtSperegPhone3.
   */
  @NonNull
  public final LinearLayout llSperegPhone2;

  @NonNull
  public final LinearLayout llSperegPhone3;

  @NonNull
  public final RadioGroup rgSperegPaytype;

  /**
   * Declared as an EditText, so its value is read as text and not as a selected item.
   */
  @NonNull
  public final EditText spSperegPay;

  @NonNull
  public final TextView viewImg;

  @NonNull
  public final TextView viewPayment;

  /**
   * The concrete binding passes its views in exactly this parameter order. Thirteen of the
   * twenty-two share the types EditText or TextView, so a swapped pair of arguments would still
   * compile and would bind a view to the wrong field.
   */
  protected ActivitySpeRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegcomCamera, TextView btnRegcomUpload, TextView btnRegspeSubmit,
      EditText edtContactPhone, EditText edtContactor, EditText edtSperegAddress,
      EditText edtSperegComfirmpsd, EditText edtSperegName, EditText edtSperegPayment,
      EditText edtSperegPhone1, EditText edtSperegPhone2, EditText edtSperegPhone3,
      EditText edtSperegPsd, LinearLayout imgAddPhone, ImageView imgBack, ImageView imgSperegPayment,
      LinearLayout llSperegPhone2, LinearLayout llSperegPhone3, RadioGroup rgSperegPaytype,
      EditText spSperegPay, TextView viewImg, TextView viewPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegcomCamera = btnRegcomCamera;
    this.btnRegcomUpload = btnRegcomUpload;
    this.btnRegspeSubmit = btnRegspeSubmit;
    this.edtContactPhone = edtContactPhone;
    this.edtContactor = edtContactor;
    this.edtSperegAddress = edtSperegAddress;
    this.edtSperegComfirmpsd = edtSperegComfirmpsd;
    this.edtSperegName = edtSperegName;
    this.edtSperegPayment = edtSperegPayment;
    this.edtSperegPhone1 = edtSperegPhone1;
    this.edtSperegPhone2 = edtSperegPhone2;
    this.edtSperegPhone3 = edtSperegPhone3;
    this.edtSperegPsd = edtSperegPsd;
    this.imgAddPhone = imgAddPhone;
    this.imgBack = imgBack;
    this.imgSperegPayment = imgSperegPayment;
    this.llSperegPhone2 = llSperegPhone2;
    this.llSperegPhone3 = llSperegPhone3;
    this.rgSperegPaytype = rgSperegPaytype;
    this.spSperegPay = spSperegPay;
    this.viewImg = viewImg;
    this.viewPayment = viewPayment;
  }

  @NonNull
  public static ActivitySpeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySpeRegisterBinding>inflateInternal(inflater, R.layout.activity_spe_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ActivitySpeRegisterBinding>inflateInternal(inflater, R.layout.activity_spe_register, null, false, component);
  }

  @NonNull
  public static ActivitySpeRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_spe_register.
    return (ActivitySpeRegisterBinding)bind(component, view, R.layout.activity_spe_register);
  }
}

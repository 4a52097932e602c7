/*
 * Holds final references to the form views of R.layout.activity_rejected_spe_mem: EditText inputs
 * for names, contacts, phones, address, passwords, payment and reward details; radio controls for
 * a payment method; an image view; and TextView buttons. A concrete subclass passes all of them
 * once through the protected constructor. The inflate overloads build views and binding together,
 * and the bind overloads wrap an existing view. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin with this layout id.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Binding for R.layout.activity_rejected_spe_mem, the form a rejected special member corrects and sends
 * again. Same ids as activity_mem_info_spe.
 */
public abstract class ActivityRejectedSpeMemBinding extends ViewDataBinding {
  /**
   * Every view field below is final and set only in the constructor, so the binding keeps the same
   * view objects for its whole life.
   */
  @NonNull
  public final TextView btnSpeinfoCamera;

  @NonNull
  public final TextView btnSpeinfoSave;

  @NonNull
  public final TextView btnSpeinfoUpload;

  @NonNull
  public final EditText edtContactPhone;

  @NonNull
  public final EditText edtContactor;

  @NonNull
  public final EditText edtSpeinfoAddress;

  @NonNull
  public final EditText edtSpeinfoConfirmpsd;

  @NonNull
  public final EditText edtSpeinfoName;

  @NonNull
  public final EditText edtSpeinfoNewpsd;

  @NonNull
  public final EditText edtSpeinfoPayment;

  @NonNull
  public final EditText edtSpeinfoPhone1;

  @NonNull
  public final EditText edtSpeinfoPhone2;

  @NonNull
  public final EditText edtSpeinfoPhone3;

  @NonNull
  public final EditText edtSpeinfoReward;

  @NonNull
  public final EditText edtStatus;

  /**
   * This field is declared as a LinearLayout, not an ImageView, so callers get container methods
   * on it.
   */
  @NonNull
  public final LinearLayout imgAddPhone;

  @NonNull
  public final ImageView imgSpeinfo;

  @NonNull
  public final LinearLayout llSpeinfoPhone2;

  @NonNull
  public final LinearLayout llSpeinfoPhone3;

  @NonNull
  public final RadioButton rbSpeinfoMethod1;

  @NonNull
  public final RadioButton rbSpeinfoMethod2;

  @NonNull
  public final RadioGroup rgSpeinfoPaymethod;

  @NonNull
  public final TextView viewImg;

  @NonNull
  public final TextView viewPayment;

  /**
   * All 24 view parameters are stored by position. Twelve EditTexts sit in one run, so a subclass
   * that passed two of them in swapped order would compile but bind each field to the other input.
   */
  protected ActivityRejectedSpeMemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSpeinfoCamera, TextView btnSpeinfoSave, TextView btnSpeinfoUpload,
      EditText edtContactPhone, EditText edtContactor, EditText edtSpeinfoAddress,
      EditText edtSpeinfoConfirmpsd, EditText edtSpeinfoName, EditText edtSpeinfoNewpsd,
      EditText edtSpeinfoPayment, EditText edtSpeinfoPhone1, EditText edtSpeinfoPhone2,
      EditText edtSpeinfoPhone3, EditText edtSpeinfoReward, EditText edtStatus,
      LinearLayout imgAddPhone, ImageView imgSpeinfo, LinearLayout llSpeinfoPhone2,
      LinearLayout llSpeinfoPhone3, RadioButton rbSpeinfoMethod1, RadioButton rbSpeinfoMethod2,
      RadioGroup rgSpeinfoPaymethod, TextView viewImg, TextView viewPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSpeinfoCamera = btnSpeinfoCamera;
    this.btnSpeinfoSave = btnSpeinfoSave;
    this.btnSpeinfoUpload = btnSpeinfoUpload;
    this.edtContactPhone = edtContactPhone;
    this.edtContactor = edtContactor;
    this.edtSpeinfoAddress = edtSpeinfoAddress;
    this.edtSpeinfoConfirmpsd = edtSpeinfoConfirmpsd;
    this.edtSpeinfoName = edtSpeinfoName;
    this.edtSpeinfoNewpsd = edtSpeinfoNewpsd;
    this.edtSpeinfoPayment = edtSpeinfoPayment;
    this.edtSpeinfoPhone1 = edtSpeinfoPhone1;
    this.edtSpeinfoPhone2 = edtSpeinfoPhone2;
    this.edtSpeinfoPhone3 = edtSpeinfoPhone3;
    this.edtSpeinfoReward = edtSpeinfoReward;
    this.edtStatus = edtStatus;
    this.imgAddPhone = imgAddPhone;
    this.imgSpeinfo = imgSpeinfo;
    this.llSpeinfoPhone2 = llSpeinfoPhone2;
    this.llSpeinfoPhone3 = llSpeinfoPhone3;
    this.rbSpeinfoMethod1 = rbSpeinfoMethod1;
    this.rbSpeinfoMethod2 = rbSpeinfoMethod2;
    this.rgSpeinfoPaymethod = rgSpeinfoPaymethod;
    this.viewImg = viewImg;
    this.viewPayment = viewPayment;
  }

  /**
   * If root is null, attachToRoot is ignored and the form view is returned detached.
   */
  @NonNull
  public static ActivityRejectedSpeMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectedSpeMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding already typed as this class.
    return ViewDataBinding.<ActivityRejectedSpeMemBinding>inflateInternal(inflater, R.layout.activity_rejected_spe_mem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRejectedSpeMemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the form's root view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectedSpeMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view without parent layout params.
    return ViewDataBinding.<ActivityRejectedSpeMemBinding>inflateInternal(inflater, R.layout.activity_rejected_spe_mem, null, false, component);
  }

  @NonNull
  public static ActivityRejectedSpeMemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_rejected_spe_mem.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectedSpeMemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns. The layout id tells it
    // which binding class to build.
    return (ActivityRejectedSpeMemBinding)bind(component, view, R.layout.activity_rejected_spe_mem);
  }
}

/*
 * Holds final, typed references to twenty-six views of the activity_mem_info_spe layout: twelve
 * EditTexts, five TextViews, two ImageViews, four LinearLayouts, two RadioButtons and a
 * RadioGroup. A subclass locates the views and passes them to the protected constructor, and the
 * inflate and bind factories create that subclass through ViewDataBinding. Overloads without a
 * component forward with DataBindingUtil's default component.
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

public abstract class ActivityMemInfoSpeBinding extends ViewDataBinding {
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
     * Typed as a LinearLayout despite the img prefix. The Impl passes slot 8 here cast to
     * LinearLayout, so code treating it as an ImageView would fail to compile.
     */
    @NonNull
    public final LinearLayout imgAddPhone;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSpeinfo;
    @NonNull
    public final LinearLayout llSpeinfoPhone2;
    @NonNull
    public final LinearLayout llSpeinfoPhone3;
    @NonNull
    public final LinearLayout llSpeinfoUpload;
    @NonNull
    public final RadioButton rbSpeinfoMethod1;
    @NonNull
    public final RadioButton rbSpeinfoMethod2;
    @NonNull
    public final RadioGroup rgSpeinfoPaymethod;
    /**
     * viewImg and viewPayment are TextViews, which the Impl fills from slots 18 and 16.
     */
    @NonNull
    public final TextView viewImg;
    @NonNull
    public final TextView viewPayment;
    /**
     * Parameters run in the same order as the fields above, and the subclass depends on that order
     * when it casts its slots. Adding, removing or reordering a parameter means changing that call
     * too. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityMemInfoSpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnSpeinfoCamera, TextView btnSpeinfoSave, TextView btnSpeinfoUpload,
        EditText edtContactPhone, EditText edtContactor, EditText edtSpeinfoAddress,
        EditText edtSpeinfoConfirmpsd, EditText edtSpeinfoName, EditText edtSpeinfoNewpsd,
        EditText edtSpeinfoPayment, EditText edtSpeinfoPhone1, EditText edtSpeinfoPhone2,
        EditText edtSpeinfoPhone3, EditText edtSpeinfoReward, EditText edtStatus,
        LinearLayout imgAddPhone, ImageView imgBack, ImageView imgSpeinfo,
        LinearLayout llSpeinfoPhone2, LinearLayout llSpeinfoPhone3, LinearLayout llSpeinfoUpload,
        RadioButton rbSpeinfoMethod1, RadioButton rbSpeinfoMethod2, RadioGroup rgSpeinfoPaymethod,
        TextView viewImg, TextView viewPayment) {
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
        this.imgBack = imgBack;
        this.imgSpeinfo = imgSpeinfo;
        this.llSpeinfoPhone2 = llSpeinfoPhone2;
        this.llSpeinfoPhone3 = llSpeinfoPhone3;
        this.llSpeinfoUpload = llSpeinfoUpload;
        this.rbSpeinfoMethod1 = rbSpeinfoMethod1;
        this.rbSpeinfoMethod2 = rbSpeinfoMethod2;
        this.rgSpeinfoPaymethod = rgSpeinfoPaymethod;
        this.viewImg = viewImg;
        this.viewPayment = viewPayment;
    }

    @NonNull
    public static ActivityMemInfoSpeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which the four-argument overload then hands to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemInfoSpeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_mem_info_spe under root when one is given. attachToRoot decides
        // whether the new tree is added to it, as with LayoutInflater.
        return ViewDataBinding.<ActivityMemInfoSpeBinding>inflateInternal(inflater, R.layout.activity_mem_info_spe, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMemInfoSpeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemInfoSpeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, so the caller must place getRoot() itself.
        return ViewDataBinding.<ActivityMemInfoSpeBinding>inflateInternal(inflater, R.layout.activity_mem_info_spe, null, false, component);
    }

    public static ActivityMemInfoSpeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemInfoSpeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_mem_info_spe. The cast
        // holds only if the view came from that layout.
        return (ActivityMemInfoSpeBinding)bind(component, view, R.layout.activity_mem_info_spe);
    }
}

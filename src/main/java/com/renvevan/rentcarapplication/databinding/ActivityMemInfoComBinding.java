/*
 * Holds final, typed references to ten views of the activity_mem_info_com layout, set once by the
 * protected constructor from a subclass that locates them. The inflate overloads without a
 * component argument forward to the ones that take one, passing DataBindingUtil's default
 * component, and those inflate the layout through inflateInternal. bind wraps a view that is
 * already inflated. Callers then read the view fields directly.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public abstract class ActivityMemInfoComBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtCominfoAddress;
    @NonNull
    public final EditText edtCominfoComfirmpsd;
    @NonNull
    public final EditText edtCominfoName;
    @NonNull
    public final EditText edtCominfoNewpsd;
    @NonNull
    public final EditText edtCominfoPhone;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RadioButton rbCominfoSex1;
    @NonNull
    public final RadioButton rbCominfoSex2;
    @NonNull
    public final RadioGroup rgCominfoSex;
    @NonNull
    public final TextView txtSave;
    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass them in
     * exactly this order. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityMemInfoComBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtCominfoAddress, EditText edtCominfoComfirmpsd, EditText edtCominfoName,
        EditText edtCominfoNewpsd, EditText edtCominfoPhone, ImageView imgBack,
        RadioButton rbCominfoSex1, RadioButton rbCominfoSex2, RadioGroup rgCominfoSex,
        TextView txtSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCominfoAddress = edtCominfoAddress;
        this.edtCominfoComfirmpsd = edtCominfoComfirmpsd;
        this.edtCominfoName = edtCominfoName;
        this.edtCominfoNewpsd = edtCominfoNewpsd;
        this.edtCominfoPhone = edtCominfoPhone;
        this.imgBack = imgBack;
        this.rbCominfoSex1 = rbCominfoSex1;
        this.rbCominfoSex2 = rbCominfoSex2;
        this.rgCominfoSex = rgCominfoSex;
        this.txtSave = txtSave;
    }

    @NonNull
    public static ActivityMemInfoComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemInfoComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With a non-null root and attachToRoot true, the inflated tree is added
        // to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityMemInfoComBinding>inflateInternal(inflater, R.layout.activity_mem_info_com, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMemInfoComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemInfoComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the layout is inflated detached and the
        // caller places the binding's root itself.
        return ViewDataBinding.<ActivityMemInfoComBinding>inflateInternal(inflater, R.layout.activity_mem_info_com, null, false, component);
    }

    public static ActivityMemInfoComBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemInfoComBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from activity_mem_info_com and
        // casts it. The cast holds only for a view from that layout.
        return (ActivityMemInfoComBinding)bind(component, view, R.layout.activity_mem_info_com);
    }
}

/*
 * Declares typed fields for the four views of the apply-pay-detail layout. It also provides static
 * factories that inflate that layout, or attach to an already inflated view, and return the
 * concrete binding through the data-binding library. It holds no variables; a subclass fills the
 * fields from its view array in its constructor.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public abstract class ActivityApplyPayDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnApplyBill;

    @NonNull
    public final android.widget.TextView detailSum;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvApplyPay;


    /**
     * Each view reference is stored once here and stays final for the binding's lifetime.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ActivityApplyPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnApplyBill
        , android.widget.TextView detailSum
        , android.widget.ImageView imgBack
        , androidx.recyclerview.widget.RecyclerView rvApplyPay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyBill = btnApplyBill;
        this.detailSum = detailSum;
        this.imgBack = imgBack;
        this.rvApplyPay = rvApplyPay;
    }

    @NonNull
    public static ActivityApplyPayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyPayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.<ActivityApplyPayDetailBinding>inflateInternal(inflater, R.layout.activity_apply_pay_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyPayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyPayDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ActivityApplyPayDetailBinding>inflateInternal(inflater, R.layout.activity_apply_pay_detail, null, false, component);
    }

    @NonNull
    public static ActivityApplyPayDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_apply_pay_detail layout; the result is cast to
        // this type.
        return (ActivityApplyPayDetailBinding)bind(component, view, R.layout.activity_apply_pay_detail);
    }
}

/*
 * Declares the fields for the fifteen views of the apply-pay-work layout and the bindable
 * ApplyPayWorkViewModel slot. It also provides static factories that inflate the layout or bind to
 * an existing view. Subclasses supply the views in constructor order and implement setMyViewModel;
 * getMyViewModel returns the stored field.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkViewModel;

public abstract class ActivityApplyPayWorkBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnNext;

    @NonNull
    public final android.widget.TextView caseRewardApplyFare;

    @NonNull
    public final android.widget.TextView caseRewardCount;

    @NonNull
    public final android.widget.TextView caseRewardEnd;

    @NonNull
    public final android.widget.TextView caseRewardFare;

    @NonNull
    public final android.widget.TextView caseRewardStart;

    @NonNull
    public final android.widget.TextView caseRewardSum;

    @NonNull
    public final android.widget.TextView caseRewardTotalReward;

    @NonNull
    public final android.widget.TextView caseRewardTotalService;

    @NonNull
    public final android.widget.TextView endTime;

    @NonNull
    public final android.widget.TextView getData;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.TextView startTime;

    @NonNull
    public final android.widget.TextView txtLastApplyTime;

    @NonNull
    public final androidx.core.widget.NestedScrollView valueLayout;

    @Bindable
    protected ApplyPayWorkViewModel mMyViewModel;

    /**
     * Views are assigned by position. A subclass must pass its array entries in exactly this
     * sequence, or same-typed views land in the wrong fields.
     */
    protected ActivityApplyPayWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnNext
        , android.widget.TextView caseRewardApplyFare
        , android.widget.TextView caseRewardCount
        , android.widget.TextView caseRewardEnd
        , android.widget.TextView caseRewardFare
        , android.widget.TextView caseRewardStart
        , android.widget.TextView caseRewardSum
        , android.widget.TextView caseRewardTotalReward
        , android.widget.TextView caseRewardTotalService
        , android.widget.TextView endTime
        , android.widget.TextView getData
        , android.widget.ImageView imgBack
        , android.widget.TextView startTime
        , android.widget.TextView txtLastApplyTime
        , androidx.core.widget.NestedScrollView valueLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.caseRewardApplyFare = caseRewardApplyFare;
        this.caseRewardCount = caseRewardCount;
        this.caseRewardEnd = caseRewardEnd;
        this.caseRewardFare = caseRewardFare;
        this.caseRewardStart = caseRewardStart;
        this.caseRewardSum = caseRewardSum;
        this.caseRewardTotalReward = caseRewardTotalReward;
        this.caseRewardTotalService = caseRewardTotalService;
        this.endTime = endTime;
        this.getData = getData;
        this.imgBack = imgBack;
        this.startTime = startTime;
        this.txtLastApplyTime = txtLastApplyTime;
        this.valueLayout = valueLayout;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setMyViewModel(@Nullable ApplyPayWorkViewModel myViewModel);
    @Nullable
    public ApplyPayWorkViewModel getMyViewModel() {
        return mMyViewModel;
    }

    @NonNull
    public static ActivityApplyPayWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyPayWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_apply_pay_work under root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ActivityApplyPayWorkBinding>inflateInternal(inflater, R.layout.activity_apply_pay_work, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyPayWorkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyPayWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params of the layout's root are not applied by a parent, and
        // the caller attaches the returned root itself.
        return ViewDataBinding.<ActivityApplyPayWorkBinding>inflateInternal(inflater, R.layout.activity_apply_pay_work, null, false, component);
    }

    @NonNull
    public static ActivityApplyPayWorkBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyPayWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout. ViewDataBinding.bind returns the binding for
        // it, which is cast here.
        return (ActivityApplyPayWorkBinding)bind(component, view, R.layout.activity_apply_pay_work);
    }
}

/*
 * Declares the fields for the seven views of the apply-work-case-list layout, including a
 * SmartRefreshLayout and a RecyclerView, and the bindable ApplyPayWorkListViewModel slot. Static
 * factories inflate activity_apply_work_case_list or bind to an existing root and return the
 * binding. Subclasses pass the views in constructor order and implement setMyViewModel.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkListViewModel;

public abstract class ActivityApplyWorkCaseListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnNextPage;

    @NonNull
    public final android.widget.Button btnPrePage;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvApplyBillrecord;

    @NonNull
    public final android.widget.TextView txtTotalItems;

    @NonNull
    public final android.widget.TextView txtTotalPages;

    @Bindable
    protected ApplyPayWorkListViewModel mMyViewModel;

    /**
     * Views are assigned by position, so a subclass must pass them in exactly this order.
     */
    protected ActivityApplyWorkCaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNextPage
        , android.widget.Button btnPrePage
        , android.widget.ImageView imgBack
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvApplyBillrecord
        , android.widget.TextView txtTotalItems
        , android.widget.TextView txtTotalPages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextPage = btnNextPage;
        this.btnPrePage = btnPrePage;
        this.imgBack = imgBack;
        this.refreshLayout = refreshLayout;
        this.rvApplyBillrecord = rvApplyBillrecord;
        this.txtTotalItems = txtTotalItems;
        this.txtTotalPages = txtTotalPages;
    }
    /**
     * Implementations may receive null, in which case getMyViewModel then returns null.
     */
    public abstract void setMyViewModel(@Nullable ApplyPayWorkListViewModel myViewModel);
    @Nullable
    public ApplyPayWorkListViewModel getMyViewModel() {
        return mMyViewModel;
    }

    @NonNull
    public static ActivityApplyWorkCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyWorkCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding typed to this class.
        return ViewDataBinding.<ActivityApplyWorkCaseListBinding>inflateInternal(inflater, R.layout.activity_apply_work_case_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyWorkCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyWorkCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root
        // view.
        return ViewDataBinding.<ActivityApplyWorkCaseListBinding>inflateInternal(inflater, R.layout.activity_apply_work_case_list, null, false, component);
    }

    @NonNull
    public static ActivityApplyWorkCaseListBinding bind(@NonNull View view) {
        // Uses the same default-component fallback as the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyWorkCaseListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_apply_work_case_list. The binding the library
        // returns for it is cast to this type.
        return (ActivityApplyWorkCaseListBinding)bind(component, view, R.layout.activity_apply_work_case_list);
    }
}

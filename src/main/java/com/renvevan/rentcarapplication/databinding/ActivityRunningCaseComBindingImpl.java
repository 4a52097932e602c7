/*
 * Connects the running-case layout to a RunningCaseComViewModel so that taps on either tab button
 * reach the model. Setting the model marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings takes and clears both bits under the lock, then builds or reuses one
 * OnClickListenerImpl holding the current model and installs it on both buttons. The image views
 * and the list are exposed as fields but never bound.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Both tab buttons share one click listener that forwards to the view model's onRunningCaseSelect.
 */
public class ActivityRunningCaseComBindingImpl extends ActivityRunningCaseComBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 and 2 the tagged buttons; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by id; slots 1 and 2 come from the buttons' binding tags.
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.rv_com_runningcase, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mMyViewModelOnRunningCaseSelectAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRunningCaseComBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two tagged buttons and three id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRunningCaseComBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes btnCaseAnnounce first, so it gets slot 2 and btnRunningCase
        // gets slot 1. Swapping the two would attach each tab's handle to the other button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags the buttons carried for slot mapping.
        this.btnCaseAnnounce.setTag(null);
        this.btnRunningCase.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, separate from the view-model bit 0x1. Both
                // fall inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not set.
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            // A value that is not a RunningCaseComViewModel fails here with a ClassCastException.
            // Null passes through and clears the model.
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            // ORing keeps 0x2 if a full refresh is still pending. Example: a fresh binding holds
            // 0x2, and setting the model makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the myViewModel property changed.
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        // Only schedules the pass; the buttons get their listener when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a model set during the pass
            // leaves new bits behind and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel myViewModel = mMyViewModel;
        android.view.View.OnClickListener myViewModelOnRunningCaseSelectAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the listener stays null and the buttons get none.
                if (myViewModel != null) {
                    // read myViewModel::onRunningCaseSelect
                    myViewModelOnRunningCaseSelectAndroidViewViewOnClickListener = (((mMyViewModelOnRunningCaseSelectAndroidViewViewOnClickListener == null) ? (mMyViewModelOnRunningCaseSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyViewModelOnRunningCaseSelectAndroidViewViewOnClickListener).setValue(myViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any earlier one, so clearing the model leaves the tabs with
            // no click handling.
            this.btnCaseAnnounce.setOnClickListener(myViewModelOnRunningCaseSelectAndroidViewViewOnClickListener);
            this.btnRunningCase.setOnClickListener(myViewModelOnRunningCaseSelectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel value;
        public OnClickListenerImpl setValue(com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller gets no listener rather than one that
            // would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands on the clicked button, which is what lets the model tell the two tabs apart.
            this.value.onRunningCaseSelect(arg0);
        }
    }
}

/*
 * Binds the apply-pay-work layout to an ApplyPayWorkViewModel and turns taps on the start and end
 * time views into calls on that model. The constructor maps sixteen slots, clears tags, creates
 * two click callbacks with source ids 1 and 2, and invalidates everything. executeBindings
 * attaches those callbacks when the whole-layout bit 0x2 is set. Each tap then reaches
 * _internalCallbackOnClick, which reads the current model at click time, so swapping models needs
 * no listener update.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public class ActivityApplyPayWorkBindingImpl extends ActivityApplyPayWorkBinding implements com.renvevan.rentcarapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only start time (slot 1) and end time (slot 2) carry expressions. Every other view with
        // an id is placed in slots 3 to 15.
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.txt_last_apply_time, 4);
        sViewsWithIds.put(R.id.case_reward_sum, 5);
        sViewsWithIds.put(R.id.get_data, 6);
        sViewsWithIds.put(R.id.value_layout, 7);
        sViewsWithIds.put(R.id.case_reward_start, 8);
        sViewsWithIds.put(R.id.case_reward_end, 9);
        sViewsWithIds.put(R.id.case_reward_totalReward, 10);
        sViewsWithIds.put(R.id.case_reward_totalService, 11);
        sViewsWithIds.put(R.id.case_reward_fare, 12);
        sViewsWithIds.put(R.id.case_reward_count, 13);
        sViewsWithIds.put(R.id.case_reward_applyFare, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are final, so executeBindings attaches the same objects on every pass; both route back
     * to this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityApplyPayWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root at 0 plus the fifteen views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityApplyPayWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        // Only the views with expressions had tags to clear; the others were found by id.
        this.endTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 1);
        // Source id 1 is start time and 2 is end time. _internalCallbackOnClick switches on these
        // numbers, so they must match its cases.
        mCallback8 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that executeBindings checks, so this is what gets the
                // callbacks attached.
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
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            // Bit 0x1 triggers a rebind pass, but executeBindings ignores it because the callbacks
            // read mMyViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so bits set by a concurrent
        // setter survive to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkViewModel myViewModel = mMyViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Matches creation: mCallback8 (id 2) goes on end time and mCallback7 (id 1) on start
            // time.
            this.endTime.setOnClickListener(mCallback8);
            this.startTime.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a tap always uses the model set most recently.
        com.renvevan.rentcarapplication.viewmodel.ApplyPayWorkViewModel myViewModel = mMyViewModel;
        // myViewModel != null
        boolean myViewModelJavaLangObjectNull = false;

        // Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                // myViewModel.onStartTimeSet(callbackArg_0)
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                // A tap before any model is set, or after it is set to null, is ignored instead of
                // throwing.
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onStartTimeSet(callbackArg_0);
                }
                break;
            }
            case 2: {
                // myViewModel.onEndTimeSet(callbackArg_0)
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onEndTimeSet(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

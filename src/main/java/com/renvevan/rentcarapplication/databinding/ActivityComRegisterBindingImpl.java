/*
 * Builds the concrete binding for the registration form. A static table assigns ten view ids to
 * slots 1 to 10, and mapBindings returns an eleven-slot array that also holds the root at slot 0.
 * The private constructor casts each slot into the parent's constructor in the parent's order.
 * Because the layout has no variables, binding consists only of the dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Concrete binding for a layout without variables. Binding only clears the dirty flag.
 */
public class ActivityComRegisterBindingImpl extends ActivityComRegisterBinding {

    /**
     * No included layouts, so views come only from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_comreg_name, 2);
        sViewsWithIds.put(R.id.rg_comreg_sex, 3);
        sViewsWithIds.put(R.id.edt_comreg_phonenum, 4);
        sViewsWithIds.put(R.id.edt_comreg_phonecode, 5);
        sViewsWithIds.put(R.id.btn_regcom_getcode, 6);
        sViewsWithIds.put(R.id.edt_comreg_psd, 7);
        sViewsWithIds.put(R.id.edt_comreg_comfirmpsd, 8);
        sViewsWithIds.put(R.id.edt_comreg_address, 9);
        sViewsWithIds.put(R.id.btn_regcom_submit, 10);
    }
    /**
     * Starts at -1 so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityComRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and ten ids; btn_regcom_submit, the last entry in the table,
        // takes slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityComRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: slot 6, btn_regcom_getcode, first, then slot 10,
        // btn_regcom_submit, and the radio group, from slot 3, last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can place this binding there for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass after all fields are assigned, never before.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Issued after the lock is released; the lock covers only the flag.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, resetting the flag completes the pass and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}

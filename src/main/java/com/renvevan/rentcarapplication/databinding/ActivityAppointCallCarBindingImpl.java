/*
 * Binds the appointment call-car layout, which declares no variables. The static table gives
 * twenty view ids the slots 1 to 20 in the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout. The private constructor casts each slot into the typed view fields of the
 * superclass. The only state is mDirtyFlags: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero, with all three
 * guarded by the same lock on this.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public class ActivityAppointCallCarBindingImpl extends ActivityAppointCallCarBinding {

    /**
     * The layout has no include tags, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match a bindings[...] index in the constructor below. Twenty slots
        // plus the root give the array length 21 passed to mapBindings.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_comappoint_date, 2);
        sViewsWithIds.put(R.id.edt_comappoint_hour, 3);
        sViewsWithIds.put(R.id.edt_comappoint_minute, 4);
        sViewsWithIds.put(R.id.img_choose_start, 5);
        sViewsWithIds.put(R.id.edt_start_address, 6);
        sViewsWithIds.put(R.id.btn_start_homeaddress, 7);
        sViewsWithIds.put(R.id.btn_start_comaddress, 8);
        sViewsWithIds.put(R.id.img_choose_end, 9);
        sViewsWithIds.put(R.id.edt_end_address, 10);
        sViewsWithIds.put(R.id.btn_end_homeaddress, 11);
        sViewsWithIds.put(R.id.btn_end_comaddress, 12);
        sViewsWithIds.put(R.id.spinner_com_call, 13);
        sViewsWithIds.put(R.id.rg_comappoint_call, 14);
        sViewsWithIds.put(R.id.cb_is_handicapable, 15);
        sViewsWithIds.put(R.id.cb_is_trunk_empty, 16);
        sViewsWithIds.put(R.id.cb_is_pet_allowed, 17);
        sViewsWithIds.put(R.id.cb_is_non_smoking, 18);
        sViewsWithIds.put(R.id.edt_note, 19);
        sViewsWithIds.put(R.id.btn_call_car, 20);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppointCallCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 21 covers slot 0 for the root plus the twenty id slots, so slot 20
        // (btn_call_car) is the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAppointCallCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to. The casts follow the
        // superclass constructor's parameter order, not slot order, which is why slot 20 comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.Spinner) bindings[13]
            );
        // Once the root in slot 0 is mapped, its layout tag is cleared, and setRootTag links this
        // binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Setting the flag and calling requestRebind must both happen, or hasPendingBindings would
     * disagree with whether a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This returns true from invalidateAll until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and the value are both ignored.
     */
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
        // There are no expressions to write to the views, so this only clears the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

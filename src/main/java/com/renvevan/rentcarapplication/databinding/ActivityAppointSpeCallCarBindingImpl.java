/*
 * Concrete binding for the appointment layout. It maps the root LinearLayout and 18 views with ids
 * into one array, casts each slot to its typed field, and keeps a dirty flag. The layout declares
 * no variables or observables, so setVariable and onFieldChange store nothing. Each rebind only
 * clears the flag, which hasPendingBindings then reports as false.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public class ActivityAppointSpeCallCarBindingImpl extends ActivityAppointSpeCallCarBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids take
     * slots 1 to 18 and the array needs 19 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_speappoint_date, 2);
        sViewsWithIds.put(R.id.edt_speappoint_hour, 3);
        sViewsWithIds.put(R.id.edt_speappoint_minute, 4);
        sViewsWithIds.put(R.id.img_choose_start, 5);
        sViewsWithIds.put(R.id.edt_start_address, 6);
        sViewsWithIds.put(R.id.img_choose_end, 7);
        sViewsWithIds.put(R.id.edt_end_address, 8);
        sViewsWithIds.put(R.id.spinner_spe_call, 9);
        sViewsWithIds.put(R.id.rg_speappoint_call, 10);
        sViewsWithIds.put(R.id.rb_speappoint_cash, 11);
        sViewsWithIds.put(R.id.rb_speappoint_card, 12);
        sViewsWithIds.put(R.id.cb_is_handicapable, 13);
        sViewsWithIds.put(R.id.cb_is_trunk_empty, 14);
        sViewsWithIds.put(R.id.cb_is_pet_allowed, 15);
        sViewsWithIds.put(R.id.cb_is_non_smoking, 16);
        sViewsWithIds.put(R.id.edt_note, 17);
        sViewsWithIds.put(R.id.btn_call_car, 18);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 0. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAppointSpeCallCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAppointSpeCallCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The indices must match the
        // sViewsWithIds slots; for example, btnCallCar is slot 18 and imgBack is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.Spinner) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on the root, so the
        // library can find the binding from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this same lock in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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

    /**
     * The argument is ignored and nothing is stored; the result is true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, because the layout has no expressions to apply. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

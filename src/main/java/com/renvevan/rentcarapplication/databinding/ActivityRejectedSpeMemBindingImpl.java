/*
 * Holds the views of the rejected-member form layout and binds no data to them. The constructor
 * maps the inflated tree into 25 slots, hands 24 of them to the base class and keeps the root
 * LinearLayout itself. The layout declares no variables or expressions, so the dirty flag only
 * tracks whether the first pass has run, and executeBindings just clears it.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public class ActivityRejectedSpeMemBindingImpl extends ActivityRejectedSpeMemBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // take slots 1 through 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_status, 1);
        sViewsWithIds.put(R.id.edt_speinfo_name, 2);
        sViewsWithIds.put(R.id.edt_speinfo_phone1, 3);
        sViewsWithIds.put(R.id.ll_speinfo_phone2, 4);
        sViewsWithIds.put(R.id.edt_speinfo_phone2, 5);
        sViewsWithIds.put(R.id.ll_speinfo_phone3, 6);
        sViewsWithIds.put(R.id.edt_speinfo_phone3, 7);
        sViewsWithIds.put(R.id.img_add_phone, 8);
        sViewsWithIds.put(R.id.edt_speinfo_address, 9);
        sViewsWithIds.put(R.id.edt_contactor, 10);
        sViewsWithIds.put(R.id.edt_contact_phone, 11);
        sViewsWithIds.put(R.id.edt_speinfo_reward, 12);
        sViewsWithIds.put(R.id.rg_speinfo_paymethod, 13);
        sViewsWithIds.put(R.id.rb_speinfo_method1, 14);
        sViewsWithIds.put(R.id.rb_speinfo_method2, 15);
        sViewsWithIds.put(R.id.view_payment, 16);
        sViewsWithIds.put(R.id.edt_speinfo_payment, 17);
        sViewsWithIds.put(R.id.view_img, 18);
        sViewsWithIds.put(R.id.img_speinfo, 19);
        sViewsWithIds.put(R.id.btn_speinfo_upload, 20);
        sViewsWithIds.put(R.id.btn_speinfo_camera, 21);
        sViewsWithIds.put(R.id.edt_speinfo_newpsd, 22);
        sViewsWithIds.put(R.id.edt_speinfo_confirmpsd, 23);
        sViewsWithIds.put(R.id.btn_speinfo_save, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRejectedSpeMemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one slot for the root plus the 24 id entries above. An id added to the map needs
        // this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRejectedSpeMemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first one
        // is slot 21, the camera button, and slot 1, the status field, comes fifteenth. Each cast
        // must match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough when there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable; every id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Resetting to zero is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Locates the twenty-three views of activity_spe_register in one walk of the layout: the root plus
 * twenty-two found by id. It passes the twenty-two to the parent in the parent's parameter order.
 * There is no variable and no observed field, so the rebind cycle only tracks one dirty bit.
 * invalidateAll sets 0x1, executeBindings clears it, and hasPendingBindings reports whether that
 * has happened yet.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public class ActivitySpeRegisterBindingImpl extends ActivitySpeRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is found by id, with slots 1 to 22 assigned in the order listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_spereg_name, 2);
        sViewsWithIds.put(R.id.edt_spereg_phone1, 3);
        sViewsWithIds.put(R.id.ll_spereg_phone2, 4);
        sViewsWithIds.put(R.id.edt_spereg_phone2, 5);
        sViewsWithIds.put(R.id.ll_spereg_phone3, 6);
        sViewsWithIds.put(R.id.edt_spereg_phone3, 7);
        sViewsWithIds.put(R.id.img_add_phone, 8);
        sViewsWithIds.put(R.id.edt_spereg_address, 9);
        sViewsWithIds.put(R.id.edt_contactor, 10);
        sViewsWithIds.put(R.id.edt_contact_phone, 11);
        sViewsWithIds.put(R.id.sp_spereg_pay, 12);
        sViewsWithIds.put(R.id.rg_spereg_paytype, 13);
        sViewsWithIds.put(R.id.view_payment, 14);
        sViewsWithIds.put(R.id.edt_spereg_payment, 15);
        sViewsWithIds.put(R.id.view_img, 16);
        sViewsWithIds.put(R.id.img_spereg_payment, 17);
        sViewsWithIds.put(R.id.btn_regcom_upload, 18);
        sViewsWithIds.put(R.id.btn_regcom_camera, 19);
        sViewsWithIds.put(R.id.edt_spereg_psd, 20);
        sViewsWithIds.put(R.id.edt_spereg_comfirmpsd, 21);
        sViewsWithIds.put(R.id.btn_regspe_submit, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpeRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots: 0 for the root LinearLayout and 1 to 22 for the ids. An id
        // mapped to slot 23 or above would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySpeRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slots come out of sequence. The
        // first argument, btnRegcomCamera, is slot 19, and edtSperegName is slot 2. Swapping two
        // entries of the same type would compile and would put views under the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Only the root's tag is cleared here. Every other view was found by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit. Its only effect is to make hasPendingBindings return true until
     * the next rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variable; every id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so outside invalidateAll nothing marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound here. Clearing the flags marks the rebind as done.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Supplies the twenty-six views of activity_mem_info_spe to its abstract binding. The public
 * constructor asks mapBindings for a 27-slot array built from the static id table. The private
 * constructor casts the slots into the superclass in parameter order and clears the root's tag,
 * and invalidateAll then requests a first pass. That pass, executeBindings, only resets the dirty
 * flag, since no variables or observed fields exist here.
 */
package com.renvevan.rentcarapplication.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivityMemInfoSpeBindingImpl extends ActivityMemInfoSpeBinding {

    /**
     * Null because no included layouts are mapped.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 26 and slot 0 is the root LinearLayout, so the array has 27 entries.
     * Adding a view needs a new slot here, a larger count at mapBindings and a new argument in the
     * superclass call.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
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
        sViewsWithIds.put(R.id.ll_speinfo_upload, 20);
        sViewsWithIds.put(R.id.btn_speinfo_upload, 21);
        sViewsWithIds.put(R.id.btn_speinfo_camera, 22);
        sViewsWithIds.put(R.id.edt_status, 23);
        sViewsWithIds.put(R.id.edt_speinfo_newpsd, 24);
        sViewsWithIds.put(R.id.edt_speinfo_confirmpsd, 25);
        sViewsWithIds.put(R.id.btn_speinfo_save, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L keeps hasPendingBindings true until the first executeBindings sets the flag to 0.
     */
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public ActivityMemInfoSpeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityMemInfoSpeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: btnSpeinfoCamera is slot 22, btnSpeinfoSave
        // slot 26, btnSpeinfoUpload slot 21, then edtContactPhone slot 11. Slot 8 (img_add_phone)
        // is cast to LinearLayout and slots 16 and 18 to TextView, matching the field types.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so the view can lead back to it.
        // invalidateAll comes last so every field is assigned before a pass is requested.
        setRootTag(root);
        invalidateAll();
    }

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
            // Returns true for every id without storing the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notice triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Fills the view fields of the abstract member-info binding from an inflated activity_mem_info_com
 * tree. The public constructor builds an 11-slot array through mapBindings using the static
 * id-to-slot table, and the private constructor casts each slot into the superclass. With no
 * variables or observed fields, a rebind pass only clears the dirty flag.
 */
package com.renvevan.rentcarapplication.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivityMemInfoComBindingImpl extends ActivityMemInfoComBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10. Slot 0 is the root LinearLayout, hence the 11 slots passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.edt_cominfo_name, 2);
        sViewsWithIds.put(R.id.edt_cominfo_phone, 3);
        sViewsWithIds.put(R.id.edt_cominfo_address, 4);
        sViewsWithIds.put(R.id.rg_cominfo_sex, 5);
        sViewsWithIds.put(R.id.rb_cominfo_sex1, 6);
        sViewsWithIds.put(R.id.rb_cominfo_sex2, 7);
        sViewsWithIds.put(R.id.edt_cominfo_newpsd, 8);
        sViewsWithIds.put(R.id.edt_cominfo_comfirmpsd, 9);
        sViewsWithIds.put(R.id.txt_save, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L marks bindings as pending from construction. invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0, each under the object lock.
     */
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public ActivityMemInfoComBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityMemInfoComBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: edtCominfoAddress takes slot 4
        // (edt_cominfo_address), edtCominfoComfirmpsd slot 9, and edtCominfoName slot 2. Swapping
        // two arguments of the same type would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mboundView0 and the root tag are set, so the requested pass sees a fully
        // built binding.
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
            // Accepts any id and returns true; nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

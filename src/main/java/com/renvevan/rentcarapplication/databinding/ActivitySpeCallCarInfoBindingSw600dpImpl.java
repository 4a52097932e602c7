/*
 * Binds the tablet-width (sw600dp) car-call form, which uses checkboxes, radio buttons and a
 * spinner in place of button rows. It only hands views to the shared base class. The view model is
 * stored, but no binding expression or click callback uses it, so executeBindings only clears the
 * dirty flags.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivitySpeCallCarInfoBindingSw600dpImpl extends ActivitySpeCallCarInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen id-only views take slots 1 to 15. Slot 0 is the root layout, kept in
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_choose_start, 2);
        sViewsWithIds.put(R.id.edt_start_address, 3);
        sViewsWithIds.put(R.id.img_choose_end, 4);
        sViewsWithIds.put(R.id.edt_end_address, 5);
        sViewsWithIds.put(R.id.spinner_spe_call, 6);
        sViewsWithIds.put(R.id.rg_spe_call, 7);
        sViewsWithIds.put(R.id.rb_spe_cash, 8);
        sViewsWithIds.put(R.id.rb_spe_card, 9);
        sViewsWithIds.put(R.id.cb_is_handicapable, 10);
        sViewsWithIds.put(R.id.cb_is_trunk_empty, 11);
        sViewsWithIds.put(R.id.cb_is_pet_allowed, 12);
        sViewsWithIds.put(R.id.cb_is_non_smoking, 13);
        sViewsWithIds.put(R.id.edt_note, 14);
        sViewsWithIds.put(R.id.btn_call_car, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySpeCallCarInfoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots: the root plus the 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySpeCallCarInfoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData is observed. The nulls stand for base-class views
        // this layout does not contain, such as the button rows of the phone form.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , null
            , (android.widget.CheckBox) bindings[11]
            , null
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , null
            , null
            , (android.widget.Spinner) bindings[6]
            , null
            );
        // The root layout is kept here rather than in a base-class field, and its layout tag is
        // cleared like the bound views in the phone form.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this form uses, and it just marks that a pass is
                // pending.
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
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.SpeCallCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.SpeCallCarViewModel MyViewModel) {
        // Unlike the phone form, this sets no dirty bit, sends no property notification and
        // requests no rebind. The model is only stored.
        this.mMyViewModel = MyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

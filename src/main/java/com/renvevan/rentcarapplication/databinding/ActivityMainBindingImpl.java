/*
 * Connects the main screen's inflated view tree to the typed view fields held by the superclass. A
 * static table gives each view id a slot number. The public constructor has mapBindings fill a
 * 24-slot array from the root, and the private constructor casts each slot and hands it up. No
 * variables or observed fields exist here, so the dirty flag only marks whether a rebind pass is
 * pending, and executeBindings just clears it.
 */
package com.renvevan.rentcarapplication.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because no included layouts are mapped; mapBindings receives it as its includes table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 1 to 23 of the bindings array. Slot 0 is reserved for the root,
     * which is why the size passed to mapBindings is 24, one more than the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.ll_call_car, 2);
        sViewsWithIds.put(R.id.img_call_car, 3);
        sViewsWithIds.put(R.id.txt_call_car, 4);
        sViewsWithIds.put(R.id.ll_takecar_info, 5);
        sViewsWithIds.put(R.id.count_record_view, 6);
        sViewsWithIds.put(R.id.tv_count_record, 7);
        sViewsWithIds.put(R.id.img_takecar_info, 8);
        sViewsWithIds.put(R.id.txt_takecar_info, 9);
        sViewsWithIds.put(R.id.ll_personal_info, 10);
        sViewsWithIds.put(R.id.img_personal_info, 11);
        sViewsWithIds.put(R.id.txt_personal_info, 12);
        sViewsWithIds.put(R.id.ll_bottom_call, 13);
        sViewsWithIds.put(R.id.ll_click_substitute, 14);
        sViewsWithIds.put(R.id.ll_click_fastcall, 15);
        sViewsWithIds.put(R.id.ll_click_answer, 16);
        sViewsWithIds.put(R.id.ll_bottom_takecar, 17);
        sViewsWithIds.put(R.id.ll_click_appoint, 18);
        sViewsWithIds.put(R.id.count_preorder_view, 19);
        sViewsWithIds.put(R.id.tv_count_preorder, 20);
        sViewsWithIds.put(R.id.ll_click_caserunning, 21);
        sViewsWithIds.put(R.id.count_runningcase_view, 22);
        sViewsWithIds.put(R.id.tv_count_runningcase, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings. invalidateAll narrows it to bit 0x1 and executeBindings zeroes
     * it, each under the object lock.
     */
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is slot 19 (count_preorder_view) and the second is slot 6 (count_record_view). The 0 is
        // the count of observed local fields. A cast throws ClassCastException if the view at that
        // id changes class in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried during mapping, then setRootTag records this binding on
        // the root view. invalidateAll comes last, so the first pass is requested only once every
        // field is set.
        this.mboundView0.setTag(null);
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

    /**
     * Returns true for any id and value without storing anything, since no field here holds a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

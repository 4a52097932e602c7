/*
 * Binds the call-car result layout with no variables and no observed data, so it only locates
 * views. The static table and the constructor place 24 mapped views into the superclass fields,
 * and the root RelativeLayout is kept separately. The dirty-flag methods keep the usual
 * request-then-execute cycle: invalidateAll sets one flag, and executeBindings clears it without
 * writing anything to the views.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivityCallCarResultBindingImpl extends ActivityCallCarResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means mapBindings expects no included layouts with their own bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left out of this table because it holds the root, which is found apart from
        // the id lookups.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.ll_call_success, 2);
        sViewsWithIds.put(R.id.driver_name_title, 3);
        sViewsWithIds.put(R.id.estimated_time, 4);
        sViewsWithIds.put(R.id.img_driver, 5);
        sViewsWithIds.put(R.id.driver_name, 6);
        sViewsWithIds.put(R.id.plate_number, 7);
        sViewsWithIds.put(R.id.ll_driver_rate, 8);
        sViewsWithIds.put(R.id.txt_note1, 9);
        sViewsWithIds.put(R.id.txt_note2, 10);
        sViewsWithIds.put(R.id.txt_note3, 11);
        sViewsWithIds.put(R.id.ll_record_track, 12);
        sViewsWithIds.put(R.id.ll_contact_service, 13);
        sViewsWithIds.put(R.id.img_contact_service, 14);
        sViewsWithIds.put(R.id.btn_contact_service, 15);
        sViewsWithIds.put(R.id.view_cancel_car, 16);
        sViewsWithIds.put(R.id.ll_rush_driver, 17);
        sViewsWithIds.put(R.id.img_rush_driver, 18);
        sViewsWithIds.put(R.id.btn_rush_driver, 19);
        sViewsWithIds.put(R.id.view_rush_driver, 20);
        sViewsWithIds.put(R.id.ll_cancel_callcar, 21);
        sViewsWithIds.put(R.id.img_cancel_callcar, 22);
        sViewsWithIds.put(R.id.btn_cancel_callcar, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 24 slots cover the root in slot 0 plus the 23 views listed in sViewsWithIds.
     */
    public ActivityCallCarResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing is observed, so onFieldChange is never given a field
     * to handle.
     */
    private ActivityCallCarResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            );
        // The root is not among the superclass fields, so it is kept here, and its locating tag is
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind. The pass that follows only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding defines. Once executeBindings zeroes it,
                // hasPendingBindings reports false.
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
        // No variable is stored for any id, and the method reports true whatever id or value it is
        // given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist because no observable fields are registered, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to bind, so one pass only zeroes the flags, taking the lock
        // that invalidateAll and hasPendingBindings also use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all bindings
    flag mapping end*/
}

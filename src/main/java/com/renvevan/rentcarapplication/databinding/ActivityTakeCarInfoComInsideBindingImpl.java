/*
 * Fills in the ride-detail binding by mapping the inflated layout into 23 slots and handing the 22
 * child views to the parent constructor. Nothing on this screen is bound to data. setMyViewModel
 * and invalidateAll only set the dirty bits 0x1 and 0x2 and request a rebind, and executeBindings
 * clears the bits without touching any view. As a result, hasPendingBindings reports true only
 * between a change and the next pass.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Concrete binding of activity_take_car_info_com_inside. The view model is only stored.
 */
public class ActivityTakeCarInfoComInsideBindingImpl extends ActivityTakeCarInfoComInsideBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id; only the root, slot 0, is found through its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.serial_number, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.call_type, 6);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.awaited_at, 8);
        sViewsWithIds.put(R.id.picked_up_at, 9);
        sViewsWithIds.put(R.id.dropped_off_at, 10);
        sViewsWithIds.put(R.id.txt_start_address, 11);
        sViewsWithIds.put(R.id.destination, 12);
        sViewsWithIds.put(R.id.driver_name, 13);
        sViewsWithIds.put(R.id.radio_number, 14);
        sViewsWithIds.put(R.id.car_number, 15);
        sViewsWithIds.put(R.id.fare, 16);
        sViewsWithIds.put(R.id.note, 17);
        sViewsWithIds.put(R.id.tracking, 18);
        sViewsWithIds.put(R.id.lost_something, 19);
        sViewsWithIds.put(R.id.receipts, 20);
        sViewsWithIds.put(R.id.driver_rating, 21);
        sViewsWithIds.put(R.id.add_blacklist, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityTakeCarInfoComInsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTakeCarInfoComInsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots to match the parent's alphabetical parameters, e.g. bindings[22]
        // (add_blacklist) first and bindings[8] (awaited_at) second. A local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then ties root to this
        // binding so DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, which, with no bound expressions, only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, dropping any pending 0x1; executeBindings does
                // not distinguish the bits.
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
        // Any other id is reported as not set.
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.RecordInfoViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        super.requestRebind();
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

/*
 * Binds the drive screen layout to a DriveCarViewModel and forwards clicks on five tagged buttons
 * to it. The constructor maps a 20-slot view array, hands the views to the superclass, creates one
 * listener per button id and calls invalidateAll to mark a full rebind. executeBindings, run later
 * by the framework, consumes the dirty bits and attaches the listeners when a full rebind is due.
 * _internalCallbackOnClick then picks the view model method by listener id. mDirtyFlags is shared
 * by the setters and the binding pass and is only read or written under the lock on this.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

/**
 * Five OnClickListener objects, ids 1 to 5, route the tab and payment button clicks to
 * _internalCallbackOnClick, which calls the view model.
 */
public class ActivityDriveBindingImpl extends ActivityDriveBinding implements com.renvevan.rentcarapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the buttons found through their binding_N tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings. For example, img_back lands in slot 6 and
        // is passed on as an ImageView, while btn_call_car lands in slot 19 and is cast to
        // TextView.
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.img_close, 7);
        sViewsWithIds.put(R.id.img_choose_start, 8);
        sViewsWithIds.put(R.id.edt_start_address, 9);
        sViewsWithIds.put(R.id.txt_notice, 10);
        sViewsWithIds.put(R.id.img_notice, 11);
        sViewsWithIds.put(R.id.img_choose_end, 12);
        sViewsWithIds.put(R.id.edt_end_address, 13);
        sViewsWithIds.put(R.id.plate_number, 14);
        sViewsWithIds.put(R.id.ll_payment, 15);
        sViewsWithIds.put(R.id.cb_is_taxi_card, 16);
        sViewsWithIds.put(R.id.ll_note, 17);
        sViewsWithIds.put(R.id.edt_note, 18);
        sViewsWithIds.put(R.id.btn_call_car, 19);
    }
    /**
     * Bit 0x1 marks the view model and bit 0x2 means everything must be rebound.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public ActivityDriveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the slot count: slot 0 holds the root, slots 1 to 5 the tagged buttons, and
        // slots 6 to 19 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that located these views during mapping; the root's tag is then replaced
        // by setRootTag.
        this.btnNote.setTag(null);
        this.btnPayment.setTag(null);
        this.btnPaymentCard.setTag(null);
        this.btnPaymentCash.setTag(null);
        this.btnPaymentVoucher.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 5);
        // Overwrites the initial -1 with only the full-rebind bit, so the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending view model bit is dropped; the full rebind
                // already covers everything executeBindings does.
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
        // Only the myViewModel id is accepted; any other id changes nothing and returns false. A
        // non-null value of another type fails the cast with a ClassCastException.
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.DriveCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.DriveCarViewModel MyViewModel) {
        // Clicks read this field directly, so a new view model is used by the next click without
        // waiting for executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind; they read mMyViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNote.setOnClickListener(mCallback2);
            this.btnPayment.setOnClickListener(mCallback1);
            this.btnPaymentCard.setOnClickListener(mCallback4);
            this.btnPaymentCash.setOnClickListener(mCallback3);
            this.btnPaymentVoucher.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same reference.
        com.renvevan.rentcarapplication.viewmodel.DriveCarViewModel myViewModel = mMyViewModel;
        // A click that arrives while no view model is set is dropped.
        if (myViewModel == null) {
            return;
        }
        // Ids follow the listeners: 1 is btnPayment, 2 btnNote, 3 btnPaymentCash, 4 btnPaymentCard
        // and 5 btnPaymentVoucher. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                myViewModel.onPaymentClick();
                break;
            }
            case 2: {
                myViewModel.onNoteClick();
                break;
            }
            case 3: {
                myViewModel.onPaymentCash();
                break;
            }
            case 4: {
                myViewModel.onPaymentCard();
                break;
            }
            case 5: {
                myViewModel.onPaymentVoucher();
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): myViewModel
        flag 1 (0x2L): null
    */
}

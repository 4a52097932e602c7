/*
 * Wires the preset detail screen's eight payment and ride-option buttons to
 * PutOneSettingViewModel. The constructor locates all fifteen views in one walk of the layout and
 * passes fourteen of them to the parent in its parameter order. It then creates one click listener
 * per button, each with its own source id, and marks the binding dirty. The next executeBindings
 * attaches those listeners. A click comes back to _internalCallbackOnClick with the listener's id,
 * and that method reads the current view model and calls the matching handler. mDirtyFlags is read
 * and written under this object's monitor: bit 0x1 means a new view model was set, and bit 0x2
 * means a full rebind.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

/**
 * Routes the eight tagged buttons through callback ids 1 to 8 to the view model's payment and option
 * handlers.
 */
public class ActivitySettingDetailBindingImpl extends ActivitySettingDetailBinding implements com.renvevan.rentcarapplication.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that carry no binding tag. mapBindings puts each view
     * it finds into its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 8 the tagged buttons; the rest are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(R.id.edt_setting_name, 10);
        sViewsWithIds.put(R.id.edt_start_address, 11);
        sViewsWithIds.put(R.id.edt_end_address, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 15-slot array before the private constructor runs, so that super can
     * receive the views. Any view mapped to slot 15 or above would not fit the array.
     */
    public ActivitySettingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, the first
        // argument, btnDelete, comes from slot 14, and btnPaymentCash comes from slot 1. The 0
        // means no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the binding tags the buttons were matched by once mapping is done, which leaves
        // each view's tag free for other use.
        this.btnNoteChildSeat.setTag(null);
        this.btnNoteLargeBaggage.setTag(null);
        this.btnNoteNonSmoking.setTag(null);
        this.btnNotePet.setTag(null);
        this.btnNoteWheelchair.setTag(null);
        this.btnPaymentCard.setTag(null);
        this.btnPaymentCash.setTag(null);
        this.btnPaymentVoucher.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 1);
        // Each source id equals its button's binding slot: 1 cash, 2 card, 3 voucher, 4
        // wheelchair, 5 pet, 6 large baggage, 7 non-smoking, 8 child seat.
        mCallback2 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 8);
        // Sets the full-rebind bit and schedules executeBindings, which is where the listeners are
        // attached. Until that runs, the buttons have no click listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them, so a pending 0x1 is dropped. Nothing is
     * lost by this, because executeBindings tests only 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings zeroes the flags, so this becomes
     * false after a rebind has run.
     */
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
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.PutOneSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies observers under BR.myViewModel and schedules a
     * rebind. The rebind does not reattach listeners, since only 0x2 does that. A new model still
     * takes effect on the next click, because clicks read mMyViewModel when they fire.
     */
    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.PutOneSettingViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        super.requestRebind();
    }

    /**
     * The parent was given zero observable fields, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives while bindings run is
     * kept for the next pass. Example: flags 0x3, a new model plus a full invalidation, attach all
     * eight listeners. Flags 0x1 alone attach nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind; they read mMyViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPaymentCash.setOnClickListener(mCallback1);
            this.btnPaymentCard.setOnClickListener(mCallback2);
            this.btnPaymentVoucher.setOnClickListener(mCallback3);
            this.btnNoteWheelchair.setOnClickListener(mCallback4);
            this.btnNotePet.setOnClickListener(mCallback5);
            this.btnNoteLargeBaggage.setOnClickListener(mCallback6);
            this.btnNoteNonSmoking.setOnClickListener(mCallback7);
            this.btnNoteChildSeat.setOnClickListener(mCallback8);
        }
    }

    /**
     * Reached from every listener with its source id. callbackArg_0 is the clicked view and is not
     * used. An id outside 1 to 8 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renvevan.rentcarapplication.viewmodel.PutOneSettingViewModel myViewModel = mMyViewModel;
        // A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                if (myViewModel != null) {
                    myViewModel.onPaymentCash();
                }
                break;
            }
            case 2: {
                if (myViewModel != null) {
                    myViewModel.onPaymentCard();
                }
                break;
            }
            case 3: {
                if (myViewModel != null) {
                    myViewModel.onPaymentVoucher();
                }
                break;
            }
            case 4: {
                if (myViewModel != null) {
                    myViewModel.onWheelChairClick();
                }
                break;
            }
            case 5: {
                if (myViewModel != null) {
                    myViewModel.onPetClick();
                }
                break;
            }
            case 6: {
                if (myViewModel != null) {
                    myViewModel.onLargeBaggageClick();
                }
                break;
            }
            case 7: {
                if (myViewModel != null) {
                    myViewModel.onNonSmokingClick();
                }
                break;
            }
            case 8: {
                if (myViewModel != null) {
                    myViewModel.onChildSeatClick();
                }
                break;
            }
        }
    }
}

/*
 * Connects the six clickable buttons of the activity_answer screen to an AnswerCarViewModel. The
 * constructor collects the layout's views into a 31-slot array, passes them to the parent's final
 * fields, creates one click listener per button numbered 1 to 6, and then calls invalidateAll so
 * that the next binding pass attaches those listeners. Dirty bits record what must be reapplied:
 * bit 0x2 means the listeners still have to be attached, and bit 0x1 means the view model changed.
 * executeBindings copies and clears the bits under the object's lock, and only the 0x2 bit leads
 * to work. A click arrives at _internalCallbackOnClick with its number, which reads the current
 * view model and calls the matching handler.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding implements com.renvevan.rentcarapplication.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that only needs a field reference to its slot in the bindings array; for
     * example R.id.btn_call_car is stored at 30, so bindings[30] becomes btnCallCar. Slots 0 to 6
     * are not listed here; those are the root and the six buttons whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.img_choose_start, 9);
        sViewsWithIds.put(R.id.edt_start_address, 10);
        sViewsWithIds.put(R.id.txt_notice, 11);
        sViewsWithIds.put(R.id.img_choose_end, 12);
        sViewsWithIds.put(R.id.edt_end_address, 13);
        sViewsWithIds.put(R.id.plate_number, 14);
        sViewsWithIds.put(R.id.ll_feature, 15);
        sViewsWithIds.put(R.id.ll_payment, 16);
        sViewsWithIds.put(R.id.ll_voucher, 17);
        sViewsWithIds.put(R.id.cb_is_taxi_card, 18);
        sViewsWithIds.put(R.id.ll_note, 19);
        sViewsWithIds.put(R.id.edt_note, 20);
        sViewsWithIds.put(R.id.ll_ccCount, 21);
        sViewsWithIds.put(R.id.rg_cc_count, 22);
        sViewsWithIds.put(R.id.rb_cc_01, 23);
        sViewsWithIds.put(R.id.rb_cc_02, 24);
        sViewsWithIds.put(R.id.rb_cc_03, 25);
        sViewsWithIds.put(R.id.rb_cc_04, 26);
        sViewsWithIds.put(R.id.rb_cc_05, 27);
        sViewsWithIds.put(R.id.tv_notice2, 28);
        sViewsWithIds.put(R.id.img_notice, 29);
        sViewsWithIds.put(R.id.btn_call_car, 30);
    }
    /**
     * Starts with every bit set so a binding pass is pending from creation; invalidateAll then
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries its number and forwards clicks to _internalCallbackOnClick. The
     * number, not the field name, picks the handler: mCallback4 is built with 4 and set on
     * btnPaymentCash, so it ends up calling onPaymentCash.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and returns an array of 31 slots, indices 0 to 30, which the private
     * constructor below unpacks.
     */
    public ActivityAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its widget type in the parent's parameter order; the 0 is the count
        // of observable local fields, none here, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags of the root and the six buttons, which were only needed to locate them;
        // setRootTag then tags the root with this binding so it can be found from that view later.
        this.btnCarCccount.setTag(null);
        this.btnNote.setTag(null);
        this.btnPayment.setTag(null);
        this.btnPaymentCard.setTag(null);
        this.btnPaymentCash.setTag(null);
        this.btnPaymentVoucher.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 1);
        // Must follow the listener creation above, because it schedules the pass in which
        // executeBindings attaches them.
        invalidateAll();
    }

    /**
     * Sets exactly the listener bit 0x2, replacing any pending bits rather than adding to them,
     * and asks for a rebind; the lock pairs with the one in executeBindings so a flag set during a
     * pass is not lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, for example true right after
     * setMyViewModel until the next executeBindings clears the flags.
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

    /**
     * Generic setter keyed by the BR id; myViewModel routes to setMyViewModel, and a value of
     * another type there fails with a ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.AnswerCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1 and notifying observers of BR.myViewModel. Since
     * executeBindings acts only on 0x2, the rebind this requests attaches nothing new; the new
     * model takes effect because clicks read mMyViewModel at the moment they happen.
     */
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.AnswerCarViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        super.requestRebind();
    }

    /**
     * Returns false for every id because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them inside the lock, so bits set while the views are
        // being updated stay for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvevan.rentcarapplication.viewmodel.AnswerCarViewModel myViewModel = mMyViewModel;
        // Listeners are attached only on a 0x2 pass. For example, flags of 0x3 after construction
        // plus setMyViewModel attach all six once, while flags of 0x1 alone do nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCarCccount.setOnClickListener(mCallback3);
            this.btnNote.setOnClickListener(mCallback2);
            this.btnPayment.setOnClickListener(mCallback1);
            this.btnPaymentCard.setOnClickListener(mCallback5);
            this.btnPaymentCash.setOnClickListener(mCallback4);
            this.btnPaymentVoucher.setOnClickListener(mCallback6);
        }
    }

    /**
     * Dispatch point for all six listeners; sourceId is the number each listener was built with,
     * and any number outside 1 to 6 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myViewModel
        com.renvevan.rentcarapplication.viewmodel.AnswerCarViewModel myViewModel = mMyViewModel;
        // myViewModel != null
        boolean myViewModelJavaLangObjectNull = false;



        // Each case calls its handler only when a model is set, so a click before setMyViewModel,
        // or after the model is set to null, is ignored. For example, sourceId 3 comes from
        // btnCarCccount and calls onCCCountClick.
        switch(sourceId) {
            case 1: {
                // myViewModel != null
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onPaymentClick();
                }
                break;
            }
            case 2: {
                // myViewModel != null
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onNoteClick();
                }
                break;
            }
            case 3: {
                // myViewModel != null
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onCCCountClick();
                }
                break;
            }
            case 4: {
                // myViewModel != null
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onPaymentCash();
                }
                break;
            }
            case 5: {
                // myViewModel != null
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onPaymentCard();
                }
                break;
            }
            case 6: {
                // myViewModel != null
                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {

                    myViewModel.onPaymentVoucher();
                }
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

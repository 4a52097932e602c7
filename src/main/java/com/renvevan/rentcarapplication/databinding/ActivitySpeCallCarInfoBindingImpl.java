/*
 * Connects the phone-width car-call form to a SpeCallCarViewModel. The static id table and the
 * constructor place each view in a slot of a 42-entry bindings array, pass the views to the base
 * class, and build 21 click callbacks that each carry a fixed source id. Three dirty bits drive
 * executeBindings. Bit 0x4 (full invalidate) attaches the plain click listeners. Any of 0x1, 0x2
 * or 0x4 re-reads the is_car_type_no_need LiveData and turns clicking on or off for the three
 * vehicle-type buttons. Every click comes back to _internalCallbackOnClick, which calls the view
 * model method for its source id.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

/**
 * The Listener interface lets each click callback call back into this instance with its source id.
 * Dirty bits: 0x1 is a LiveData change, 0x2 is a new view model, 0x4 is a full rebind.
 */
public class ActivitySpeCallCarInfoBindingImpl extends ActivitySpeCallCarInfoBinding implements com.renvevan.rentcarapplication.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, with no binding expression, get slots 22 to 41. Slots 0 to 21
        // hold the root layout and the 21 buttons that take click bindings, so mapBindings needs
        // 42 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 22);
        sViewsWithIds.put(R.id.img_close, 23);
        sViewsWithIds.put(R.id.rv_fast_list, 24);
        sViewsWithIds.put(R.id.ll_appoint_call, 25);
        sViewsWithIds.put(R.id.sl_view, 26);
        sViewsWithIds.put(R.id.img_choose_start, 27);
        sViewsWithIds.put(R.id.edt_start_address, 28);
        sViewsWithIds.put(R.id.txt_notice, 29);
        sViewsWithIds.put(R.id.img_choose_end, 30);
        sViewsWithIds.put(R.id.edt_end_address, 31);
        sViewsWithIds.put(R.id.ll_feature, 32);
        sViewsWithIds.put(R.id.ll_payment, 33);
        sViewsWithIds.put(R.id.ll_voucher, 34);
        sViewsWithIds.put(R.id.cb_is_taxi_card, 35);
        sViewsWithIds.put(R.id.ll_note, 36);
        sViewsWithIds.put(R.id.edt_note, 37);
        sViewsWithIds.put(R.id.edt_day_sign, 38);
        sViewsWithIds.put(R.id.ll_car_type, 39);
        sViewsWithIds.put(R.id.ll_car_count, 40);
        sViewsWithIds.put(R.id.btn_call_car, 41);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallbackN is built with source id N minus 8. For example, mCallback9 gets id 1 and
     * mCallback29 gets id 21.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public ActivitySpeCallCarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 42-entry array indexed by the slot
        // numbers above. The private constructor then reads the views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivitySpeCallCarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the is_car_type_no_need LiveData,
        // registered as field 0. The arguments must follow the base-class constructor's order. A
        // null leaves that base-class view field unset, because this layout has no such view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[41]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , null
            , null
            , null
            , (android.widget.CheckBox) bindings[35]
            , null
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[34]
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ScrollView) bindings[26]
            , null
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views carry no
        // leftover tag. setRootTag then links the root view to this binding.
        this.btnCarCount.setTag(null);
        this.btnCarCount1.setTag(null);
        this.btnCarCount2.setTag(null);
        this.btnCarCount3.setTag(null);
        this.btnCarCount4.setTag(null);
        this.btnCarCount5.setTag(null);
        this.btnCarType.setTag(null);
        this.btnCarTypeCcrv.setTag(null);
        this.btnCarTypeCrv.setTag(null);
        this.btnCarTypeNoNeed.setTag(null);
        this.btnCarTypeRv.setTag(null);
        this.btnNote.setTag(null);
        this.btnNoteChildSeat.setTag(null);
        this.btnNoteLargeBaggage.setTag(null);
        this.btnNoteNonSmoking.setTag(null);
        this.btnNotePet.setTag(null);
        this.btnNoteWheelchair.setTag(null);
        this.btnPayment.setTag(null);
        this.btnPaymentCard.setTag(null);
        this.btnPaymentCash.setTag(null);
        this.btnPaymentVoucher.setTag(null);
        this.llView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 19);
        // Each callback only stores this binding and its source id. A click is forwarded with that
        // id, so the id, not the field name, decides which view model method runs.
        mCallback15 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 15);
        mCallback11 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 11);
        mCallback16 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 8);
        mCallback28 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 20);
        mCallback12 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 16);
        mCallback9 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 9);
        mCallback25 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 17);
        mCallback13 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 13);
        mCallback29 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 21);
        mCallback20 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 12);
        mCallback14 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 18);
        mCallback10 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 14);
        mCallback18 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 10);
        // The first pass runs with bit 0x4, so the listeners are attached and the LiveData is read
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier bits are dropped, but 0x4 alone satisfies
                // every check in executeBindings, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use. Any set bit, including the
            // initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // myViewModel is the only variable this layout accepts. Any other id returns false so the caller
        // can tell it was not applied.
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
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // model. Bit 0x2 makes it re-observe that model's LiveData.
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable view model property.
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        // Asks the base class to schedule executeBindings rather than binding immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData that executeBindings registers through
        // updateLiveDataRegistration(0, ...). No other local field exists, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyViewModelIsCarTypeNoNeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyViewModelIsCarTypeNoNeed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MyViewModelIsCarTypeNoNeed, int fieldId) {
        // LiveData updates arrive with fieldId 0. Setting 0x1 and returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while binding runs sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean myViewModelIsCarTypeNoNeedGetValue = null;
        com.renvevan.rentcarapplication.viewmodel.SpeCallCarViewModel myViewModel = mMyViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyViewModelIsCarTypeNoNeedGetValue = false;
        boolean myViewModelIsCarTypeNoNeed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> myViewModelIsCarTypeNoNeed1 = null;

        // Any of 0x1 (LiveData changed), 0x2 (new view model) or 0x4 (full rebind) requires
        // re-reading the vehicle-type flag.
        if ((dirtyFlags & 0x7L) != 0) {

                if (myViewModel != null) {
                    // read myViewModel.is_car_type_no_need
                    myViewModelIsCarTypeNoNeed1 = myViewModel.is_car_type_no_need;
                }
                // With a null view model, null is registered, which drops observation of any
                // LiveData watched before. A new model moves the observer to its own LiveData.
                updateLiveDataRegistration(0, myViewModelIsCarTypeNoNeed1);

                // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                // null into false.
                if (myViewModelIsCarTypeNoNeed1 != null) {
                    // read myViewModel.is_car_type_no_need.getValue()
                    myViewModelIsCarTypeNoNeedGetValue = myViewModelIsCarTypeNoNeed1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(myViewModel.is_car_type_no_need.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMyViewModelIsCarTypeNoNeedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(myViewModelIsCarTypeNoNeedGetValue);
            // The 0x10 or 0x8 bit records the branch taken in the local copy only. mDirtyFlags is
            // not changed here.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMyViewModelIsCarTypeNoNeedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !androidxDatabindingViewDataBindingSafeUnboxMyViewModelIsCarTypeNoNeedGetValue
                myViewModelIsCarTypeNoNeed = !androidxDatabindingViewDataBindingSafeUnboxMyViewModelIsCarTypeNoNeedGetValue;
        }
        // The callbacks are final and never replaced, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCarCount.setOnClickListener(mCallback12);
            this.btnCarCount1.setOnClickListener(mCallback25);
            this.btnCarCount2.setOnClickListener(mCallback26);
            this.btnCarCount3.setOnClickListener(mCallback27);
            this.btnCarCount4.setOnClickListener(mCallback28);
            this.btnCarCount5.setOnClickListener(mCallback29);
            this.btnCarType.setOnClickListener(mCallback11);
            this.btnCarTypeNoNeed.setOnClickListener(mCallback21);
            this.btnNote.setOnClickListener(mCallback10);
            this.btnNoteChildSeat.setOnClickListener(mCallback20);
            this.btnNoteLargeBaggage.setOnClickListener(mCallback18);
            this.btnNoteNonSmoking.setOnClickListener(mCallback19);
            this.btnNotePet.setOnClickListener(mCallback17);
            this.btnNoteWheelchair.setOnClickListener(mCallback16);
            this.btnPayment.setOnClickListener(mCallback9);
            this.btnPaymentCard.setOnClickListener(mCallback14);
            this.btnPaymentCash.setOnClickListener(mCallback13);
            this.btnPaymentVoucher.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setOnClick sets both the listener and the clickable flag. For example, if
            // is_car_type_no_need holds true, clickable becomes false on the RV, CRV and CCRV
            // buttons. If it holds false or null, they stay clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCarTypeCcrv, mCallback24, myViewModelIsCarTypeNoNeed);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCarTypeCrv, mCallback23, myViewModelIsCarTypeNoNeed);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCarTypeRv, mCallback22, myViewModelIsCarTypeNoNeed);
        }
    }

    /**
     * Reads mMyViewModel once into a local, so a concurrent setMyViewModel cannot swap the model
     * between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renvevan.rentcarapplication.viewmodel.SpeCallCarViewModel myViewModel = mMyViewModel;
        // Clicks made before a view model is set, or after it is cleared, are ignored.
        if (myViewModel == null) {
            return;
        }
        // Example: btnPayment holds mCallback9, built with id 1, so tapping it calls
        // onPaymentClick. btnCarCount1 holds mCallback25, id 17, which calls onCarQuantity1.
        switch (sourceId) {
            case 1:
                myViewModel.onPaymentClick();
                break;
            case 2:
                myViewModel.onNoteClick();
                break;
            case 3:
                myViewModel.onCarTypeClick();
                break;
            case 4:
                myViewModel.onCarCountClick();
                break;
            case 5:
                myViewModel.onPaymentCash();
                break;
            case 6:
                myViewModel.onPaymentCard();
                break;
            case 7:
                myViewModel.onPaymentVoucher();
                break;
            case 8:
                myViewModel.onWheelChairClick();
                break;
            case 9:
                myViewModel.onPetClick();
                break;
            case 10:
                myViewModel.onLargeBaggageClick();
                break;
            case 11:
                myViewModel.onNonSmokingClick();
                break;
            case 12:
                myViewModel.onChildSeatClick();
                break;
            case 13:
                myViewModel.onCarTypeNoNeed();
                break;
            case 14:
                myViewModel.onCarTypeRV();
                break;
            case 15:
                myViewModel.onCarTypeCRV();
                break;
            case 16:
                myViewModel.onCarTypeCCRV();
                break;
            case 17:
                myViewModel.onCarQuantity1();
                break;
            case 18:
                myViewModel.onCarQuantity2();
                break;
            case 19:
                myViewModel.onCarQuantity3();
                break;
            case 20:
                myViewModel.onCarQuantity4();
                break;
            case 21:
                myViewModel.onCarQuantity5();
                break;
            // An id outside 1 to 21 does nothing.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

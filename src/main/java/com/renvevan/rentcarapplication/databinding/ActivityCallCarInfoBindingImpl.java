/*
 * Connects the call-car info screen's views to a ComCallCarViewModel and routes their clicks to
 * it. The constructor takes the views found by mapBindings, creates 21 click listeners, each with
 * its own source id, and then marks the whole binding dirty. executeBindings reads and clears
 * mDirtyFlags under the lock. A full rebind (0x4) attaches the plain listeners, and any bit in 0x7
 * makes it re-read is_car_type_no_need and switch three car-type buttons between clickable and not
 * clickable. Every click comes back through _internalCallbackOnClick, which looks up the source id
 * and calls the matching view-model method only when a view model is set.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.rentcarapplication.R;

public class ActivityCallCarInfoBindingImpl extends ActivityCallCarInfoBinding implements com.renvevan.rentcarapplication.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings treats this layout as having no included layouts that carry their own
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings fills, so views 22 to 41
     * are found by id; views in slots 0 to 21 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor casts, so a view moved here
        // must also move there.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * In each listener field, the source id given in the constructor is the name's suffix minus
     * 42: mCallback59 carries id 17, and _internalCallbackOnClick turns id 17 into onCarQuantity1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the inflated root and fills an array of 42 slots, which is passed straight
     * to the private constructor.
     */
    public ActivityCallCarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the order the superclass constructor expects. The local field count of
     * 1 covers the one LiveData this binding observes (is_car_type_no_need, registered as local
     * field 0).
     */
    private ActivityCallCarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.CheckBox) bindings[35]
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
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ScrollView) bindings[26]
            , (android.widget.TextView) bindings[29]
            );
        // These views were found through their layout tags, so the tags are cleared once typed
        // references to the views are held.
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
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 5);
        mCallback59 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 17);
        mCallback43 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 13);
        mCallback50 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 8);
        mCallback62 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 20);
        mCallback48 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 6);
        mCallback56 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 14);
        mCallback44 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 21);
        mCallback51 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 9);
        mCallback49 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 7);
        mCallback45 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 15);
        mCallback52 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 10);
        mCallback60 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 18);
        mCallback58 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 16);
        mCallback46 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 12);
        mCallback53 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 11);
        mCallback61 = new com.renvevan.rentcarapplication.generated.callback.OnClickListener(this, 19);
        // Schedules the first pass. Flag 0x4 makes it attach every listener and read the view
        // model, even if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 also falls inside the 0x7 mask, so the car-type
                // block runs on a full rebind as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings snapshots the flags and clears them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.myViewModel is accepted. Any other id returns false and leaves the binding
     * untouched. A value of the wrong type for that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel MyViewModel) {
        // The field is assigned before the dirty bit is set, so the pass that follows reads the
        // new model. A null model is allowed: clicks then do nothing, and the car-type buttons
        // become clickable.
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so swapping the model re-reads is_car_type_no_need and
            // re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that myViewModel changed. The rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the is_car_type_no_need LiveData registered in executeBindings. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyViewModelIsCarTypeNoNeed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyViewModelIsCarTypeNoNeed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MyViewModelIsCarTypeNoNeed, int fieldId) {
        // LiveData change notices arrive with BR._all. Returning true after setting 0x1 lets the
        // base class request a rebind.
        if (fieldId == com.renvevan.rentcarapplication.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so changes that arrive while this
        // method runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when no model or no value exists: a missing LiveData leaves the
        // Boolean at false.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> myViewModelIsCarTypeNoNeed = null;
        com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
        java.lang.Boolean myViewModelIsCarTypeNoNeedViewModelGetValue = false;
        boolean myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE = false;

        // The 0x7 mask means a LiveData change (0x1), a new model (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null. The registration call below then
                // drops any observer left from an earlier model.
                if (myViewModel != null) {
                    // read myViewModel.is_car_type_no_need
                    myViewModelIsCarTypeNoNeed = myViewModel.is_car_type_no_need;
                }
                // Must run on every pass in this block. Registering the current LiveData (or null)
                // is what keeps onFieldChange receiving the right object's changes.
                updateLiveDataRegistration(0, myViewModelIsCarTypeNoNeed);


                // getValue can be null before the LiveData is first set. safeUnbox then turns that
                // null into false.
                if (myViewModelIsCarTypeNoNeed != null) {
                    // read myViewModel.is_car_type_no_need.getValue()
                    myViewModelIsCarTypeNoNeedViewModelGetValue = myViewModelIsCarTypeNoNeed.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(myViewModel.is_car_type_no_need.getValue())
                myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(myViewModelIsCarTypeNoNeedViewModelGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(myViewModel.is_car_type_no_need.getValue())
                myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE = !myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE;
        }
        // 0x4 is set only by invalidateAll, so these 18 listeners are attached on a full rebind
        // and left alone when only the model or the LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCarCount.setOnClickListener(mCallback46);
            this.btnCarCount1.setOnClickListener(mCallback59);
            this.btnCarCount2.setOnClickListener(mCallback60);
            this.btnCarCount3.setOnClickListener(mCallback61);
            this.btnCarCount4.setOnClickListener(mCallback62);
            this.btnCarCount5.setOnClickListener(mCallback63);
            this.btnCarType.setOnClickListener(mCallback45);
            this.btnCarTypeNoNeed.setOnClickListener(mCallback55);
            this.btnNote.setOnClickListener(mCallback44);
            this.btnNoteChildSeat.setOnClickListener(mCallback54);
            this.btnNoteLargeBaggage.setOnClickListener(mCallback52);
            this.btnNoteNonSmoking.setOnClickListener(mCallback53);
            this.btnNotePet.setOnClickListener(mCallback51);
            this.btnNoteWheelchair.setOnClickListener(mCallback50);
            this.btnPayment.setOnClickListener(mCallback43);
            this.btnPaymentCard.setOnClickListener(mCallback48);
            this.btnPaymentCash.setOnClickListener(mCallback47);
            this.btnPaymentVoucher.setOnClickListener(mCallback49);
        }
        // These three buttons get their listener together with a clickable flag, so that flag must
        // be re-applied whenever is_car_type_no_need or the model changes.
        if ((dirtyFlags & 0x7L) != 0) {

            // By this point the flag holds the negated value. If is_car_type_no_need is true, the
            // flag is false and the button gets mCallback58 but is not clickable. If the value is
            // false or null, the button is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCarTypeCcrv, mCallback58, myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCarTypeCrv, mCallback57, myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCarTypeRv, mCallback56, myViewModelIsCarTypeNoNeedViewModelGetValueViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mMyViewModel into a local, so the null check and the call use the same
        // reference even if setMyViewModel runs meanwhile. Ids with no case do nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback43, which is attached to btnPayment.
            case 1: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onPaymentClick
                    myViewModel.onPaymentClick();
                }
                break;
            }
            // Ids 5, 6 and 7 are the cash, card and voucher payment buttons (mCallback47, 48 and
            // 49).
            case 5: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onPaymentCash
                    myViewModel.onPaymentCash();
                }
                break;
            }
            // Ids 17 to 21 map in order to btnCarCount1 to btnCarCount5. For example, btnCarCount4
            // holds mCallback62, which is id 20 and calls onCarQuantity4.
            case 20: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarQuantity4
                    myViewModel.onCarQuantity4();
                }
                break;
            }
            // Id 13 is btnCarTypeNoNeed. Setting is_car_type_no_need to true afterwards makes the
            // RV, CRV and CCRV buttons unclickable on the next pass.
            case 13: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarTypeNoNeed
                    myViewModel.onCarTypeNoNeed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarTypeClick
                    myViewModel.onCarTypeClick();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarQuantity1
                    myViewModel.onCarQuantity1();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onNonSmokingClick
                    myViewModel.onNonSmokingClick();
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarQuantity5
                    myViewModel.onCarQuantity5();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onLargeBaggageClick
                    myViewModel.onLargeBaggageClick();
                }
                break;
            }
            // Ids 14, 15 and 16 (RV, CRV, CCRV) can fire only while executeBindings leaves those
            // buttons clickable.
            case 16: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarTypeCCRV
                    myViewModel.onCarTypeCCRV();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarQuantity2
                    myViewModel.onCarQuantity2();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onPaymentVoucher
                    myViewModel.onPaymentVoucher();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarCountClick
                    myViewModel.onCarCountClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onChildSeatClick
                    myViewModel.onChildSeatClick();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarQuantity3
                    myViewModel.onCarQuantity3();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onPetClick
                    myViewModel.onPetClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onPaymentCard
                    myViewModel.onPaymentCard();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarTypeRV
                    myViewModel.onCarTypeRV();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onNoteClick
                    myViewModel.onNoteClick();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onCarTypeCRV
                    myViewModel.onCarTypeCRV();
                }
                break;
            }
            // Ids 8 to 12 are the note option buttons. btnNoteWheelchair holds mCallback50, which
            // is id 8.
            case 8: {
                // localize variables for thread safety
                // myViewModel
                com.renvevan.rentcarapplication.viewmodel.ComCallCarViewModel myViewModel = mMyViewModel;
                // myViewModel != null
                boolean myViewModelJavaLangObjectNull = false;



                myViewModelJavaLangObjectNull = (myViewModel) != (null);
                if (myViewModelJavaLangObjectNull) {
                    // myViewModel.onWheelChairClick
                    myViewModel.onWheelChairClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myViewModel.is_car_type_no_need
        flag 1 (0x2L): myViewModel
        flag 2 (0x4L): all bindings
        flag 3 (0x8L): is_car_type_no_need is false
        flag 4 (0x10L): is_car_type_no_need is true
    flag mapping end*/
}

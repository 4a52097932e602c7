/*
 * Connects the apply-bill-record layout to an ApplyBillRecordViewModel so that its four buttons
 * report clicks to the model's onFeatureSelect. The constructor maps the inflated views into an
 * array, passes the typed views up to the superclass, and calls invalidateAll to schedule a first
 * pass. Setting the model sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and, when either bit in 0x3 is set, puts one shared listener on
 * all four buttons.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public class ActivityApplyBillRecordBindingImpl extends ActivityApplyBillRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no expression get the fixed slots 5 to 7. Slot 0 is the root
        // and slots 1 to 4 are the buttons, which is why mapBindings is given the size 8.
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.ll_feature, 6);
        sViewsWithIds.put(R.id.rv_apply_billrecord, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mMyViewModelOnFeatureSelectAndroidViewViewOnClickListener;

    public ActivityApplyBillRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApplyBillRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.btnBilled.setTag(null);
        this.btnCanceled.setTag(null);
        this.btnPayed.setTag(null);
        this.btnTrash.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout bit. executeBindings tests the mask 0x3, so this bit
                // alone reattaches the listeners, even though the assignment drops a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings zeroes the flags. The field
            // starts with all bits set, and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (com.renvevan.rentcarapplication.BR.myViewModel == variableId) {
            setMyViewModel((com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel MyViewModel) {
        this.mMyViewModel = MyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the myViewModel property are told of the change before the rebind is
        // queued. The button listeners change only later, in executeBindings.
        notifyPropertyChanged(com.renvevan.rentcarapplication.BR.myViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setMyViewModel that runs during
        // this pass therefore sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel myViewModel = mMyViewModel;
        android.view.View.OnClickListener myViewModelOnFeatureSelectAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null. The buttons below then have their
                // click listeners removed, rather than keeping one tied to an earlier model.
                if (myViewModel != null) {
                    // read myViewModel::onFeatureSelect
                    myViewModelOnFeatureSelectAndroidViewViewOnClickListener = (((mMyViewModelOnFeatureSelectAndroidViewViewOnClickListener == null) ? (mMyViewModelOnFeatureSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyViewModelOnFeatureSelectAndroidViewViewOnClickListener).setValue(myViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all four buttons. The clicked view passed to
            // onFeatureSelect is the only thing in the call that tells the buttons apart.
            this.btnBilled.setOnClickListener(myViewModelOnFeatureSelectAndroidViewViewOnClickListener);
            this.btnCanceled.setOnClickListener(myViewModelOnFeatureSelectAndroidViewViewOnClickListener);
            this.btnPayed.setOnClickListener(myViewModelOnFeatureSelectAndroidViewViewOnClickListener);
            this.btnTrash.setOnClickListener(myViewModelOnFeatureSelectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel value;
        /**
         * The same instance is reused across rebinds. Returning null for a null model lets the
         * caller pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.renvevan.rentcarapplication.viewmodel.ApplyBillRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeatureSelect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the pin recovery requirements screen to a PinRecoveryViewModel. It maps the inflated views
 * into fields and sets two click listeners. It also keeps an image's rotation and a container's
 * visibility in step with two LiveData integers. Setters and LiveData observers only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes those bits and writes only the
 * views whose inputs changed. Clicks come back through _internalCallbackOnClick, which picks the
 * view model method by source id and reads the model at click time.
 */
package com.braroto.databinding;

import android.view.View;

import com.braroto.R;
import com.braroto.generated.callback.OnClickListener;

public class FragmentPinRecoveryRequirementsBindingImpl extends FragmentPinRecoveryRequirementsBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array that mapBindings fills. Slots 0
     * to 3 are not listed here; they come from views tagged in the layout, so the array needs 16
     * slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 4);
        sViewsWithIds.put(com.braroto.R.id.containerPinRecoveryInfo, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.item1, 9);
        sViewsWithIds.put(R.id.item2, 10);
        sViewsWithIds.put(R.id.item2_1, 11);
        sViewsWithIds.put(R.id.item3, 12);
        sViewsWithIds.put(R.id.vDivider, 13);
        sViewsWithIds.put(R.id.textView4, 14);
        sViewsWithIds.put(R.id.textView5, 15);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Image whose rotation is the integer held in rowContactHeaderRotation.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Container whose visibility is the integer held in expandDropdownContact.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 2, set on btnContinue; mCallback2 above has source id 1 and is set
     * on itemContactHeader.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FragmentPinRecoveryRequirementsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryRequirementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the two LiveData registered in
        // executeBindings under ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Tagged views have their layout tags cleared once they are located; the root then gets
        // this binding as its tag, so the binding can be found from the view.
        this.itemContactHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // The first pass has only flag 0x8 set, yet it still reaches every branch, because 0x8 &
        // 0xd and 0x8 & 0xe are both non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, since 0x8 alone already covers the
                // listeners, the rotation and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only one accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setViewModel((com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel ViewModel) {
        // The field is written before the flag so the next pass sees the new model. Flag 0x4 lies
        // in both masks 0xd and 0xe, so both LiveData are read again from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpandDropdownContact((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRowContactHeaderRotation((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpandDropdownContact(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExpandDropdownContact, int fieldId) {
        // LiveData changes arrive with fieldId 0. Bit 0x1 falls only in mask 0xd, so the next pass
        // updates only the container's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRowContactHeaderRotation(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRowContactHeaderRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so the next pass updates only the image's
                    // rotation.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelExpandDropdownContact = null;
        java.lang.Integer viewModelExpandDropdownContactGetValue = null;
        int viewModelExpandDropdownContactGetValueInt0 = 0;
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRowContactHeaderRotation = null;
        java.lang.Integer viewModelRowContactHeaderRotationGetValue = null;
        int viewModelRowContactHeaderRotationGetValueInt0 = 0;

        // 0xf is the union of all four flags.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.expandDropdownContact
                    viewModelExpandDropdownContact = viewModel.getExpandDropdownContact();
                }
                // Registering even a null LiveData drops the observer on the previous one, so a
                // replaced or cleared view model stops triggering updates.
                updateLiveDataRegistration(0, viewModelExpandDropdownContact);


                if (viewModelExpandDropdownContact != null) {
                    // read viewModel.expandDropdownContact.getValue()
                    viewModelExpandDropdownContactGetValue = viewModelExpandDropdownContact.getValue();
                }


                // read ViewModel.expandDropdownContact.getValue() != null ? ViewModel.expandDropdownContact.getValue() : 0
                viewModelExpandDropdownContactGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandDropdownContactGetValue);
            }
            // Entered for a rotation change, a new view model or an invalidation; for example,
            // dirtyFlags 0x1 skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rowContactHeaderRotation
                        viewModelRowContactHeaderRotation = viewModel.getRowContactHeaderRotation();
                    }
                updateLiveDataRegistration(1, viewModelRowContactHeaderRotation);


                    if (viewModelRowContactHeaderRotation != null) {
                        // read viewModel.rowContactHeaderRotation.getValue()
                        viewModelRowContactHeaderRotationGetValue = viewModelRowContactHeaderRotation.getValue();
                    }


                    // read ViewModel.rowContactHeaderRotation.getValue() != null ? ViewModel.rowContactHeaderRotation.getValue() : 0
                    viewModelRowContactHeaderRotationGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRowContactHeaderRotationGetValue);
            }
        }
        // Only a pass that follows invalidateAll carries 0x8, so the listeners are set once per
        // invalidation and not on every LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnContinue.setOnClickListener(mCallback3);
            this.itemContactHeader.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int is widened to the float that setRotation takes; a value of 180 turns the
            // image half a turn, and a null value unboxes to 0, which leaves it unrotated.
            if(getBuildSdkInt() >= 11) {
                this.mboundView2.setRotation(viewModelRowContactHeaderRotationGetValueInt0);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The integer is passed straight through as a visibility constant, so a null value
            // unboxes to 0, which is View.VISIBLE.
            this.mboundView3.setVisibility(viewModelExpandDropdownContactGetValueInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read when the click happens, so a call to setViewModel applies to clicks
        // without waiting for a rebind; with a null model the click does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showContactInfo();
                }
                break;
            }
            case 2: {
                // viewModel
                com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startPinRecovery();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expandDropdownContact
        flag 1 (0x2L): viewModel.rowContactHeaderRotation
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_login_card that connects a LoginViewModel to the fingerprint
 * views. Its flag bits record what changed: 0x1 for the fingerprintActivated LiveData, 0x2 for the
 * model itself and 0x4 for constant bindings. setViewModel and onFieldChange set bits, and a
 * rebind follows. executeBindings copies and clears the bits, re-subscribes to the LiveData slot
 * and feeds its value to LoginBindingAdapters.setTooltipVisibility for fingerprintContainer. On a
 * full pass it also attaches the click callback to ivFingerprintAccess, and taps come back through
 * _internalCallbackOnClick, which calls showFingerprintDialog on the current model.
 */
package com.braroto.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.BR;
import com.braroto.login.R;

public class ActivityLoginCardBindingImpl extends ActivityLoginCardBinding implements com.braroto.login.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots 3 to 10. Slots 0 to 2 hold views found by
        // their binding tags: the root, fingerprintContainer at slot 1 and ivFingerprintAccess at
        // slot 2.
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.ivLogo2, 5);
        sViewsWithIds.put(R.id.vpChoose, 6);
        sViewsWithIds.put(R.id.llButtonsContainer, 7);
        sViewsWithIds.put(R.id.tvTooltip, 8);
        sViewsWithIds.put(R.id.ibPin, 9);
        sViewsWithIds.put(R.id.textView9, 10);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityLoginCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, index 0, which holds the fingerprintActivated
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.clStartActivity.setTag(null);
        // These views were found by their binding tags rather than by ids, so the tags are cleared
        // once the views are located.
        this.fingerprintContainer.setTag(null);
        this.ivFingerprintAccess.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.braroto.login.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit is set, yet executeBindings tests 0x7 for the model path,
                // so a full invalidate still re-reads the model and its LiveData.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.login.presentation.viewmodels.common.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.login.presentation.viewmodels.common.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, after a new model the flags hold 0x2. Since 0x2 & 0x7 is nonzero,
            // visibility is recomputed; since 0x2 & 0x4 is zero, the click listener is not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFingerprintActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFingerprintActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFingerprintActivated, int fieldId) {
        // Only a BR._all notification marks the LiveData dirty and returns true so that a rebind
        // is scheduled. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFingerprintActivated = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFingerprintActivatedCast = null;
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fingerprintActivated
                    viewModelFingerprintActivatedCast = viewModel.getFingerprintActivated();
                }
                // Registering under slot 0 moves the observer to the current LiveData and drops
                // the old one. With a null model the LiveData is null, which ends observation.
                updateLiveDataRegistration(0, viewModelFingerprintActivatedCast);


                if (viewModelFingerprintActivatedCast != null) {
                    // read viewModel.fingerprintActivated.getValue()
                    viewModelFingerprintActivated = viewModelFingerprintActivatedCast.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelFingerprintActivated stays null when the model, its LiveData or the
            // LiveData's value is null, so the adapter receives null in those cases.
            com.braroto.login.presentation.adapters.LoginBindingAdapters.setTooltipVisibility(this.fingerprintContainer, viewModelFingerprintActivated);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivFingerprintAccess.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile. sourceId is not consulted because this
        // binding creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.showFingerprintDialog();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fingerprintActivated
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

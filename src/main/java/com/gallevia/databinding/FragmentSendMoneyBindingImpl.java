/*
 * Binds a SendMoneyViewModel to the fragment_send_money views: it shows or hides two option areas
 * and routes their clicks back to the view model. Pending work is kept as bits in mDirtyFlags;
 * invalidateAll, setViewModel and a change of the observed LiveData each set a bit and request a
 * rebind, and executeBindings later takes and clears the bits and does only the work they call
 * for. The LiveData holding the current TransferableVO is watched as local field 0, so an update
 * to it reaches onFieldChange and marks the visibility work dirty. Clicks go through two numbered
 * listeners into _internalCallbackOnClick, which reads the view model at click time.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallevia.BR;
import com.gallevia.R;

/**
 * Implements the callback listener interface so both click listeners can call one method, telling
 * themselves apart by source id.
 */
public class FragmentSendMoneyBindingImpl extends FragmentSendMoneyBinding implements com.gallevia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the array filled by mapBindings: slots 3 to 15 are found by id,
     * while slot 0 is the root and slots 1 and 2 are the two views with binding expressions, found
     * by their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sendMoneyTitleFragment, 3);
        sViewsWithIds.put(R.id.itemTransferOwnAccountsInfoImage, 4);
        sViewsWithIds.put(R.id.itemTransferOwnAccountsTittleTextView, 5);
        sViewsWithIds.put(R.id.itemTransferOwnAccountsDescriptionTextView, 6);
        sViewsWithIds.put(R.id.itemTransferOwnAccountsInfoTextView, 7);
        sViewsWithIds.put(R.id.itemTransferOwnAccountsCard, 8);
        sViewsWithIds.put(R.id.itemTransferOwnAccountsCardImage, 9);
        sViewsWithIds.put(R.id.itemTransferPersonBanckCard, 10);
        sViewsWithIds.put(R.id.itemTransferPersonBanckCardImage, 11);
        sViewsWithIds.put(R.id.itemTransferPersonBanckInfoImage, 12);
        sViewsWithIds.put(R.id.itemTransferPersonBanckTittleTextView, 13);
        sViewsWithIds.put(R.id.itemTransferPersonBanckDescriptionTextView, 14);
        sViewsWithIds.put(R.id.itemTransferPersonBanckInfoTextView, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    /**
     * mCallback29 has source id 1 and mCallback30 source id 2; the id picks the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback30;

    /**
     * Fills all 16 slots by walking the tree under root, then hands the array to the other
     * constructor.
     */
    public FragmentSendMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentSendMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for one observed LiveData; each slot index matches its
        // sViewsWithIds entry, for example slot 3 is sendMoneyTitleFragment.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        // Clears the tags that were used to find these views; setRootTag then links root back to
        // this binding so it can be found from the view.
        this.mboundView2.setTag(null);
        this.sendMoneyConstraintLayout.setTag(null);
        this.transferMainVontainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.gallevia.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.gallevia.generated.callback.OnClickListener(this, 2);
        // Runs last, after the fields and listeners exist, so the first executeBindings attaches
        // the listeners and reads the model with everything in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), yet the visibility step tests 0x7, so one invalidation
                // reruns both the listener and the visibility work.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id leaves state as it is and
        // returns false, so the caller knows nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallevia.presentation.common.viewmodel.SendMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallevia.presentation.common.viewmodel.SendMoneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flag 1 is set: that is enough to redo visibility, since executeBindings tests
            // 0x7, while the click listeners stay attached because they read mViewModel at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, registered in executeBindings, is the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTransferableVO((androidx.lifecycle.MutableLiveData<com.gallevia.presentation.common.model.TransferableVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTransferableVO(androidx.lifecycle.MutableLiveData<com.gallevia.presentation.common.model.TransferableVO> ViewModelCurrentTransferableVO, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0; returning true tells the base class
        // that a rebind is needed.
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
        int viewModelCurTransferableVOCanShowTransType = 0;
        int viewModelCurTransferableVOCanShowIntTransfType = 0;
        androidx.lifecycle.LiveData<com.gallevia.presentation.common.model.TransferableVO> viewModelCurrentTransferableVO = null;
        com.gallevia.presentation.common.model.TransferableVO viewModelCurrentTransferableVOGetValue = null;
        // Copied to a local so the whole pass uses one model even if setViewModel runs meanwhile.
        com.gallevia.presentation.common.viewmodel.SendMoneyViewModel viewModel = mViewModel;

        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change made while this pass runs
            // sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7 covers all three flags: a new LiveData value, a new model or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentTransferableVO
                    viewModelCurrentTransferableVO = viewModel.getCurrentTransferableVO();
                }
                // Registers the LiveData as local field 0 even when it is null, which drops any
                // listener left on an earlier model's LiveData; a non-null one is observed from
                // here on.
                updateLiveDataRegistration(0, viewModelCurrentTransferableVO);


                if (viewModelCurrentTransferableVO != null) {
                    // read viewModel.currentTransferableVO.getValue()
                    viewModelCurrentTransferableVOGetValue = viewModelCurrentTransferableVO.getValue();
                }


                // Both values stay 0 when the model, its LiveData or the current value is null.
                if (viewModelCurrentTransferableVOGetValue != null) {
                    // read viewModel.currentTransferableVO.getValue().getCanShowTransferableOption()
                    viewModelCurTransferableVOCanShowTransType = viewModelCurrentTransferableVOGetValue.getCanShowTransferableOption();
                    // read viewModel.currentTransferableVO.getValue().getCanShowInternalTransferableOption()
                    viewModelCurTransferableVOCanShowIntTransfType = viewModelCurrentTransferableVOGetValue.getCanShowInternalTransferableOption();
                }
        }
        // Listeners are attached only on a full invalidation, not when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback30);
            this.sendMoneyConstraintLayout.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The ints go straight to setVisibility, so both getters must return View visibility
            // constants; with no value both stay 0, which is View.VISIBLE, so before setViewModel
            // both areas are shown.
            this.mboundView2.setVisibility(viewModelCurTransferableVOCanShowTransType);
            this.sendMoneyConstraintLayout.setVisibility(viewModelCurTransferableVOCanShowIntTransfType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback29 on sendMoneyConstraintLayout, and id 2 from
        // mCallback30 on mboundView2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gallevia.presentation.common.viewmodel.SendMoneyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before setViewModel, or after the model was set to null, is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendMoneyBetweenAccountsClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gallevia.presentation.common.viewmodel.SendMoneyViewModel viewModel = mViewModel;



                // Same null check as case 1: no model means the bank-or-person click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSendMoneyBankOrPersonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentTransferableVO
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

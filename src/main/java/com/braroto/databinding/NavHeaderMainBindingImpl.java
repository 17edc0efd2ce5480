/*
 * Binds a navigation header layout to an OverviewViewModel. The user's name and last-access text
 * come from the view model's userData LiveData, and the avatar image comes from its userAvatar
 * LiveData. The view model is also passed to an included contracts item binding. Setters and
 * change callbacks only OR bits into mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Invalidation, pending checks, the lifecycle owner and the final binding pass are all
 * forwarded to the included binding so both stay in step.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array; the contracts_custom_item layout included under the
        // root (slot 0) is placed in slot 4, which matches the ContractsCustomItemBinding cast in
        // the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contracts_custom_item"},
            new int[] {4},
            new int[] {R.layout.contracts_custom_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no expressions, so it is only located and stored in slot 5.
        sViewsWithIds.put(R.id.gMarginLeft, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the six slots: 0 root LinearLayout, 1 avatar,
        // 2 name, 3 last-seen text, 4 included binding, 5 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which are ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.braroto.databinding.ContractsCustomItemBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserLastSeen.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is inside every mask that executeBindings
                // tests (0x1b, 0x19, 0x1a, 0x18), so a full invalidation redoes every branch.
                mDirtyFlags = 0x10L;
        }
        btnContractsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too, so this returns false only when both
        // bindings are clean.
        if (btnContractsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.braroto.features.overview.viewmodels.OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.overview.viewmodels.OverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x8 is in all four masks, so a new view model causes both LiveData to be
                // re-read, their observers to be re-registered and the include to receive the new
                // view model.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        btnContractsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots used by updateLiveDataRegistration (0 for userData, 1 for
        // userAvatar) plus 2 for the include. Returning true asks for a rebind; false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserData((androidx.lifecycle.LiveData<com.braroto.core.application.wrappers.UserDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 2 :
                return onChangeBtnContractsList((com.braroto.databinding.ContractsCustomItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserData(androidx.lifecycle.LiveData<com.braroto.core.application.wrappers.UserDataWrapper> ViewModelUserData, int fieldId) {
        // Only field id 0, the whole-object change, sets a bit; any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnContractsList(com.braroto.databinding.ContractsCustomItemBinding BtnContractsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in none of the masks in executeBindings, so on its own it leads only
                    // to executeBindingsOn at the end.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives while views are being updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringViewModelUserDataClientName = null;
        android.net.Uri viewModelUserAvatarGetValue = null;
        androidx.lifecycle.LiveData<com.braroto.core.application.wrappers.UserDataWrapper> viewModelUserData = null;
        com.braroto.features.overview.viewmodels.OverviewViewModel viewModel = mViewModel;
        com.braroto.core.application.wrappers.UserDataWrapper viewModelUserDataGetValue = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelUserAvatar = null;

        // 0x1b is the union of the userData mask 0x19 and the avatar mask 0x1a. Example: if only
        // userData changed, the flags are 0x1; 0x1 & 0x19 is nonzero but 0x1 & 0x1a is 0, so the
        // avatar is neither re-read nor reapplied.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userData
                        viewModelUserData = viewModel.getUserData();
                    }
                    // This runs even when viewModelUserData is null, so the slot-0 observer
                    // follows whichever LiveData the current view model exposes.
                    updateLiveDataRegistration(0, viewModelUserData);


                    if (viewModelUserData != null) {
                        // read viewModel.userData.getValue()
                        viewModelUserDataGetValue = viewModelUserData.getValue();
                    }


                    // A null view model, a null LiveData or a LiveData with no value yet all leave
                    // the client name null, and setText receives that null.
                    if (viewModelUserDataGetValue != null) {
                        // read viewModel.userData.getValue().ClientName
                        androidStringViewModelUserDataClientName = viewModelUserDataGetValue.getClientName();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userAvatar
                        viewModelUserAvatar = viewModel.getUserAvatar();
                    }
                    updateLiveDataRegistration(1, viewModelUserAvatar);


                    if (viewModelUserAvatar != null) {
                        // read viewModel.userAvatar.getValue()
                        viewModelUserAvatarGetValue = viewModelUserAvatar.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnContractsList.setContractViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The avatar value is read under the same 0x1a mask, so it is fresh whenever this
            // runs; it may be null.
            com.braroto.features.overview.adapters.OverviewBindingAdapters.getUserAvatar(this.ivUserAvatar, viewModelUserAvatarGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.braroto.features.overview.adapters.OverviewBindingAdapters.setLastAccess(this.tvUserLastSeen, viewModelUserDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, androidStringViewModelUserDataClientName);
        }
        executeBindingsOn(btnContractsList);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userData
        flag 1 (0x2L): viewModel.userAvatar
        flag 2 (0x4L): btnContractsList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Connects the success screen's views to a GenericSuccessViewModel through a dirty bit mask.
 * Setting the model, or a change in either of its two LiveData, sets a bit and requests a rebind.
 * The next executeBindings clears the mask under the lock and runs only the view updates that
 * those bits select. Input flows the other way through the switch's inverse listener, which writes
 * into MustSaveFavourite, and through two click callbacks that both call actionFinish. The
 * LiveData observers are attached inside executeBindings, not in the setter.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;
import com.elroro.R;

public class FragmentGenericSuccessBindingImpl extends FragmentGenericSuccessBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression take binding slots 6 to 11. Slots 0 to 5
        // belong to the views that the layout tags for binding, so mapBindings needs 12 slots in
        // all.
        sViewsWithIds.put(R.id.rlToolbar, 6);
        sViewsWithIds.put(R.id.ghostButton, 7);
        sViewsWithIds.put(R.id.tvSuccessTitle, 8);
        sViewsWithIds.put(R.id.svRootContent, 9);
        sViewsWithIds.put(R.id.llSuccessContainer, 10);
        sViewsWithIds.put(R.id.btFlatButton, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentGenericSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot. The other
        // constructor then casts them into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentGenericSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData slots: slot 0 for MustSaveFavourite and slot 1 for
        // GenericFavInfo. These match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, once they are held in fields.
        this.btnContinueTop.setTag(null);
        this.flFlatButtonContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddFavorite.setTag(null);
        this.sAddFavorite.setTag(null);
        this.tvAddFavorite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elroro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elroro.generated.callback.OnClickListener(this, 2);
        // Runs after every field and both callbacks are set, so the first binding pass can use all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-rebind bit alone. 0x8 is part
                // of both read masks, 0xd and 0xe, so a full rebind rereads both LiveData values
                // and also attaches the listeners.
                mDirtyFlags = 0x8L;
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
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            if (BR.viewModel == variableId) {
                setViewModel((com.elroro.coreui.operationsuccess.GenericSuccessViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elroro.coreui.operationsuccess.GenericSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both read masks, so a new model rereads both LiveData values. The same
            // pass moves the observers onto the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Called when an observed LiveData changes. Returning true tells the base class
                // that a rebind is needed.
                return onChangeViewModelMustSaveFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGenericFavInfo((androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMustSaveFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMustSaveFavourite, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit. Any other field id is ignored and
        // reports no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenericFavInfo(androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo> ViewModelGenericFavInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelMustSaveFavouriteGet = null;
        com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;
        boolean viewModelMustSaveFavouriteViewModelBinding = false;
        com.elroro.coreui.operationsuccess.GenericFavInfo viewModelGenericFavInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.elroro.coreui.operationsuccess.GenericFavInfo> viewModelGenericFavInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMustSaveFavourite = null;

        // 0xd covers MustSaveFavourite, the model and full rebind, while 0xe covers
        // GenericFavInfo, the model and full rebind. For example, after only a GenericFavInfo
        // change the mask is 0x2, so the 0xd test fails and only the favourite row and its label
        // are updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.MustSaveFavourite
                    viewModelMustSaveFavourite = viewModel.getMustSaveFavourite();
                }
                // Registering here, even with null, swaps the slot 0 observer to whatever LiveData
                // the current model exposes and drops the previous one.
                updateLiveDataRegistration(0, viewModelMustSaveFavourite);

                if (viewModelMustSaveFavourite != null) {
                    // read viewModel.MustSaveFavourite.getValue()
                    viewModelMustSaveFavouriteGet = viewModelMustSaveFavourite.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.MustSaveFavourite.getValue())
                viewModelMustSaveFavouriteViewModelBinding = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMustSaveFavouriteGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read com.elroro.coreui.operationsuccess.GenericFavInfo
                        viewModelGenericFavInfo = viewModel.getGenericFavInfo();
                    }
                    // Does for GenericFavInfo on slot 1 what the slot 0 registration above does
                    // for MustSaveFavourite.
                    updateLiveDataRegistration(1, viewModelGenericFavInfo);

                    if (viewModelGenericFavInfo != null) {
                        // read com.elroro.coreui.operationsuccess.GenericFavInfo.getValue()
                        viewModelGenericFavInfoGetValue = viewModelGenericFavInfo.getValue();
                    }
            }
        }

        // Listeners do not depend on model values, so they are attached only on a full rebind. The
        // null argument means no checked-change listener is added besides the inverse one.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnContinueTop.setOnClickListener(mCallback1);
            this.flFlatButtonContainer.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sAddFavorite, null, sAddFavoriteandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both adapters receive the GenericFavInfo value, which is null when the model, its
            // LiveData or the value itself is missing.
            com.elroro.coreui.operationsuccess.GenericSuccessBindingAdapters.setCanSaveFavourite(this.rlAddFavorite, viewModelGenericFavInfoGetValue);
            com.elroro.coreui.operationsuccess.GenericSuccessBindingAdapters.getFavOptionText(this.tvAddFavorite, viewModelGenericFavInfoGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sAddFavorite, viewModelMustSaveFavouriteViewModelBinding);
        }
    }
    // Writes the switch state back to viewModel.MustSaveFavourite
    public InverseBindingListener sAddFavoriteandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The new checked state is written back only when both the model and its
            // MustSaveFavourite LiveData exist. Otherwise the toggle is not stored anywhere.
            boolean callbackArg_ = sAddFavorite.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;
            // viewModel.MustSaveFavourite != null
            boolean viewModelMustSaveFavouriteJavaLangObjectNull = false;
            // viewModel.MustSaveFavourite
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMustSaveFavourite = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMustSaveFavourite = viewModel.getMustSaveFavourite();

                viewModelMustSaveFavouriteJavaLangObjectNull = (viewModelMustSaveFavourite) != (null);
                if (viewModelMustSaveFavouriteJavaLangObjectNull) {
                    // LiveData.setValue has to run on the main thread, and this path starts from
                    // the switch's checked-change event. The new value then returns through
                    // onFieldChange slot 0 and sets bit 0x1.
                    viewModelMustSaveFavourite.setValue(((java.lang.Boolean) (callbackArg_)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel = mViewModel;

        // Source 1 is btnContinueTop and source 2 is flFlatButtonContainer. Both call the same
        // method, and a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.actionFinish();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.actionFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1L: viewModel.MustSaveFavourite, 0x2L: com.elroro.coreui.operationsuccess.GenericFavInfo, 0x4L: viewModel, 0x8L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

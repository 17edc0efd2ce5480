/*
 * Binds the contracts screen to a ContractsViewModel. The view model's availableContracts LiveData
 * fills the RecyclerView through ContractBindingAdapter.setItems, and its emptyVisibility LiveData
 * sets the visibility of the empty-message TextView. Each query-text change in the SearchView is
 * passed to performSearchFilter. Three things record pending work as bits in mDirtyFlags:
 * setViewModel, invalidateAll and the two LiveData change callbacks. requestRebind then schedules
 * executeBindings, which takes and clears the bits under the lock and updates only the views whose
 * masks match. The two LiveData sources are observed as local fields 0 and 1, which is why the
 * super constructor receives a local field count of 2.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SearchViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.R;
import com.braroto.features.contractselector.presentation.adapter.ContractBindingAdapter;
import com.braroto.features.contractselector.presentation.model.ClientContractVO;
import com.braroto.features.contractselector.presentation.viewmodel.ContractsViewModel;
import com.braroto.generated.callback.OnQueryTextChange;

import java.util.List;

public class FragmentContractsBindingImpl extends FragmentContractsBinding implements OnQueryTextChange.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the overlay view is located by resource id, into slot 4. The other slots hold views
        // that carry binding expressions, which are found through their tags, and the constructor
        // clears those tags afterwards.
        sViewsWithIds.put(R.id.contractsOverlayView, 4);
    }
    // 0x1 availableContracts, 0x2 emptyVisibility, 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final SearchViewBindingAdapter.OnQueryTextChange mCallback10;

    public FragmentContractsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root layout, 1 the empty TextView, 2 the SearchView, 3
        // the RecyclerView and 4 the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentContractsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers assigned when the layout was mapped. The 2 is the
        // number of LiveData fields this binding observes.
        super(bindingComponent, root, 2
            , (SearchView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.beneficiariesSearchView.setTag(null);
        this.contractsEmtpy.setTag(null);
        this.contractsRecyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnQueryTextChange(this, 1);
        // Marks everything dirty so that the first executeBindings pass populates every view and
        // attaches the search listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag. 0x8 is part of every mask that
                // executeBindings tests (0xf, 0xd, 0xe and 0x8), so this bit alone forces a full
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set here has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable. Any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((ContractsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContractsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the bindable viewModel property, then schedules the rebind that
        // re-reads both LiveData fields under bit 0x4.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field ids match those passed to updateLiveDataRegistration: 0 for
                // availableContracts and 1 for emptyVisibility.
                return onChangeViewModelAvailableContracts((LiveData<List<ClientContractVO>>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailableContracts(LiveData<List<ClientContractVO>> ViewModelAvailableContracts, int fieldId) {
        // A fieldId of 0 means the LiveData's whole value changed. Returning true lets the base
        // class schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibility(LiveData<Integer> ViewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing the flags inside one lock means a change that arrives while
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ClientContractVO> viewModelAvailableContractsGetValue = null;
        LiveData<Integer> viewModelEmptyVisibility = null;
        ContractsViewModel viewModel = mViewModel;
        int viewModelEmptyVisibilityGetValueInt = 0;
        LiveData<List<ClientContractVO>> viewModelAvailableContracts = null;
        Integer viewModelEmptyVisibilityGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8 combined. For example, dirty flags of 0x2 (only
            // emptyVisibility changed) give 0x2 & 0xd = 0, so the contract list is neither re-read
            // nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableContracts
                        viewModelAvailableContracts = viewModel.getAvailableContracts();
                    }
                    // This runs even when the LiveData is null. That replaces or drops the
                    // observer left from a previous view model, so a stale LiveData no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelAvailableContracts);

                    if (viewModelAvailableContracts != null) {
                        // read viewModel.availableContracts.getValue()
                        viewModelAvailableContractsGetValue = viewModelAvailableContracts.getValue();
                    }
            }
            // With no view model or no value, safeUnbox turns the null Integer into 0, which
            // equals View.VISIBLE. In that case the empty message is shown.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyVisibility);

                    if (viewModelEmptyVisibility != null) {
                        // read viewModel.emptyVisibility.getValue()
                        viewModelEmptyVisibilityGetValue = viewModelEmptyVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisibility.getValue())
                    viewModelEmptyVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelEmptyVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full invalidation. The callback reads mViewModel
            // each time it fires, so a view model swap needs no re-attachment.
            SearchViewBindingAdapter.setOnQueryTextListener(this.beneficiariesSearchView, null, mCallback10);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.contractsEmtpy.setVisibility(viewModelEmptyVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ContractBindingAdapter.setItems(this.contractsRecyclerView, viewModelAvailableContractsGetValue);
        }
    }
    /**
     * Returns false when there is no view model, otherwise whatever performSearchFilter returns.
     * sourceId is not checked because this binding creates only one query callback, with id 1.
     */
    @Override
    public final boolean _internalCallbackOnQueryTextChange(int sourceId , String query) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.performSearchFilter(query)
        boolean viewModelPerformSearchFilterQuery = false;
        // viewModel
        ContractsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPerformSearchFilterQuery = viewModel.performSearchFilter(query);
        }
        return viewModelPerformSearchFilterQuery;
    }
}

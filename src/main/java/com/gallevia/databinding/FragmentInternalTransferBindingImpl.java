/*
 * Connects the internal transfer screen's views to an InternalTransferViewModel. It reads the view
 * model's LiveData values and its transfer object into views, turns clicks, focus changes and text
 * edits into view model calls, and writes the edited amount, concept and switch state back. Every
 * change (a new view model, a LiveData emission, a property change on the transfer object, a full
 * invalidation) only sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Observers are attached in
 * executeBindings under ids 0 to 11, and onFieldChange maps the same ids back to bits, so the two
 * must stay in step.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt;
import com.gallevia.BR;

/**
 * Implements all four callback listener interfaces, so one object receives every wired event. Each
 * listener instance carries a numeric id that comes back as sourceId and selects the view model
 * call.
 */
public class FragmentInternalTransferBindingImpl extends FragmentInternalTransferBinding implements com.gallevia.generated.callback.AfterTextChanged.Listener, com.gallevia.generated.callback.OnClickListener.Listener, com.gallevia.generated.callback.OnFocusChangeListener.Listener, com.gallevia.generated.callback.OnTextChanged.Listener {

    /**
     * Describes the layout's two include tags so that mapBindings can bind each included
     * item_transferable layout into its own slot of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are located by id instead of by tag, and
     * each is given a fixed slot here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count. It appears again in the mapBindings call of the first
        // constructor, and the second constructor casts indexes within it, so a view added to the
        // layout needs all of these kept consistent.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The include placed inside the container at slot 2 is bound into slot 16.
        sIncludes.setIncludes(2, 
            new String[] {"item_transferable"},
            new int[] {16},
            new int[] {com.gallevia.R.layout.item_transferable});
        // The include inside the container at slot 4 is bound into slot 17. These two entries
        // supply the two ItemTransferableBinding arguments of the super constructor.
        sIncludes.setIncludes(4, 
            new String[] {"item_transferable"},
            new int[] {17},
            new int[] {com.gallevia.R.layout.item_transferable});
        // Each id below maps to the slot index that the second constructor casts. Reusing or
        // skipping an index would hand the parent class the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallevia.R.id.vDestinationEmpty, 14);
        sViewsWithIds.put(com.gallevia.R.id.btnContinue, 15);
        sViewsWithIds.put(com.gallevia.R.id.ivArrowTopToBottom, 18);
        sViewsWithIds.put(com.gallevia.R.id.destinationContainer, 19);
        sViewsWithIds.put(com.gallevia.R.id.ivDestinationCard, 20);
        sViewsWithIds.put(com.gallevia.R.id.vSuperior, 21);
        sViewsWithIds.put(com.gallevia.R.id.ivAmount, 22);
        sViewsWithIds.put(com.gallevia.R.id.tilAmount, 23);
        sViewsWithIds.put(com.gallevia.R.id.ivConcept, 24);
        sViewsWithIds.put(com.gallevia.R.id.ivPeriodicSending, 25);
        sViewsWithIds.put(com.gallevia.R.id.periodicSendingText, 26);
        sViewsWithIds.put(com.gallevia.R.id.asdfasd, 27);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Clickable container at slot 2 that holds the first include. Its click (id 1) calls
     * getSourceTransferable.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Container at slot 4 that holds the second include. Its click (id 2) calls
     * getDestinationTransferable.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * Container at slot 5. Its click (id 3) makes the same getDestinationTransferable call as the
     * container at slot 4.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    // callbacks
    @Nullable
    public final android.view.View.OnFocusChangeListener mCallback6;
    /**
     * Every callback field is built once in the constructor around this binding and a fixed id.
     * The _internalCallback methods switch on that id, so changing an id means changing the
     * matching case as well.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Click on periodicSendingSet, routed as id 9 to showPeriodicSendingLayout.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Text-changed hook for the amount field, installed through onEditTextEmpty. It leads to
     * clearCommissionLayouts on every change.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;
    /**
     * Click on the container at slot 2, routed as id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * After-text hook of the concept field (id 8). It shares checkIfTransferIsReady with id 4.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;
    /**
     * After-text hook of the amount field (id 4).
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    /**
     * Continue button click (id 10), which calls executePreTransfer.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Passed to setInternalCommissionHelper together with the helper text view. When it fires as
     * id 7, it calls showSaveCommissionWebView.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Click on the container at slot 5, routed as id 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Finds every view of the inflated root by tag, by id and through the includes. It fills a
     * 28-slot array, then delegates to the array-based constructor.
     */
    public FragmentInternalTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the parent class. 12 is the number
     * of local observer ids, matching cases 0 to 11 in onFieldChange.
     */
    public FragmentInternalTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[15]
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.Switch) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.gallevia.databinding.ItemTransferableBinding) bindings[17]
            , (com.gallevia.databinding.ItemTransferableBinding) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that mapBindings used to find the views with expressions. Views that
        // were only found by id are not touched here.
        this.cetAmount.setTag(null);
        this.etConcept.setTag(null);
        this.llComission.setTag(null);
        // The root and the three clickable containers have no field in the parent class, so this
        // class keeps them itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pbComission.setTag(null);
        this.periodicSendingSet.setTag(null);
        this.switchPeriodicSending.setTag(null);
        this.tvComission.setTag(null);
        this.tvComissionHelper.setTag(null);
        this.tvDestinationInitials.setTag(null);
        this.tvSourceInitials.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.gallevia.generated.callback.OnFocusChangeListener(this, 6);
        // The listeners are created after every view is assigned and before invalidateAll, so the
        // first binding pass can install them.
        mCallback2 = new com.gallevia.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.gallevia.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.gallevia.generated.callback.OnTextChanged(this, 5);
        mCallback1 = new com.gallevia.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.gallevia.generated.callback.AfterTextChanged(this, 8);
        mCallback4 = new com.gallevia.generated.callback.AfterTextChanged(this, 4);
        mCallback10 = new com.gallevia.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.gallevia.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.gallevia.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first pass. No view shows view model data until
        // that pass runs.
        invalidateAll();
    }

    /**
     * Sets the single bit 0x8000, replacing any others. This works because every update mask in
     * executeBindings includes 0x8000. That bit both re-reads all values and installs listeners
     * and watchers, which no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        vAccountSource.invalidateAll();
        vAccountDestination.invalidateAll();
        // Only schedules the pass. The views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * Returns true while this binding or either included binding still has dirty bits. The lock is
     * held only while reading this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vAccountSource.hasPendingBindings()) {
            return true;
        }
        if (vAccountDestination.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel, cast to InternalTransferViewModel. Any other id returns false and
     * changes nothing, and an object of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x1000, which every read mask in executeBindings
     * includes. The previous view model's LiveData stay observed until the next pass re-registers
     * each id against the new ones.
     */
    @Override
    public void setViewModel(@Nullable com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData only deliver changes to a binding once a lifecycle owner is set. The owner is
     * therefore passed on to both included bindings too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vAccountSource.setLifecycleOwner(lifecycleOwner);
        vAccountDestination.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the id used when that
     * object was registered in executeBindings. Each handler sets its source's bit and returns
     * true, which lets the parent schedule a rebind; returning false leaves the change ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSetPeriodicSending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCommission((androidx.lifecycle.LiveData<com.gallevia.presentation.internaltransfer.model.CommissionVO>) object, fieldId);
            case 2 :
                return onChangeViewModelInternalTransfer((androidx.lifecycle.MutableLiveData<com.gallevia.presentation.internaltransfer.model.InternalTransferVO>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCommissionHelper((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCommissionLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            // Ids 5 and 11 are the two included bindings. Their bits, 0x20 and 0x800, lie outside
            // the 0xf7df mask in executeBindings, so such a change reads nothing from the view
            // model and only reaches the executeBindingsOn calls at the end.
            case 5 :
                return onChangeVAccountDestination((com.gallevia.databinding.ItemTransferableBinding) object, fieldId);
            case 6 :
                return onChangeViewModelShowCommissionLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsTransferReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            // Id 8 is the current InternalTransferVO itself. It is observed as an object
            // separately from the LiveData at id 2.
            case 8 :
                return onChangeViewModelInternalTransferGetValue((com.gallevia.presentation.internaltransfer.model.InternalTransferVO) object, fieldId);
            case 9 :
                return onChangeViewModelPeriodicSendingSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelCommissionHelper((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 11 :
                return onChangeVAccountSource((com.gallevia.databinding.ItemTransferableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts, which is the id a LiveData emission is reported
     * with.
     */
    private boolean onChangeViewModelCanSetPeriodicSending(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSetPeriodicSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommission(androidx.lifecycle.LiveData<com.gallevia.presentation.internaltransfer.model.CommissionVO> ViewModelCommission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides whole-value changes, the property ids source and destination map to the narrower
     * bits 0x2000 and 0x4000. This way only the affected side of the transfer is refreshed.
     */
    private boolean onChangeViewModelInternalTransfer(androidx.lifecycle.MutableLiveData<com.gallevia.presentation.internaltransfer.model.InternalTransferVO> ViewModelInternalTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.source) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.destination) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCommissionHelper(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCommissionHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCommissionLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCommissionLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVAccountDestination(com.gallevia.databinding.ItemTransferableBinding VAccountDestination, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCommissionLayout(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCommissionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTransferReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTransferReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same mapping as the LiveData at id 2, but a whole-object change sets bit 0x100.
     * This is the path by which property notifications from the transfer object reach the views.
     */
    private boolean onChangeViewModelInternalTransferGetValue(com.gallevia.presentation.internaltransfer.model.InternalTransferVO ViewModelInternalTransferGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.source) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.destination) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires, among other times, when the switch's write-back listener sets this LiveData. That
     * re-runs setChecked with the state just taken from the switch.
     */
    private boolean onChangeViewModelPeriodicSendingSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPeriodicSendingSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The commission helper amount drives only the helper text. Its bit 0x400 is tested by the
     * 0x9400 mask alone.
     */
    private boolean onChangeViewModelCommissionHelper(androidx.lifecycle.LiveData<java.lang.Long> ViewModelCommissionHelper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The source include's bit, like the destination's, only matters for hasPendingBindings and
     * the final executeBindingsOn call.
     */
    private boolean onChangeVAccountSource(com.gallevia.databinding.ItemTransferableBinding VAccountSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then works in two phases. First it reads and
     * re-registers each observed source whose mask matches. Then it pushes values into the views
     * whose masks match. Bits set while it runs stay in mDirtyFlags for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a change that arrives mid-pass
            // is not lost. It sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = this.mViewModel;
        // Each local starts at a default (0, null or false) and keeps it when its read block is
        // skipped. The write phase repeats the same masks, so each view receives either the
        // freshly read value or, when the view model or value is null, that default.
        int viewModelIsCommissionLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsCommissionLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSourceHostCoin = null;
        java.lang.Long viewModelCommissionCentsAmount = null;
        boolean viewModelCanSetPeriodicSendingGetValueUnboxViewModelCanSetPeriodicSendingSafeUnboxViewModelCanSetPeriodicSendingGetValue = false;
        int viewModelShowCommissionLayoutViewVISIBLEViewGONE = 0;
        com.gallevia.presentation.common.model.TransferableVO viewModelInternalTransferSource = null;
        com.gallevia.presentation.internaltransfer.model.InternalTransferVO viewModelInternalTransferGetValue = null;
        com.gallevia.presentation.internaltransfer.model.CommissionVO viewModelCommissionGetValue = null;
        java.lang.String viewModelCommissionHostCoin = null;
        java.lang.Long viewModelInternalTransferCentsAmount = null;
        boolean viewModelShowCommissionHelperSafeUnboxViewModelShowCommissionHelperGetValue = false;
        int viewModelShowCommissionHelperViewVISIBLEViewGONE = 0;
        boolean viewModelIsTransferReadySafeUnboxViewModelIsTransferReadyGetValue = false;
        com.gallevia.presentation.common.model.TransferableVO viewModelInternalTransferDestination = null;
        int vAccountDestinationRootViewVISIBLEViewGONE = 0;
        java.lang.String viewModelConcept = null;
        boolean viewModelPeriodicSendingSwitchSafeUnboxViewModelPeriodicSendingSwitchGetValue = false;
        int vDestinationEmptyViewGONEViewVISIBLE = 0;
        java.lang.Long viewModelCommissionHelperGetValue = null;

        // 0xf7df is every bit from 0x1 to 0x8000 except 0x20 and 0x800, the two included bindings.
        // When only those are dirty, the view model is not touched at all.
        if ((dirtyFlags & 0xf7dfL) != 0) {
            // Each block mask joins its own bit with 0x1000 (new view model) and 0x8000 (full
            // invalidation). Here 0x9001 = 0x8000 | 0x1000 | 0x1, for canSetPeriodicSending.
            if ((dirtyFlags & 0x9001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSetPeriodicSending = null;
                if (viewModel != null) {
                    // read viewModel.canSetPeriodicSending
                    viewModelCanSetPeriodicSending = viewModel.getCanSetPeriodicSending();
                }
                // Re-registering under the same id moves the observer to the current LiveData, and
                // a null LiveData ends observation. The id must match case 0 of onFieldChange.
                updateLiveDataRegistration(0, viewModelCanSetPeriodicSending);

                // read viewModel.canSetPeriodicSending.getValue()
                java.lang.Boolean viewModelCanSetPeriodicSendingGetValue = viewModelCanSetPeriodicSending != null ? viewModelCanSetPeriodicSending.getValue() : null;

                // read safeUnbox(viewModel.canSetPeriodicSending.getValue())
                viewModelCanSetPeriodicSendingGetValueUnboxViewModelCanSetPeriodicSendingSafeUnboxViewModelCanSetPeriodicSendingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSetPeriodicSendingGetValue);
            }
            // 0x9002 adds the commission bit 0x2 to the shared bits.
            if ((dirtyFlags & 0x9002L) != 0) {
                androidx.lifecycle.LiveData<com.gallevia.presentation.internaltransfer.model.CommissionVO> viewModelCommission = null;
                if (viewModel != null) {
                    // read viewModel.commission
                    viewModelCommission = viewModel.getCommission();
                }
                // Id 1 pairs with onChangeViewModelCommission, which sets bit 0x2.
                updateLiveDataRegistration(1, viewModelCommission);

                // read viewModel.commission.getValue()
                viewModelCommissionGetValue = viewModelCommission != null ? viewModelCommission.getValue() : null;

                // With no commission value, both host coin and cents stay null and are still
                // passed to setCurrency below.
                if(viewModelCommissionGetValue != null) {
                    // read viewModel.commission.getValue().hostCoin
                    viewModelCommissionHostCoin = viewModelCommissionGetValue.getHostCoin();
                    // read viewModel.commission.getValue().centsAmount
                    viewModelCommissionCentsAmount = viewModelCommissionGetValue.getCentsAmount();
                }
            }
            // 0xf104 covers the LiveData (0x4), the transfer object (0x100), the source and
            // destination properties (0x2000, 0x4000) and the shared bits. The nested masks then
            // split the work by side.
            if ((dirtyFlags & 0xf104L) != 0) {
                androidx.lifecycle.LiveData<com.gallevia.presentation.internaltransfer.model.InternalTransferVO> viewModelInternalTransfer = null;
                if (viewModel != null) {
                    // read viewModel.internalTransfer
                    viewModelInternalTransfer = viewModel.getInternalTransfer();
                }
                // Id 2 pairs with onChangeViewModelInternalTransfer.
                updateLiveDataRegistration(2, viewModelInternalTransfer);

                // read viewModel.internalTransfer.getValue()
                viewModelInternalTransferGetValue = viewModelInternalTransfer != null ? viewModelInternalTransfer.getValue() : null;
                // The value object is observed on its own under id 8, so its property
                // notifications reach onChangeViewModelInternalTransferGetValue. A new value here
                // replaces the previous object's registration.
                updateRegistration(8, viewModelInternalTransferGetValue);

                // 0xd104 leaves out 0x2000, so a source-only change skips this destination branch.
                if((dirtyFlags & 0xd104L) != 0) {
                    // read viewModel.internalTransfer.getValue().destination
                    viewModelInternalTransferDestination = viewModelInternalTransferGetValue != null ? viewModelInternalTransferGetValue.getDestination() : null;

                    // read (viewModel.internalTransfer.getValue().destination) != (null)
                    boolean viewModelInternalTransferDestinationJavaLangObjectNull = (viewModelInternalTransferDestination) != (null);
                    if(viewModelInternalTransferDestinationJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }

                    // A present destination shows the included destination item and hides the
                    // vDestinationEmpty placeholder. A null one, including when the view model or
                    // transfer is null, does the reverse, so exactly one of the two is visible.
                    vAccountDestinationRootViewVISIBLEViewGONE = ((viewModelInternalTransferDestinationJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    vDestinationEmptyViewGONEViewVISIBLE = ((viewModelInternalTransferDestinationJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xb104 leaves out 0x4000, so a destination-only change does not re-read the
                // source.
                if((dirtyFlags & 0xb104L) != 0) {
                    if(viewModelInternalTransferGetValue != null) {
                        // read viewModel.internalTransfer.getValue().source
                        viewModelInternalTransferSource = viewModelInternalTransferGetValue.getSource();
                    }
                    // A null source leaves the host coin null, and that null reaches
                    // setCurrencySymbol.
                    if(viewModelInternalTransferSource != null) {
                        // read viewModel.internalTransfer.getValue().source.hostCoin
                        viewModelSourceHostCoin = viewModelInternalTransferSource.getHostCoin();
                    }
                }
                // 0x9104 has neither side bit. Concept and amount are re-read for whole-object,
                // view model or full changes, but not for a source or destination notification
                // alone.
                if((dirtyFlags & 0x9104L) != 0) {
                    if(viewModelInternalTransferGetValue != null) {
                        // read viewModel.internalTransfer.getValue().concept
                        viewModelConcept = viewModelInternalTransferGetValue.getConcept();
                        // read viewModel.internalTransfer.getValue().centsAmount
                        viewModelInternalTransferCentsAmount = viewModelInternalTransferGetValue.getCentsAmount();
                    }
                }
            }
            // 0x9008 adds bit 0x8. A null or unset value unboxes to false and hides the helper
            // text.
            if ((dirtyFlags & 0x9008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCommissionHelper = null;
                if (viewModel != null) {
                    // read viewModel.showCommissionHelper
                    viewModelShowCommissionHelper = viewModel.getShowCommissionHelper();
                }
                updateLiveDataRegistration(3, viewModelShowCommissionHelper);

                // read viewModel.showCommissionHelper.getValue()
                java.lang.Boolean viewModelShowCommissionHelperGetValue = viewModelShowCommissionHelper != null ? viewModelShowCommissionHelper.getValue() : null;

                // read safeUnbox(viewModel.showCommissionHelper.getValue())
                viewModelShowCommissionHelperSafeUnboxViewModelShowCommissionHelperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCommissionHelperGetValue);
                if(viewModelShowCommissionHelperSafeUnboxViewModelShowCommissionHelperGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                viewModelShowCommissionHelperViewVISIBLEViewGONE = ((viewModelShowCommissionHelperSafeUnboxViewModelShowCommissionHelperGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x9010 adds bit 0x10 for the commission loading state.
            if ((dirtyFlags & 0x9010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCommissionLoading = null;
                if (viewModel != null) {
                    // read viewModel.isCommissionLoading
                    viewModelIsCommissionLoading = viewModel.isCommissionLoading();
                }
                updateLiveDataRegistration(4, viewModelIsCommissionLoading);

                // read viewModel.isCommissionLoading.getValue()
                java.lang.Boolean viewModelIsCommissionLoadingGetValue = viewModelIsCommissionLoading != null ? viewModelIsCommissionLoading.getValue() : null;

                // read safeUnbox(viewModel.isCommissionLoading.getValue())
                boolean viewModelIsCommissionLoadingSafeUnboxViewModelIsCommissionLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCommissionLoadingGetValue);
                if(viewModelIsCommissionLoadingSafeUnboxViewModelIsCommissionLoadingGetValue) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }

                // While loading, pbComission is shown and tvComission hidden; otherwise the
                // reverse. Null counts as not loading.
                viewModelIsCommissionLoadingViewGONEViewVISIBLE = ((viewModelIsCommissionLoadingSafeUnboxViewModelIsCommissionLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelIsCommissionLoadingViewVISIBLEViewGONE = ((viewModelIsCommissionLoadingSafeUnboxViewModelIsCommissionLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x9040 adds bit 0x40. Null hides the commission layout.
            if ((dirtyFlags & 0x9040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCommissionLayout = null;
                if (viewModel != null) {
                    // read viewModel.showCommissionLayout
                    viewModelShowCommissionLayout = viewModel.getShowCommissionLayout();
                }
                updateLiveDataRegistration(6, viewModelShowCommissionLayout);

                // read viewModel.showCommissionLayout.getValue()
                java.lang.Boolean viewModelShowCommissionLayoutGetValue = viewModelShowCommissionLayout != null ? viewModelShowCommissionLayout.getValue() : null;

                // read safeUnbox(viewModel.showCommissionLayout.getValue())
                boolean viewModelShowCommissionLayoutSafeUnboxViewModelShowCommissionLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCommissionLayoutGetValue);
                if(viewModelShowCommissionLayoutSafeUnboxViewModelShowCommissionLayoutGetValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }

                viewModelShowCommissionLayoutViewVISIBLEViewGONE = ((viewModelShowCommissionLayoutSafeUnboxViewModelShowCommissionLayoutGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isTransferReady decides only whether the continue button is enabled. Null counts as
            // not ready.
            if ((dirtyFlags & 0x9080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTransferReady = null;
                if (viewModel != null) {
                    // read viewModel.isTransferReady
                    viewModelIsTransferReady = viewModel.isTransferReady();
                }
                updateLiveDataRegistration(7, viewModelIsTransferReady);

                // read viewModel.isTransferReady.getValue()
                java.lang.Boolean viewModelIsTransferReadyGetValue = viewModelIsTransferReady != null ? viewModelIsTransferReady.getValue() : null;

                // read safeUnbox(viewModel.isTransferReady.getValue())
                viewModelIsTransferReadySafeUnboxViewModelIsTransferReadyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTransferReadyGetValue);
            }
            // 0x9200 adds bit 0x200 for the switch state. Null unboxes to unchecked.
            if ((dirtyFlags & 0x9200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPeriodicSendingSwitch = null;
                if (viewModel != null) {
                    // read viewModel.periodicSendingSwitch
                    viewModelPeriodicSendingSwitch = viewModel.getPeriodicSendingSwitch();
                }
                updateLiveDataRegistration(9, viewModelPeriodicSendingSwitch);

                // read viewModel.periodicSendingSwitch.getValue()
                java.lang.Boolean viewModelPeriodicSendingSwitchGetValue = viewModelPeriodicSendingSwitch != null ? viewModelPeriodicSendingSwitch.getValue() : null;

                // read safeUnbox(viewModel.periodicSendingSwitch.getValue())
                viewModelPeriodicSendingSwitchSafeUnboxViewModelPeriodicSendingSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPeriodicSendingSwitchGetValue);
            }
            // The helper amount stays boxed, so a null reaches setInternalCommissionHelper
            // unchanged.
            if ((dirtyFlags & 0x9400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> viewModelCommissionHelper = null;
                if (viewModel != null) {
                    // read viewModel.commissionHelper
                    viewModelCommissionHelper = viewModel.getCommissionHelper();
                }
                updateLiveDataRegistration(10, viewModelCommissionHelper);

                // read viewModel.commissionHelper.getValue()
                viewModelCommissionHelperGetValue = viewModelCommissionHelper != null ? viewModelCommissionHelper.getValue() : null;
            }
        }
        // Second phase: each block repeats the mask of the read block that filled its locals.
        if ((dirtyFlags & 0x9080L) != 0) {
            this.btnContinue.setEnabled(viewModelIsTransferReadySafeUnboxViewModelIsTransferReadyGetValue);
        }
        // Listeners and text watchers are installed only on bit 0x8000, which means on the first
        // pass and after invalidateAll. A new view model reuses them, because every callback reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnContinue.setOnClickListener(mCallback10);
            // Ties the amount widget's value changes to cetAmountmodelActionValueAttrChanged,
            // which writes the cents amount back to the transfer.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.cetAmount, cetAmountmodelActionValueAttrChanged);
            // The amount field's text-changed hook (id 5) is installed through a screen-specific
            // adapter rather than setTextWatcher.
            com.gallevia.presentation.internaltransfer.adapter.InternalTransferBindingAdapters.onEditTextEmpty(this.cetAmount, mCallback5);
            // Swaps ivAmount between the normal and focused amount drawables as the field gains or
            // loses focus. It also forwards focus changes to callback 6, which calls
            // checkCommission(false).
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.cetAmount, this.ivAmount, getDrawableFromResource(this.cetAmount, com.gallevia.R.drawable.ic_amount), getDrawableFromResource(this.cetAmount, com.gallevia.R.drawable.ic_amount_focus), mCallback6);
            // Only the after-text slot is filled, so every amount edit ends in
            // checkIfTransferIsReady.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetAmount, null, null, mCallback4, null);
            // The concept field gets the same icon swap, with no extra focus listener.
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etConcept, this.ivConcept, getDrawableFromResource(this.etConcept, com.gallevia.R.drawable.ic_concept), getDrawableFromResource(this.etConcept, com.gallevia.R.drawable.ic_concept_focus), (android.view.View.OnFocusChangeListener) null);
            // The concept field gets both the after-text callback (id 8) and the inverse listener
            // that writes the concept back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConcept, null, null, mCallback8, etConceptandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.periodicSendingSet.setOnClickListener(mCallback9);
            // Only the inverse listener is passed. A user toggle writes into
            // periodicSendingSwitch, and no other checked-change handler runs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchPeriodicSending, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchPeriodicSendingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xb104L) != 0) {
                // The source's host coin becomes the amount field's currency symbol, so switching
                // the source account re-labels the amount.
                this.cetAmount.setCurrencySymbol(viewModelSourceHostCoin);
                com.gallevia.presentation.internaltransfer.adapter.InternalTransferBindingAdapters.sourceInitials(this.tvSourceInitials, viewModelInternalTransferSource);
                this.vAccountSource.setTransferable(viewModelInternalTransferSource);
        }
        if ((dirtyFlags & 0x9104L) != 0) {
            // Pushes the transfer's cents amount, which may be null, into the amount widget.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.cetAmount, viewModelInternalTransferCentsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConcept, viewModelConcept);
        }
        if ((dirtyFlags & 0x9040L) != 0) {
            this.llComission.setVisibility(viewModelShowCommissionLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9010L) != 0) {
            this.pbComission.setVisibility(viewModelIsCommissionLoadingViewVISIBLEViewGONE);
            this.tvComission.setVisibility(viewModelIsCommissionLoadingViewGONEViewVISIBLE);
        }
        // The switch can be toggled only while canSetPeriodicSending is true. Null disables it.
        if ((dirtyFlags & 0x9001L) != 0) {
            this.switchPeriodicSending.setEnabled(viewModelCanSetPeriodicSendingGetValueUnboxViewModelCanSetPeriodicSendingSafeUnboxViewModelCanSetPeriodicSendingGetValue);
        }
        if ((dirtyFlags & 0x9200L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPeriodicSending, viewModelPeriodicSendingSwitchSafeUnboxViewModelPeriodicSendingSwitchGetValue);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            // Shows the commission cents in the commission's host coin. Both values may be null
            // when no commission is set.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvComission, viewModelCommissionCentsAmount, viewModelCommissionHostCoin);
        }
        if ((dirtyFlags & 0x9008L) != 0) {
            this.tvComissionHelper.setVisibility(viewModelShowCommissionHelperViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9400L) != 0) {
            // Sets the helper text from the helper amount and passes callback 7 for its tap
            // action.
            com.gallevia.presentation.internaltransfer.adapter.InternalTransferBindingAdapters.setInternalCommissionHelper(this.tvComissionHelper, viewModelCommissionHelperGetValue, mCallback7);
        }
        // All four destination views are updated together because they all derive from the same
        // destination value.
        if ((dirtyFlags & 0xd104L) != 0) {
                com.gallevia.presentation.internaltransfer.adapter.InternalTransferBindingAdapters.destinationInitials(this.tvDestinationInitials, viewModelInternalTransferDestination);
                this.vAccountDestination.getRoot().setVisibility(vAccountDestinationRootViewVISIBLEViewGONE);
                this.vAccountDestination.setTransferable(viewModelInternalTransferDestination);
                this.vDestinationEmpty.setVisibility(vDestinationEmptyViewGONEViewVISIBLE);
        }
        // The included bindings are executed last, so they apply the transferables set on them
        // earlier in this pass.
        executeBindingsOn(vAccountSource);
        executeBindingsOn(vAccountDestination);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = this.mViewModel;
        // Dispatches by the id given to each click listener. Ids 4, 5, 6 and 8 belong to other
        // listener types and match no case here. Each call is skipped while no view model is set,
        // and the results of the get calls are discarded.
        switch (sourceId) {
            case 1: {
                // viewModel.getSourceTransferable()
                if (viewModel != null) {
                    viewModel.getSourceTransferable();
                }
                break;
            }
            // Cases 2 and 3 both call getDestinationTransferable, for the containers at slots 4
            // and 5.
            case 2: {
                // viewModel.getDestinationTransferable()
                if (viewModel != null) {
                    viewModel.getDestinationTransferable();
                }
                break;
            }
            case 3: {
                // viewModel.getDestinationTransferable()
                if (viewModel != null) {
                    viewModel.getDestinationTransferable();
                }
                break;
            }
            // Reached from the commission helper text through setInternalCommissionHelper.
            case 7: {
                // viewModel.showSaveCommissionWebView()
                if (viewModel != null) {
                    viewModel.showSaveCommissionWebView();
                }
                break;
            }
            case 9: {
                // viewModel.showPeriodicSendingLayout()
                if (viewModel != null) {
                    viewModel.showPeriodicSendingLayout();
                }
                break;
            }
            // Continue button. Its enabled state follows isTransferReady.
            case 10: {
                // viewModel.executePreTransfer()
                if (viewModel != null) {
                    viewModel.executePreTransfer();
                }
                break;
            }
        }
    }
    /**
     * Ignores sourceId and the focus flag. Only callback 6 leads here, and it calls
     * checkCommission(false) both when the amount field gains focus and when it loses it.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel.checkCommission(false)
        // viewModel
        com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.checkCommission(false);
        }
    }
    /**
     * Reacts only to ids 4 and 8, the amount and concept fields. An edit to either rechecks
     * whether the transfer is ready, and nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel.checkIfTransferIsReady()
        // viewModel
        com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((sourceId == 4 || sourceId == 8) && viewModelJavaLangObjectNull) {
            viewModel.checkIfTransferIsReady();
        }
    }
    /**
     * Ignores its arguments. Only callback 5 on the amount field leads here, so every text change
     * there clears the commission layouts.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel.clearCommissionLayouts()
        // viewModel
        com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearCommissionLayouts();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads the amount widget's current value and stores it on the current transfer object in
     * place. Because it does not call setValue on the LiveData, the LiveData does not emit; a view
     * refresh depends on the object's own notifications under id 8. Nothing is written while the
     * view model, the LiveData or its value is null.
     */
    public InverseBindingListener cetAmountmodelActionValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.internalTransfer.getValue().centsAmount
            //         is viewModel.internalTransfer.getValue().setCentsAmount(value)
            java.lang.Long passedValue = CurrencyEditTextKt.getModelActionValue(cetAmount);
            // viewModel
            com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = FragmentInternalTransferBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.internalTransfer
            androidx.lifecycle.LiveData<com.gallevia.presentation.internaltransfer.model.InternalTransferVO> viewModelInternalTransfer = null;
            // viewModel.internalTransfer.getValue()
            com.gallevia.presentation.internaltransfer.model.InternalTransferVO viewModelInternalTransferGetValue = null;
            // viewModel.internalTransfer != null
            boolean viewModelInternalTransferJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInternalTransfer = viewModel.getInternalTransfer();

                viewModelInternalTransferJavaLangObjectNull = (viewModelInternalTransfer) != (null);
                if (viewModelInternalTransferJavaLangObjectNull) {
                    viewModelInternalTransferGetValue = viewModelInternalTransfer.getValue();

                    if (viewModelInternalTransferGetValue != null) {
                        viewModelInternalTransferGetValue.setCentsAmount(passedValue);
                    }
                }
            }
        }
    };
    /**
     * Does the same write-back for the concept text. The current text string is stored through
     * setConcept, and the write is skipped when any link in the chain is null.
     */
    public InverseBindingListener etConceptandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.internalTransfer.getValue().concept
            //         is viewModel.internalTransfer.getValue().setConcept(value)
            java.lang.String passedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConcept);
            // viewModel
            com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = FragmentInternalTransferBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.internalTransfer
            androidx.lifecycle.LiveData<com.gallevia.presentation.internaltransfer.model.InternalTransferVO> viewModelInternalTransfer = null;
            // viewModel.internalTransfer.getValue()
            com.gallevia.presentation.internaltransfer.model.InternalTransferVO viewModelInternalTransferGetValue = null;
            // viewModel.internalTransfer != null
            boolean viewModelInternalTransferJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInternalTransfer = viewModel.getInternalTransfer();

                viewModelInternalTransferJavaLangObjectNull = (viewModelInternalTransfer) != (null);
                if (viewModelInternalTransferJavaLangObjectNull) {
                    viewModelInternalTransferGetValue = viewModelInternalTransfer.getValue();

                    if (viewModelInternalTransferGetValue != null) {
                        viewModelInternalTransferGetValue.setConcept(passedValue);
                    }
                }
            }
        }
    };
    /**
     * Copies the switch's checked state into periodicSendingSwitch with setValue, which must run
     * on the main thread. The resulting emission marks bit 0x200 and applies that same state to
     * the switch again.
     */
    public InverseBindingListener switchPeriodicSendingandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.periodicSendingSwitch.getValue()
            //         is viewModel.periodicSendingSwitch.setValue(value)
            boolean localSwitchPeriodicSendingIsChecked = switchPeriodicSending.isChecked();
            // viewModel
            com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel viewModel = FragmentInternalTransferBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.periodicSendingSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPeriodicSendingSwitch = null;
            // viewModel.periodicSendingSwitch != null
            boolean viewModelPeriodicSendingSwitchJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPeriodicSendingSwitch = viewModel.getPeriodicSendingSwitch();

                viewModelPeriodicSendingSwitchJavaLangObjectNull = (viewModelPeriodicSendingSwitch) != (null);
                if (viewModelPeriodicSendingSwitchJavaLangObjectNull) {
                    viewModelPeriodicSendingSwitch.setValue(((boolean) localSwitchPeriodicSendingIsChecked));
                }
            }
        }
    };

}

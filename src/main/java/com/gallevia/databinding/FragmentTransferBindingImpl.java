/*
 * Binds the transfer form layout to a TransferViewModel. executeBindings pushes LiveData values
 * and TransferFormVO fields into the views. Inverse listeners copy user edits back into the form
 * object and into two MutableLiveData flags, and numbered click, focus and after-text callbacks
 * send widget events to view-model methods. All state flows through the single mDirtyFlags bit
 * mask: setViewModel, invalidateAll and the onChange handlers OR bits into it under the object
 * lock, and executeBindings takes a snapshot, clears it, and then recomputes and applies only the
 * groups whose bits are set. The included item_transferable_selector binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallevia.BR;

/**
 * Concrete binding for the transfer screen, and also the receiver of its own callback wrappers.
 * The three Listener interfaces let every click, focus and after-text wrapper created in the
 * constructor call back into the _internalCallback methods below with a numeric source id, so a
 * single switch per event type decides which view-model method runs.
 */
public class FragmentTransferBindingImpl extends FragmentTransferBinding implements com.gallevia.generated.callback.AfterTextChanged.Listener, com.gallevia.generated.callback.OnFocusChangeListener.Listener, com.gallevia.generated.callback.OnClickListener.Listener {

    /**
     * Layout-include table sized for 61 bound slots, the same count mapBindings uses, so slot
     * indexes 0 to 60 are valid in the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers for views that mapBindings must find by id rather than by
     * binding tag; slots 29 and 31 to 60 are filled this way.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        // Declares that the view in slot 4 (mboundView4) hosts one include of
        // item_transferable_selector whose binding lands in slot 30; that slot is cast to
        // ItemTransferableSelectorBinding and becomes vTransferibleSourceSelector in the base
        // constructor call.
        sIncludes.setIncludes(4, 
            new String[] {"item_transferable_selector"},
            new int[] {30},
            new int[] {com.gallevia.R.layout.item_transferable_selector});
        sViewsWithIds = new android.util.SparseIntArray();
        // btnContinue is located through this id map in slot 29 and passed to the base class as a
        // plain View, so the enabled state and click listener set in executeBindings work on
        // whatever widget type the layout uses there.
        sViewsWithIds.put(com.gallevia.R.id.btnContinue, 29);
        sViewsWithIds.put(com.gallevia.R.id.switchFormTabs, 31);
        sViewsWithIds.put(com.gallevia.R.id.svTransfers, 32);
        sViewsWithIds.put(com.gallevia.R.id.ivArrow, 33);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferAccountNumber, 34);
        sViewsWithIds.put(com.gallevia.R.id.ly_beficiario_notification_container, 35);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferAmount, 36);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferAmount, 37);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferBicSwift, 38);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferBicSwift, 39);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferBeneficiary, 40);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferBeneficiary, 41);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferBeneficiaryId, 42);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferBeneficiaryId, 43);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferBeneficiaryAddress, 44);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferBeneficiaryAddress, 45);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferBeneficiaryPlace, 46);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferBeneficiaryPlace, 47);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferConcept, 48);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferConcept, 49);
        sViewsWithIds.put(com.gallevia.R.id.ivTransferBeneficiaryOtherName, 50);
        sViewsWithIds.put(com.gallevia.R.id.tilTransferBeneficiaryOtherName, 51);
        sViewsWithIds.put(com.gallevia.R.id.shippingCostLabel, 52);
        sViewsWithIds.put(com.gallevia.R.id.ivPeriodicSending, 53);
        sViewsWithIds.put(com.gallevia.R.id.periodicSendingText, 54);
        sViewsWithIds.put(com.gallevia.R.id.payerNameLabel, 55);
        sViewsWithIds.put(com.gallevia.R.id.payerName, 56);
        sViewsWithIds.put(com.gallevia.R.id.payerProgressIndicator, 57);
        sViewsWithIds.put(com.gallevia.R.id.payerSelectArrow, 58);
        sViewsWithIds.put(com.gallevia.R.id.ivReceipt, 59);
        sViewsWithIds.put(com.gallevia.R.id.needReceiptText, 60);
    }
    /**
     * Bit mask of pending work: 0x1 to 0x800 mark the twelve observed fields (local ids 0 to 11),
     * 0x1000 a new view model, 0x2000 a BR.from change on the form, 0x4000 a full invalidation.
     * The starting value -1 is replaced by 0x4000 when the constructor calls invalidateAll, before
     * any binding pass can read it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Views with binding expressions but no public field in the base class; they are held here so
     * executeBindings can reach them without looking them up again.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * mboundView10, 13, 15, 17 and 20 are the extended-form rows; executeBindings gives all five
     * the same VISIBLE or GONE value derived from showExtended.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.RelativeLayout mboundView13;
    @NonNull
    public final android.widget.RelativeLayout mboundView15;
    @NonNull
    public final android.widget.RelativeLayout mboundView17;
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    /**
     * Container of the included source-selector layout; a click on it is routed through source id
     * 3 to getSourceTransferable, the same as the two account-source images.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnFocusChangeListener mCallback16;
    /**
     * Source id 4: after-text callback on the account number field that makes the view model
     * recheck readiness with transferIsReady.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback14;
    /**
     * Source id 1: click on the source account circle, mapped to getSourceTransferable.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback19;
    /**
     * Source id 13: click on the payer list container. It is attached through
     * ViewBindingAdapter.setOnClick together with the isPayerClickable flag, so it only fires
     * while that flag is true.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 14: click on btnContinue, mapped to executePreTransfer; the button's enabled state
     * follows isTransferReady.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    /**
     * Source id 7: click on the currency button, mapped to onShowCurrencyList.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    /**
     * Source id 8: after-text callback on the BIC/SWIFT field. Unlike the other text callbacks it
     * calls getPayerList instead of transferIsReady.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback18;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 61-slot array using the
     * binding tags, the include table and the id table, then hands the array to the main
     * constructor.
     */
    public FragmentTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Casts array slots to the typed view fields expected by the base class; the cast order must
     * match that constructor's parameter order. The 12 is the number of observable local fields,
     * matching ids 0 to 11 handled in onFieldChange.
     */
    public FragmentTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[29]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Button) bindings[9]
            , (com.elroro.coreui.widgets.iban.IbanEditText) bindings[6]
            , (com.elroro.coreui.widgets.currencyedittext.CurrencyEditText) bindings[7]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[12]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[16]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[14]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[21]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[18]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[11]
            , (com.elroro.coreui.widgets.clearableedittext.ClearableEditText) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ProgressBar) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ScrollView) bindings[32]
            , (com.google.android.material.tabs.TabLayout) bindings[31]
            , (android.widget.Switch) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.gallevia.databinding.ItemTransferableSelectorBinding) bindings[30]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // tag of their own after binding setup.
        this.beneficiaryNotice.setTag(null);
        this.checkReceipt.setTag(null);
        this.currencyButton.setTag(null);
        this.etTransferAccountNumber.setTag(null);
        this.etTransferAmount.setTag(null);
        this.etTransferBeneficiary.setTag(null);
        this.etTransferBeneficiaryAddress.setTag(null);
        this.etTransferBeneficiaryId.setTag(null);
        this.etTransferBeneficiaryOtherName.setTag(null);
        this.etTransferBeneficiaryPlace.setTag(null);
        this.etTransferBicSwift.setTag(null);
        this.etTransferConcept.setTag(null);
        this.ivAccountDestinationCircle.setTag(null);
        this.ivAccountSourceCircle.setTag(null);
        this.ivAccountSourceLogo.setTag(null);
        this.llBeneficiary.setTag(null);
        // Views that have expressions but no base-class field are read from their slots here and
        // lose their tags in the same way.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.payerListContainer.setTag(null);
        this.periodicSendingSet.setTag(null);
        this.shippingCostContainer.setTag(null);
        this.switchPeriodicSending.setTag(null);
        this.tvTransferComission.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.gallevia.generated.callback.AfterTextChanged(this, 5);
        // Each wrapper stores this binding and a source id from 1 to 14; when the widget event
        // fires it calls the matching _internalCallback method, whose switch selects the action.
        // The wrappers are only attached to views in the first executeBindings pass, under bit
        // 0x4000.
        mCallback16 = new com.gallevia.generated.callback.OnFocusChangeListener(this, 6);
        mCallback13 = new com.gallevia.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.gallevia.generated.callback.AfterTextChanged(this, 4);
        mCallback23 = new com.gallevia.generated.callback.OnClickListener(this, 13);
        mCallback11 = new com.gallevia.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.gallevia.generated.callback.AfterTextChanged(this, 9);
        mCallback12 = new com.gallevia.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.gallevia.generated.callback.OnClickListener(this, 14);
        mCallback17 = new com.gallevia.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.gallevia.generated.callback.OnClickListener(this, 11);
        mCallback20 = new com.gallevia.generated.callback.AfterTextChanged(this, 10);
        mCallback22 = new com.gallevia.generated.callback.OnClickListener(this, 12);
        mCallback18 = new com.gallevia.generated.callback.AfterTextChanged(this, 8);
        // Called last so every final field, including the callback wrappers and inverse listeners,
        // is assigned before the first binding pass can run.
        invalidateAll();
    }

    /**
     * Forces a full rebind: every block in executeBindings tests a mask that includes 0x4000, so
     * the next pass rereads all view-model values and attaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; any partial bits still pending are absorbed,
                // because 0x4000 already selects every block.
                mDirtyFlags = 0x4000L;
        }
        // The included selector binding keeps its own dirty state, so it has to be invalidated
        // separately or it would keep its old values.
        vTransferibleSourceSelector.invalidateAll();
        // Schedules a pass of executeBindings instead of running one now, so several invalidations
        // before the next frame merge into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's mask or the included selector binding still
     * has something to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vTransferibleSourceSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by code that only knows a variable id. Only BR.viewModel is accepted;
     * any other id leaves the binding unchanged and returns false so the caller can tell the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of a different type is passed under
            // the viewModel id.
            setViewModel((com.gallevia.presentation.transfer.viewmodel.TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks 0x1000. Every read block in executeBindings includes that
     * bit, so all LiveData registrations are moved to the new model's LiveData objects on the next
     * pass. Passing null is allowed: every read then yields null, which safeUnbox turns into false
     * or 0, hiding the extended rows and disabling btnContinue.
     */
    @Override
    public void setViewModel(@Nullable com.gallevia.presentation.transfer.viewmodel.TransferViewModel ViewModel) {
        // Stored before the flag is set so that a pass triggered by the flag already sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Informs observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData observation in a binding depends on a lifecycle owner, so without this call the
     * LiveData-backed views stay at the values of the last pass. The owner is also forwarded to
     * the included selector so its LiveData expressions are observed too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vTransferibleSourceSelector.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Entry point for change notifications from registered observables and LiveData. The
     * localFieldId is the index passed to updateLiveDataRegistration or updateRegistration in
     * executeBindings. Returning true tells the base class to schedule a rebind; unknown ids
     * return false and cause nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 11 must stay aligned with the registration indexes in executeBindings and with
        // the 12 passed to the base constructor; a mismatch would set the wrong dirty bit or drop
        // the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidIBAN((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBankIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNoticeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowExtended((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsTransferReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPeriodicSendingSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTransferFormVOGetValue((com.gallevia.presentation.transfer.model.TransferFormVO) object, fieldId);
            case 7 :
                return onChangeViewModelIsPayerClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCanSetPeriodicSending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVTransferibleSourceSelector((com.gallevia.databinding.ItemTransferableSelectorBinding) object, fieldId);
            case 10 :
                return onChangeViewModelTransferFormVO((androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO>) object, fieldId);
            case 11 :
                return onChangeViewModelShowCommissionText((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData notifications always arrive with BR._all, so each single-bit handler like this one
     * only needs that case. For example, validIBAN emitting sets bit 0x1, and the next pass runs
     * the 0x5001 blocks to reread and apply it.
     */
    private boolean onChangeViewModelValidIBAN(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelValidIBAN, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBankIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoticeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowExtended(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowExtended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTransferReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTransferReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodicSendingSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPeriodicSendingSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The form object is itself observed (local id 6). A whole-object change sets 0x40, which
     * refreshes every form field. A change of only its "from" property sets 0x2000, which falls
     * inside 0x7440 but outside 0x5440, so only the currency views and the source selector are
     * updated.
     */
    private boolean onChangeViewModelTransferFormVOGetValue(com.gallevia.presentation.transfer.model.TransferFormVO ViewModelTransferFormVOGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.from) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPayerClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPayerClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSetPeriodicSending(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSetPeriodicSending, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is left out of the 0x7dff mask in executeBindings, so a change in the included
     * binding alone recomputes nothing here and only reaches executeBindingsOn at the end of the
     * pass.
     */
    private boolean onChangeVTransferibleSourceSelector(com.gallevia.databinding.ItemTransferableSelectorBinding vTransferibleSourceSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData holding the form (local id 10) sets 0x400 when it emits a new object; a BR.from
     * notification through this path sets the same 0x2000 bit as the form object path.
     */
    private boolean onChangeViewModelTransferFormVO(androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> ViewModelTransferFormVO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.from) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800, which selects the commission-text read block and the tvTransferComission update.
     */
    private boolean onChangeViewModelShowCommissionText(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> ViewModelShowCommissionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads the view-model values for every dirty
     * group into locals and updates the observer registrations; then, after "batch finished", it
     * writes the locals into the views, group by group. Groups not marked dirty keep their last
     * applied state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a notification that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a missing view model or LiveData value
        // reaches the views as an empty text, an unchecked or disabled widget, or resource id 0.
        java.lang.String viewModelNoticeTextGetValue = null;
        com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelValidIBAN = null;
        java.lang.Boolean viewModelIsTransferReadyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPayerClickable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoticeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPeriodicSendingSwitch = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBankIcon = null;
        androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
        int viewModelShowExtendedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowExtended = null;
        com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSetPeriodicSending = null;
        java.lang.Boolean viewModelPeriodicSendingSwitchGetValue = null;
        java.lang.Boolean viewModelCanSetPeriodicSendingGetValue = null;
        boolean viewModelCanSetPeriodicSendingGetValue1 = false;
        boolean viewModelIsPayerClickableGetValue = false;
        java.lang.String transferFormVOGetFromGetHostCoin = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> viewModelShowCommissionText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTransferReady = null;
        java.lang.Integer showCommissionTextGetFirstGetId = null;
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModelShowCommissionTextGetValue = null;
        java.lang.Boolean viewModelShowExtendedGetValue = null;
        boolean viewModelShowExtendedGetValue1 = false;
        java.lang.String transferFormVOGetReceiverPostalCode = null;
        java.lang.Boolean viewModelValidIBANGetValue = null;
        boolean transferFormVOGetJustify = false;
        java.lang.Long transferFormVOGetCentsAmount = null;
        int safeUnboxViewModelBankIconGetValue = 0;
        java.lang.String kotlinPairSecondShowCommissionTextGetValue = null;
        int safeUnboxShowCommissionTextGetFirst = 0;
        java.lang.String transferFormVOGetDestination = null;
        com.gallevia.presentation.common.model.TransferableVO transferFormVOGetFrom = null;
        java.lang.String transferFormVOGetReceiverAddress = null;
        java.lang.Integer viewModelBankIconGetValue = null;
        java.lang.String transferFormVOGetReceiverName = null;
        java.lang.Boolean viewModelIsPayerClickableGetValue1 = null;
        java.lang.String transferFormVOGetReceiverDocument = null;
        boolean viewModelIsTransferReadyGetValue1 = false;
        java.lang.String transferFormVOGetOtherSender = null;
        boolean viewModelPeriodicSendingSwitchGetValue1 = false;
        java.lang.String transferFormVOGetSwiftCode = null;
        java.lang.String transferFormVOGetConcept = null;

        // Skips all reads when only bit 0x200 or none of the known bits are set; for example a
        // mask of 0x200 gives 0x200 & 0x7dff = 0.
        if ((dirtyFlags & 0x7dffL) != 0) {


            // Each group mask combines 0x4000 (full rebind), 0x1000 (new view model) and the
            // group's own bit; 0x5001 = 0x4000 | 0x1000 | 0x1 for validIBAN.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validIBAN
                        viewModelValidIBAN = viewModel.getValidIBAN();
                    }
                // Re-registers the observer on whatever LiveData the current model returns,
                // dropping the one for a previous model. Registration happens even when the value
                // is null, so a null registration clears the old observer.
                updateLiveDataRegistration(0, viewModelValidIBAN);


                if (viewModelValidIBAN != null) {
                    // read viewModel.validIBAN.getValue()
                    viewModelValidIBANGetValue = viewModelValidIBAN.getValue();
                }
            }
            // With a null model or null value, safeUnbox turns the icon id into 0, which is what
            // setImageById receives.
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankIcon
                        viewModelBankIcon = viewModel.getBankIcon();
                    }
                updateLiveDataRegistration(1, viewModelBankIcon);


                if (viewModelBankIcon != null) {
                    // read viewModel.bankIcon.getValue()
                    viewModelBankIconGetValue = viewModelBankIcon.getValue();
                }


                // read safeUnbox(viewModel.bankIcon.getValue())
                safeUnboxViewModelBankIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBankIconGetValue);
            }
            // Notice text is passed to the notice view as read, so a null value reaches
            // TextViewBindingAdapter.setText unchanged.
            if ((dirtyFlags & 0x5004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeText
                        viewModelNoticeText = viewModel.getNoticeText();
                    }
                updateLiveDataRegistration(2, viewModelNoticeText);


                if (viewModelNoticeText != null) {
                    // read viewModel.noticeText.getValue()
                    viewModelNoticeTextGetValue = viewModelNoticeText.getValue();
                }
            }
            // Visibility for the extended rows: a true value gives View.VISIBLE; false, a null
            // value or a null model gives View.GONE. For example showExtended = null gives
            // safeUnbox(null) = false, so all six views are hidden.
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExtended
                        viewModelShowExtended = viewModel.getShowExtended();
                    }
                updateLiveDataRegistration(3, viewModelShowExtended);


                if (viewModelShowExtended != null) {
                    // read viewModel.showExtended.getValue()
                    viewModelShowExtendedGetValue = viewModelShowExtended.getValue();
                }


                // read safeUnbox(viewModel.showExtended.getValue())
                viewModelShowExtendedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowExtendedGetValue);
            if((dirtyFlags & 0x5008L) != 0) {
                if(viewModelShowExtendedGetValue1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read safeUnbox(viewModel.showExtended.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowExtendedViewVISIBLEViewGONE = ((viewModelShowExtendedGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isTransferReady gates btnContinue; a null value unboxes to false and leaves the
            // button disabled.
            if ((dirtyFlags & 0x5010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTransferReady
                        viewModelIsTransferReady = viewModel.isTransferReady();
                    }
                updateLiveDataRegistration(4, viewModelIsTransferReady);


                if (viewModelIsTransferReady != null) {
                    // read viewModel.isTransferReady.getValue()
                    viewModelIsTransferReadyGetValue = viewModelIsTransferReady.getValue();
                }


                // read safeUnbox(viewModel.isTransferReady.getValue())
                viewModelIsTransferReadyGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTransferReadyGetValue);
            }
            // periodicSendingSwitch is two-way: this read pushes it into the switch, and the
            // switch's inverse listener writes back with setValue.
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.periodicSendingSwitch
                        viewModelPeriodicSendingSwitch = viewModel.getPeriodicSendingSwitch();
                    }
                updateLiveDataRegistration(5, viewModelPeriodicSendingSwitch);


                if (viewModelPeriodicSendingSwitch != null) {
                    // read viewModel.periodicSendingSwitch.getValue()
                    viewModelPeriodicSendingSwitchGetValue = viewModelPeriodicSendingSwitch.getValue();
                }


                // read safeUnbox(viewModel.periodicSendingSwitch.getValue())
                viewModelPeriodicSendingSwitchGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPeriodicSendingSwitchGetValue);
            }
            // isPayerClickable drives both focusability and whether the payer click listener is
            // active; null unboxes to false.
            if ((dirtyFlags & 0x5080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPayerClickable
                        viewModelIsPayerClickable = viewModel.isPayerClickable();
                    }
                updateLiveDataRegistration(7, viewModelIsPayerClickable);


                if (viewModelIsPayerClickable != null) {
                    // read viewModel.isPayerClickable.getValue()
                    viewModelIsPayerClickableGetValue1 = viewModelIsPayerClickable.getValue();
                }


                // read safeUnbox(viewModel.isPayerClickable.getValue())
                viewModelIsPayerClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPayerClickableGetValue1);
            }
            // canSetPeriodicSending only enables or disables the switch; whether it is checked
            // comes from periodicSendingSwitch.
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSetPeriodicSending
                        viewModelCanSetPeriodicSending = viewModel.getCanSetPeriodicSending();
                    }
                updateLiveDataRegistration(8, viewModelCanSetPeriodicSending);


                if (viewModelCanSetPeriodicSending != null) {
                    // read viewModel.canSetPeriodicSending.getValue()
                    viewModelCanSetPeriodicSendingGetValue = viewModelCanSetPeriodicSending.getValue();
                }


                // read safeUnbox(viewModel.canSetPeriodicSending.getValue())
                viewModelCanSetPeriodicSendingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSetPeriodicSendingGetValue);
            }
            // Form block: runs for a full rebind, a new model, a new form object (0x400), a change
            // inside the form (0x40) or a "from" change (0x2000).
            if ((dirtyFlags & 0x7440L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transferFormVO
                        viewModelTransferFormVO = viewModel.getTransferFormVO();
                    }
                // The LiveData is registered first and its current value registered next as an
                // observable, so both replacing the form object and changing properties on it lead
                // to notifications.
                updateLiveDataRegistration(10, viewModelTransferFormVO);


                if (viewModelTransferFormVO != null) {
                    // read viewModel.transferFormVO.getValue()
                    viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                }
                // Re-registers field 6 on the current form object; when the LiveData emits a
                // different object, the old one stops sending notifications to this binding.
                updateRegistration(6, viewModelTransferFormVOGetValue);


                // Text and checkbox fields are read only for 0x5440, not for a "from"-only change,
                // so the fields the user is typing in are not rewritten when only the source
                // account changes.
                if ((dirtyFlags & 0x5440L) != 0) {



                        if (viewModelTransferFormVOGetValue != null) {
                            // read viewModel.transferFormVO.getValue().getReceiverName()
                            transferFormVOGetReceiverName = viewModelTransferFormVOGetValue.getReceiverName();
                            // read viewModel.transferFormVO.getValue().getReceiverPostalCode()
                            transferFormVOGetReceiverPostalCode = viewModelTransferFormVOGetValue.getReceiverPostalCode();
                            // read viewModel.transferFormVO.getValue().getSwiftCode()
                            transferFormVOGetSwiftCode = viewModelTransferFormVOGetValue.getSwiftCode();
                            // read viewModel.transferFormVO.getValue().getJustify()
                            transferFormVOGetJustify = viewModelTransferFormVOGetValue.getJustify();
                            // read viewModel.transferFormVO.getValue().getConcept()
                            transferFormVOGetConcept = viewModelTransferFormVOGetValue.getConcept();
                            // read viewModel.transferFormVO.getValue().getOtherSender()
                            transferFormVOGetOtherSender = viewModelTransferFormVOGetValue.getOtherSender();
                            // read viewModel.transferFormVO.getValue().getReceiverAddress()
                            transferFormVOGetReceiverAddress = viewModelTransferFormVOGetValue.getReceiverAddress();
                            // read viewModel.transferFormVO.getValue().getCentsAmount()
                            transferFormVOGetCentsAmount = viewModelTransferFormVOGetValue.getCentsAmount();
                            // read viewModel.transferFormVO.getValue().getReceiverDocument()
                            transferFormVOGetReceiverDocument = viewModelTransferFormVOGetValue.getReceiverDocument();
                            // read viewModel.transferFormVO.getValue().getDestination()
                            transferFormVOGetDestination = viewModelTransferFormVOGetValue.getDestination();
                        }
                }

                // The source is read for every 0x7440 case, including 0x2000 alone, so the
                // currency and selector follow a new source even when the other fields are not
                // reread.
                if (viewModelTransferFormVOGetValue != null) {
                    // read viewModel.transferFormVO.getValue().getFrom()
                    transferFormVOGetFrom = viewModelTransferFormVOGetValue.getFrom();
                }

                // A null form or a null source leaves the host coin null, and that null is what
                // both currency views receive.
                if (transferFormVOGetFrom != null) {
                    // read viewModel.transferFormVO.getValue().getFrom().getHostCoin()
                    transferFormVOGetFromGetHostCoin = transferFormVOGetFrom.getHostCoin();
                }
            }
            // The commission pair supplies a string resource id (first) and a text argument
            // (second); a null pair gives id 0 and a null argument.
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCommissionText
                        viewModelShowCommissionText = viewModel.getShowCommissionText();
                    }
                updateLiveDataRegistration(11, viewModelShowCommissionText);


                if (viewModelShowCommissionText != null) {
                    // read viewModel.showCommissionText.getValue()
                    viewModelShowCommissionTextGetValue = viewModelShowCommissionText.getValue();
                }


                if (viewModelShowCommissionTextGetValue != null) {
                    // read viewModel.showCommissionText.getValue().getFirst()
                    showCommissionTextGetFirstGetId = viewModelShowCommissionTextGetValue.getFirst();
                    // read viewModel.showCommissionText.getValue().getSecond()
                    kotlinPairSecondShowCommissionTextGetValue = viewModelShowCommissionTextGetValue.getSecond();
                }


                // read safeUnbox(viewModel.showCommissionText.getValue().getFirst())
                safeUnboxShowCommissionTextGetFirst = androidx.databinding.ViewDataBinding.safeUnbox(showCommissionTextGetFirstGetId);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5004L) != 0) {

            // Everything below writes into views, using only the locals computed above; each guard
            // repeats the mask of the read block that filled its locals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beneficiaryNotice, viewModelNoticeTextGetValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            // Enabled only when isTransferReady unboxes to true.
            this.btnContinue.setEnabled(viewModelIsTransferReadyGetValue1);
        }
        // Listener wiring runs only on a full rebind (0x4000), that is, the first pass after
        // construction and any later invalidateAll; a view-model change alone does not reattach
        // them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.btnContinue.setOnClickListener(mCallback24);
            // Attaches the two-way listener for the receipt checkbox; the model to view direction
            // is handled by setChecked under 0x5440.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkReceipt, null, checkReceiptandroidCheckedAttrChanged);
            this.currencyButton.setOnClickListener(mCallback17);
            // The account number field has three hooks: the IBAN-validity listener that feeds
            // validIBAN, and a text watcher with an after-text callback (source 4) plus the
            // inverse listener for the destination.
            com.elroro.coreui.widgets.iban.IbanEditTextKt.setListener(this.etTransferAccountNumber, etTransferAccountNumberisValidIbanAttrChanged);
            // In TextViewBindingAdapter the inverse listener runs in onTextChanged and the
            // after-text callback in afterTextChanged, so the form already holds the new text when
            // transferIsReady runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferAccountNumber, null, null, mCallback14, etTransferAccountNumberandroidTextAttrChanged);
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setListener(this.etTransferAmount, etTransferAmountmodelActionValueAttrChanged);
            // Only the amount field passes a focus callback (source 6, consultCommission); the
            // other fields pass null. The two drawables come from the resources of the field's
            // context.
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferAmount, this.ivTransferAmount, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferAmount, com.gallevia.R.drawable.ic_amount), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferAmount, com.gallevia.R.drawable.ic_amount_focus), mCallback16);
            // The amount field has no text inverse here; its model value reaches the form through
            // the modelActionValue listener attached above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferAmount, null, null, mCallback15, null);
            // The remaining beneficiary and concept fields each receive a normal and a focused
            // icon pair, plus a text watcher whose inverse listener writes the matching form
            // property.
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferBeneficiary, this.ivTransferBeneficiary, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiary, com.gallevia.R.drawable.ic_beneficiary), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiary, com.gallevia.R.drawable.ic_beneficiary_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiary, null, null, mCallback19, etTransferBeneficiaryandroidTextAttrChanged);
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferBeneficiaryAddress, this.ivTransferBeneficiaryAddress, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryAddress, com.gallevia.R.drawable.ic_beneficiary), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryAddress, com.gallevia.R.drawable.ic_beneficiary_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiaryAddress, null, null, null, etTransferBeneficiaryAddressandroidTextAttrChanged);
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferBeneficiaryId, this.ivTransferBeneficiaryId, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryId, com.gallevia.R.drawable.ic_beneficiary), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryId, com.gallevia.R.drawable.ic_beneficiary_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiaryId, null, null, null, etTransferBeneficiaryIdandroidTextAttrChanged);
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferBeneficiaryOtherName, this.ivTransferBeneficiaryOtherName, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryOtherName, com.gallevia.R.drawable.ic_beneficiary), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryOtherName, com.gallevia.R.drawable.ic_beneficiary_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiaryOtherName, null, null, null, etTransferBeneficiaryOtherNameandroidTextAttrChanged);
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferBeneficiaryPlace, this.ivTransferBeneficiaryPlace, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryPlace, com.gallevia.R.drawable.ic_beneficiary), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBeneficiaryPlace, com.gallevia.R.drawable.ic_beneficiary_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBeneficiaryPlace, null, null, null, etTransferBeneficiaryPlaceandroidTextAttrChanged);
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferBicSwift, this.ivTransferBicSwift, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBicSwift, com.gallevia.R.drawable.ic_beneficiary), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferBicSwift, com.gallevia.R.drawable.ic_beneficiary_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferBicSwift, null, null, mCallback18, etTransferBicSwiftandroidTextAttrChanged);
            com.gallevia.presentation.transfer.adapter.TransferBindingAdapters.changeIconOnFocusChange(this.etTransferConcept, this.ivTransferConcept, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferConcept, com.gallevia.R.drawable.ic_concept), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.etTransferConcept, com.gallevia.R.drawable.ic_concept_focus), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransferConcept, null, null, mCallback20, etTransferConceptandroidTextAttrChanged);
            // The three views that all open the source account selection: circle (1), logo (2) and
            // the selector container (3).
            this.ivAccountSourceCircle.setOnClickListener(mCallback11);
            this.ivAccountSourceLogo.setOnClickListener(mCallback12);
            this.llBeneficiary.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback13);
            this.periodicSendingSet.setOnClickListener(mCallback22);
            // Attaches the inverse listener that copies the switch state into
            // periodicSendingSwitch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchPeriodicSending, null, switchPeriodicSendingandroidCheckedAttrChanged);
        }
        // Writes form values into the fields. On the first pass this runs after the watchers above
        // are attached, so a model value that differs from the field's current text passes through
        // those watchers and their inverse listeners.
        if ((dirtyFlags & 0x5440L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only touches the checkbox when the value
            // differs, so the inverse listener does not loop back on an equal value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkReceipt, transferFormVOGetJustify);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferAccountNumber, transferFormVOGetDestination);
            // The amount is passed as a cent value; a null form passes null.
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setModelActionValue(this.etTransferAmount, transferFormVOGetCentsAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiary, transferFormVOGetReceiverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiaryAddress, transferFormVOGetReceiverAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiaryId, transferFormVOGetReceiverDocument);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiaryOtherName, transferFormVOGetOtherSender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBeneficiaryPlace, transferFormVOGetReceiverPostalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferBicSwift, transferFormVOGetSwiftCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferConcept, transferFormVOGetConcept);
        }
        // Same mask as the form read block, so a "from"-only change still reaches these three
        // calls.
        if ((dirtyFlags & 0x7440L) != 0) {

            // The currency button and the amount field's symbol both take the host coin of the
            // source transferable.
            com.gallevia.presentation.common.adapter.BindingAdapters.setCurrentCurrency(this.currencyButton, transferFormVOGetFromGetHostCoin);
            com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.setCurrencySymbol(this.etTransferAmount, transferFormVOGetFromGetHostCoin, false);
            // Pushes the source into the included binding; that binding applies it when
            // executeBindingsOn runs at the end of this pass.
            this.vTransferibleSourceSelector.setTransferable(transferFormVOGetFrom);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // Passes the boxed value, so a null validIBAN reaches setIsValid as null.
            com.elroro.coreui.widgets.iban.IbanEditTextKt.setIsValid(this.etTransferAccountNumber, viewModelValidIBANGetValue);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            // Uses the unboxed id; 0 when the value is null.
            com.gallevia.presentation.common.adapter.BindingAdapters.setImageById(this.ivAccountDestinationCircle, safeUnboxViewModelBankIconGetValue);
        }
        // All six extended-form views share one visibility value.
        if ((dirtyFlags & 0x5008L) != 0) {

            this.mboundView10.setVisibility(viewModelShowExtendedViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelShowExtendedViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelShowExtendedViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelShowExtendedViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelShowExtendedViewVISIBLEViewGONE);
            this.shippingCostContainer.setVisibility(viewModelShowExtendedViewVISIBLEViewGONE);
        }
        // setOnClick installs the listener and sets clickability from the same flag, so with false
        // the container neither takes clicks nor focus.
        if ((dirtyFlags & 0x5080L) != 0) {

            this.payerListContainer.setFocusable(viewModelIsPayerClickableGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.payerListContainer, mCallback23, viewModelIsPayerClickableGetValue);
        }
        // Enablement and checked state come from different LiveData and are applied in separate
        // guards, so each changes without rereading the other.
        if ((dirtyFlags & 0x5100L) != 0) {

            this.switchPeriodicSending.setEnabled(viewModelCanSetPeriodicSendingGetValue1);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPeriodicSending, viewModelPeriodicSendingSwitchGetValue1);
        }
        // The resource id and its text argument are always applied together from the same pair.
        if ((dirtyFlags & 0x5800L) != 0) {

            com.gallevia.presentation.common.adapter.BindingAdapters.setTextByResId(this.tvTransferComission, safeUnboxShowCommissionTextGetFirst, kotlinPairSecondShowCommissionTextGetValue);
        }
        // Runs the included binding's pending work after this pass has given it a new
        // transferable, so the selector shows the current source.
        executeBindingsOn(vTransferibleSourceSelector);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Reads mViewModel once into a local, so a concurrent setViewModel cannot change it
        // halfway through. Each case does nothing if the model is null. Ids not listed here, such
        // as the after-text ones, are ignored.
        switch(sourceId) {
            // Ids 1, 2 and 3 (source circle, source logo, selector container) all start
            // getSourceTransferable.
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getSourceTransferable()
                    viewModel.getSourceTransferable();
                }
                break;
            }
            // Id 11 is the beneficiary row click.
            case 11: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showBeneficiaryNotice()
                    viewModel.showBeneficiaryNotice();
                }
                break;
            }
            // Id 14 is btnContinue; it is only reachable while isTransferReady keeps the button
            // enabled.
            case 14: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.executePreTransfer()
                    viewModel.executePreTransfer();
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getSourceTransferable()
                    viewModel.getSourceTransferable();
                }
                break;
            }
            // Id 12 is the periodic-sending row click.
            case 12: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showPeriodicSendingLayout()
                    viewModel.showPeriodicSendingLayout();
                }
                break;
            }
            case 3: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getSourceTransferable()
                    viewModel.getSourceTransferable();
                }
                break;
            }
            case 7: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onShowCurrencyList()
                    viewModel.onShowCurrencyList();
                }
                break;
            }
            // Id 13 is the payer container, which only accepts clicks while isPayerClickable is
            // true.
            case 13: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onPayerListClick()
                    viewModel.onPayerListClick();
                }
                break;
            }
        }
    }
    /**
     * Handles focus callbacks. Only source 6 (the amount field) is wired, and the handler checks
     * neither the source id nor the focus flag, so any focus event it receives calls
     * consultCommission(false, false) whenever a view model is set.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {




            viewModel.consultCommission(false, false);
        }
    }
    /**
     * Handles after-text callbacks from the four text fields that have one. Each runs after the
     * field's inverse listener has updated the form.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Ids 4, 5, 9 and 10 (account number, amount, beneficiary, concept) recheck readiness; id
        // 8 (BIC/SWIFT) requests the payer list instead.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.transferIsReady()
                    viewModel.transferIsReady();
                }
                break;
            }
            case 5: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.transferIsReady()
                    viewModel.transferIsReady();
                }
                break;
            }
            case 8: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getPayerList()
                    viewModel.getPayerList();
                }
                break;
            }
            case 9: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.transferIsReady()
                    viewModel.transferIsReady();
                }
                break;
            }
            case 10: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // viewModel.transferIsReady()
                    viewModel.transferIsReady();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener checkReceiptandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the receipt checkbox state into the form's justify flag. Every step of the path
        // viewModel, form LiveData, form object is checked for null, and the write is dropped
        // silently if any step is missing. The object is changed in place and the LiveData is not
        // set again.
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().getJustify()
            boolean justifyAndroidCheckedNewValue = checkReceipt.isChecked();
            // viewModel.transferFormVO.getValue().setJustify(checkReceipt.isChecked())
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        // Writes into the current form object. Any notification back to this
                        // binding depends on that object's own property notifications through
                        // local id 6.
                        viewModelTransferFormVOGetValue.setJustify(justifyAndroidCheckedNewValue);
                    }
                }
            }
        }
    };
    /**
     * Copies the account number text into the form's destination whenever the field text changes,
     * using the same null-checked path.
     */
    public androidx.databinding.InverseBindingListener etTransferAccountNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setDestination(etTransferAccountNumber.getText... )
            //         is viewModel.transferFormVO.getValue().setDestination((java.lang.String) callbackArg)
            java.lang.String etTransferAccountNumberandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferAccountNumber);
            // viewModel.transferFormVO.getValue().setDestination(etTransferAccountNumber.getText... )
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        // Text is read with getTextString, so the form receives a String copy of
                        // the field content and not the Editable.
                        viewModelTransferFormVOGetValue.setDestination(((java.lang.String) (etTransferAccountNumberandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Copies the IBAN widget's validity into validIBAN. This one writes a MutableLiveData rather
     * than the form, so the binding observes its own write through local id 0 and reapplies it
     * with setIsValid on the next pass.
     */
    public androidx.databinding.InverseBindingListener etTransferAccountNumberisValidIbanAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.validIBAN.setValue(etTransferAccountNumber.getIsValid())
            //         is viewModel.validIBAN.setValue((java.lang.Boolean) callbackArg)
            java.lang.Boolean etTransferAccountNumberisValidIbanAttrChanged = com.elroro.coreui.widgets.iban.IbanEditTextKt.getIsValid(etTransferAccountNumber);
            // viewModel.validIBAN.setValue(etTransferAccountNumber.getIsValid())
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.validIBAN
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelValidIBAN = null;
            // viewModel.validIBAN != null
            boolean viewModelValidIBANJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidIBAN = viewModel.getValidIBAN();

                viewModelValidIBANJavaLangObjectNull = (viewModelValidIBAN) != (null);
                if (viewModelValidIBANJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread and notifies every active
                    // observer, including this binding.
                    viewModelValidIBAN.setValue(((java.lang.Boolean) (etTransferAccountNumberisValidIbanAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies the amount widget's model value, a Long in cents, into the form's centsAmount.
     */
    public androidx.databinding.InverseBindingListener etTransferAmountmodelActionValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setCentsAmount(etTransferAmount.getModelActionValue())
            //         is viewModel.transferFormVO.getValue().setCentsAmount((java.lang.Long) callbackArg)
            java.lang.Long etTransferAmountmodelActionValueAttrChanged = com.elroro.coreui.widgets.currencyedittext.CurrencyEditTextKt.getModelActionValue(etTransferAmount);
            // viewModel.transferFormVO.getValue().setCentsAmount(etTransferAmount.getModelActionValue())
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        // A null value from the widget is stored as null; nothing here converts it
                        // to zero.
                        viewModelTransferFormVOGetValue.setCentsAmount(((java.lang.Long) (etTransferAmountmodelActionValueAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Beneficiary field: its text becomes the form's receiver name.
     */
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setReceiverName(etTransferBeneficiary.getText(... ))
            //         is viewModel.transferFormVO.getValue().setReceiverName((java.lang.String) callbackArg)
            java.lang.String etTransferBeneficiaryandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiary);
            // viewModel.transferFormVO.getValue().setReceiverName(etTransferBeneficiary.getText(... ))
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setReceiverName(((java.lang.String) (etTransferBeneficiaryandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Beneficiary address field: its text becomes the form's receiver address.
     */
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setReceiverAddress(etTransferBeneficiaryAddress...)
            //         is viewModel.transferFormVO.getValue().setReceiverAddress((java.lang.String) callbackArg)
            java.lang.String etTransferBeneficiaryAddressandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiaryAddress);
            // viewModel.transferFormVO.getValue().setReceiverAddress(etTransferBeneficiaryAddress...)
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setReceiverAddress(((java.lang.String) (etTransferBeneficiaryAddressandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Beneficiary id field: its text becomes the form's receiver document.
     */
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setReceiverDocument(etTransferBeneficiaryId.get...)
            //         is viewModel.transferFormVO.getValue().setReceiverDocument((java.lang.String) callbackArg)
            java.lang.String etTransferBeneficiaryIdandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiaryId);
            // viewModel.transferFormVO.getValue().setReceiverDocument(etTransferBeneficiaryId.get...)
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setReceiverDocument(((java.lang.String) (etTransferBeneficiaryIdandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Other-name field: its text becomes the form's other sender.
     */
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryOtherNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setOtherSender(etTransferBeneficiaryOtherName.g...)
            //         is viewModel.transferFormVO.getValue().setOtherSender((java.lang.String) callbackArg)
            java.lang.String etTransferBeneficiaryOtherNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiaryOtherName);
            // viewModel.transferFormVO.getValue().setOtherSender(etTransferBeneficiaryOtherName.g...)
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setOtherSender(((java.lang.String) (etTransferBeneficiaryOtherNameandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Beneficiary place field: its text becomes the form's receiver postal code, the same property
     * the forward binding reads into this field.
     */
    public androidx.databinding.InverseBindingListener etTransferBeneficiaryPlaceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setReceiverPostalCode(etTransferBeneficiaryPlac...)
            //         is viewModel.transferFormVO.getValue().setReceiverPostalCode((java.lang.String) callbackArg)
            java.lang.String etTransferBeneficiaryPlaceandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBeneficiaryPlace);
            // viewModel.transferFormVO.getValue().setReceiverPostalCode(etTransferBeneficiaryPlac...)
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setReceiverPostalCode(((java.lang.String) (etTransferBeneficiaryPlaceandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * BIC/SWIFT field: its text becomes the form's swift code. Its after-text callback (source 8)
     * runs next and asks for the payer list.
     */
    public androidx.databinding.InverseBindingListener etTransferBicSwiftandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setSwiftCode(etTransferBicSwift.getText(...))
            //         is viewModel.transferFormVO.getValue().setSwiftCode((java.lang.String) callbackArg)
            java.lang.String etTransferBicSwiftandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferBicSwift);
            // viewModel.transferFormVO.getValue().setSwiftCode(etTransferBicSwift.getText(...))
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setSwiftCode(((java.lang.String) (etTransferBicSwiftandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Concept field: its text becomes the form's concept; its after-text callback (source 10) then
     * rechecks readiness.
     */
    public androidx.databinding.InverseBindingListener etTransferConceptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transferFormVO.getValue().setConcept(etTransferConcept.getText(... ))
            //         is viewModel.transferFormVO.getValue().setConcept((java.lang.String) callbackArg)
            java.lang.String etTransferConceptandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransferConcept);
            // viewModel.transferFormVO.getValue().setConcept(etTransferConcept.getText(... ))
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transferFormVO
            androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
            // viewModel.transferFormVO != null
            boolean viewModelTransferFormVOJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransferFormVO = viewModel.getTransferFormVO();

                viewModelTransferFormVOJavaLangObjectNull = (viewModelTransferFormVO) != (null);
                if (viewModelTransferFormVOJavaLangObjectNull) {


                    // read viewModel.transferFormVO.getValue()
                    com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                    // viewModel.transferFormVO.getValue() != null
                    boolean viewModelTransferFormVOGetValueJavaLangObjectNull = false;
                    // viewModel.transferFormVO.getValue() != null
                    viewModelTransferFormVOGetValueJavaLangObjectNull = (viewModelTransferFormVOGetValue) != (null);
                    if (viewModelTransferFormVOGetValueJavaLangObjectNull) {




                        viewModelTransferFormVOGetValue.setConcept(((java.lang.String) (etTransferConceptandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Copies the periodic-sending switch state into periodicSendingSwitch.
     */
    public androidx.databinding.InverseBindingListener switchPeriodicSendingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.periodicSendingSwitch.getValue()
            boolean periodicSendingSwitchAndroidCheckedNewValue = switchPeriodicSending.isChecked();
            // viewModel.periodicSendingSwitch.setValue(switchPeriodicSending.isChecked())
            com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.periodicSendingSwitch
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPeriodicSendingSwitch = null;
            // viewModel.periodicSendingSwitch != null
            boolean viewModelPeriodicSendingSwitchJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPeriodicSendingSwitch = viewModel.getPeriodicSendingSwitch();

                viewModelPeriodicSendingSwitchJavaLangObjectNull = (viewModelPeriodicSendingSwitch) != (null);
                if (viewModelPeriodicSendingSwitchJavaLangObjectNull) {




                    // Setting the LiveData notifies this binding through local id 5. The next pass
                    // calls setChecked with the same value, which the adapter ignores, so the
                    // round trip stops there.
                    viewModelPeriodicSendingSwitch.setValue(periodicSendingSwitchAndroidCheckedNewValue);
                }
            }
        }
    };

}

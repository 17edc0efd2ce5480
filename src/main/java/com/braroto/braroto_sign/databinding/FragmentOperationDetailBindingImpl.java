/*
 * Binds an operation-detail screen to an OperationDetailViewModel. It observes three LiveData
 * sources (a loading flag, a pending-signer-list flag and the OperationDetailVO) and copies their
 * values into visibility, text, progress, drawable and click settings on the views. Each source,
 * the view model reference and a full invalidation own one bit in mDirtyFlags. Setters and change
 * callbacks set bits under a lock and request a rebind, and executeBindings takes and clears the
 * bits, then updates only the view groups whose mask overlaps them. Three buttons forward clicks
 * to the view model through one dispatcher keyed by a source id.
 */
package com.braroto.braroto_sign.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.braroto.braroto_sign.BR;
import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.model.BalanceVO;
import com.braroto.abancasign.presentation.model.OperationDetailVO;

/**
 * Implements the click-dispatch listener so that each OnClickListener instance below can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentOperationDetailBindingImpl extends FragmentOperationDetailBinding implements com.braroto.braroto_sign.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 23 to 26 of the bindings array,
     * so mapBindings can still find them and the constructor can cast them into the parent's
     * fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signOperationCardView, 23);
        sViewsWithIds.put(R.id.cl_container, 24);
        sViewsWithIds.put(R.id.signOperationSeparator, 25);
        sViewsWithIds.put(R.id.expandableListIcon, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views carry expressions but are not fields of the parent class, so they are held here.
     * mboundView21 follows the destination account's visibility. Clicks on mboundView3 and
     * mboundView4 reach onCancelOperationClick and onSignOperationClick.
     */
    @NonNull
    public final com.braroto.abancasign.presentation.widget.DottedLineView mboundView21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    public final android.widget.Button mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: mCallback2 = 1,
     * mCallback3 = 2, mCallback4 = 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Bit meanings: 0x1 isLoading changed, 0x2 showPendingSignerList changed, 0x4
     * onRenderOperationDetail changed, 0x8 view model replaced, 0x10 full invalidation. The field
     * starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation path: mapBindings walks root and fills a 27-slot array with the tagged views plus
     * the id-mapped views from sViewsWithIds.
     */
    public FragmentOperationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentOperationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching LiveData registration slots 0
        // to 2 in executeBindings. The casts fix each array slot to a typed view field of the
        // parent class.
        super(bindingComponent, root, 3
            , (com.braroto.abancasign.presentation.widget.AccountInfoView) bindings[19]
            , (com.braroto.abancasign.presentation.widget.AccountInfoView) bindings[16]
            , (com.braroto.abancasign.presentation.widget.AccountInfoView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.braroto.abancasign.presentation.widget.AccountInfoView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // The tags were only needed by mapBindings to locate these views; they are reset to null
        // once each view is held in a field.
        this.accountInfoBeneficiary.setTag(null);
        this.accountInfoFrom.setTag(null);
        this.accountInfoPayer.setTag(null);
        this.accountInfoPeriodicity.setTag(null);
        this.accountInfoTo.setTag(null);
        this.buttonContainerOperationDetail.setTag(null);
        this.constraintLayout.setTag(null);
        this.dateGroup.setTag(null);
        this.detailTitleContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (com.braroto.abancasign.presentation.widget.DottedLineView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.operationDetailLoading.setTag(null);
        this.signOperationDescription.setTag(null);
        this.signOperationEndDate.setTag(null);
        this.signOperationRemainingDays.setTag(null);
        this.signOperationSeekbar.setTag(null);
        this.signOperationStartDate.setTag(null);
        this.signOperationTitle.setTag(null);
        this.signOperationValue.setTag(null);
        this.signerExpandableIcon.setTag(null);
        this.signerExpandableList.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x10 and schedules the first executeBindings, which reads every source and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Every mask in executeBindings includes 0x10, so a full
     * invalidation refreshes all view groups and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is handled here; any other id returns false so the caller knows
     * it was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x8, which makes executeBindings re-read all three
     * LiveData sources from it and move the observers onto them. Null is allowed: every source
     * then reads as null and the views take default values.
     */
    @Override
    public void setViewModel(@Nullable com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration (0 loading, 1 signer list, 2 operation detail), and a true result
     * requests a rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPendingSignerList((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOnRenderOperationDetail((androidx.lifecycle.LiveData<com.braroto.abancasign.presentation.model.OperationDetailVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (BR._all). Any other field id returns false, so
     * no rebind follows.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x2, which drives the signer list and its expand icon.
     */
    private boolean onChangeViewModelShowPendingSignerList(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowPendingSignerList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x4, which drives every view filled from the OperationDetailVO.
     */
    private boolean onChangeViewModelOnRenderOperationDetail(androidx.lifecycle.LiveData<com.braroto.abancasign.presentation.model.OperationDetailVO> ViewModelOnRenderOperationDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits and schedules another pass instead of being lost. Locals are computed only for groups
     * whose bits are set, and each group's views are then written under the same mask.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that a concurrent setViewModel cannot switch the source halfway through the
        // pass.
        com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel viewModel = mViewModel;
        // These defaults stand whenever a source or value is null: ints stay 0, which equals
        // View.VISIBLE, while strings and the drawable stay null.
        int viewModelConstraintLayoutVisibility = 0;
        int viewModelOperationDetailLoadingVisibility = 0;
        int viewModelDateGroupVisibility = 0;
        int viewModelSignerListVisibility = 0;
        Drawable viewModelSignerExpandableIconDrawable = null;
        java.lang.String viewModelBeneficiaryName = null;
        java.lang.String viewModelBalanceCentsAmountString = null;
        int viewModelBeneficiaryVisibility = 0;
        int viewModelOperationConceptVisibility = 0;
        java.lang.String viewModelStartDate = null;
        java.lang.String viewModelSourceAccount = null;
        java.lang.String viewModelOperationConcept = null;
        int viewModelPeriodicityVisibility = 0;
        int viewModelProgressPercentage = 0;
        java.lang.String viewModelEndDate = null;
        java.lang.String viewModelTransferPeriodicityType = null;
        int viewModelSourceAccountVisibility = 0;
        int viewModelButtonContainerOperationDetailVisibility = 0;
        java.lang.String viewModelDestinationAccount = null;
        java.lang.String viewModelBalanceCurrencyCode = null;
        int viewModelPayerVisibility = 0;
        java.lang.String viewModelPayerName = null;
        int viewModelDestinationAccountVisibility = 0;
        OperationDetailVO viewModelOnRenderOperationDetailValue = null;

        // 0x1f covers every bit. Each inner mask is one source bit plus 0x8 and 0x10, so replacing
        // the view model or invalidating recomputes all three groups.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.isLoading()
                LiveData<java.lang.Boolean> viewModelIsLoadingLiveData = (viewModel != null) ? viewModel.isLoading() : null;
                // Moves the slot 0 observer onto this LiveData, or drops it when null, so later
                // value changes arrive in onFieldChange.
                updateLiveDataRegistration(0, viewModelIsLoadingLiveData);

                // read viewModel.isLoading().getValue()
                boolean viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingLiveData != null ? viewModelIsLoadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelIsLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // safeUnbox turned a null LiveData or value into false, so by default the spinner
                // is GONE and constraintLayout is VISIBLE; while loading, the two swap.
                viewModelOperationDetailLoadingVisibility = (viewModelIsLoading) ? (View.VISIBLE) : (View.GONE);
                viewModelConstraintLayoutVisibility = (viewModelIsLoading) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.showPendingSignerList
                LiveData<java.lang.Boolean> viewModelShowPendingSignerList = (viewModel != null) ? viewModel.getShowPendingSignerList() : null;
                // Slot 1 now observes the signer-list flag of the current view model.
                updateLiveDataRegistration(1, viewModelShowPendingSignerList);

                // read viewModel.showPendingSignerList.getValue()
                boolean viewModelShowPendingSignerListValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPendingSignerList != null ? viewModelShowPendingSignerList.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelShowPendingSignerListValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // true shows the signer list with the expand-less icon. false or null hides it and
                // shows expand-more.
                viewModelSignerListVisibility = (viewModelShowPendingSignerListValue) ? (View.VISIBLE) : (View.GONE);
                viewModelSignerExpandableIconDrawable = ((viewModelShowPendingSignerListValue) ? (getDrawableFromResource(signerExpandableIcon, R.drawable.ic_baseline_expand_less_24px)) : (getDrawableFromResource(signerExpandableIcon, R.drawable.ic_baseline_expand_more_24px)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.onRenderOperationDetail
                LiveData<OperationDetailVO> viewModelOnRenderOperationDetail = (viewModel != null) ? viewModel.getOnRenderOperationDetail() : null;
                // Slot 2 tracks the detail LiveData. Its current value, possibly null, is also
                // passed whole to the title and remaining-days adapters below.
                updateLiveDataRegistration(2, viewModelOnRenderOperationDetail);

                // read viewModel.onRenderOperationDetail.getValue()
                viewModelOnRenderOperationDetailValue = (viewModelOnRenderOperationDetail != null) ? viewModelOnRenderOperationDetail.getValue() : null;

                java.lang.Integer viewModelShowDateComponentsView = null;
                java.lang.Integer viewModelShowActionsButtons = null;
                BalanceVO viewModelBalance = null;
                java.lang.Long viewModelBalanceCentsAmount = null;
                // With no OperationDetailVO, every field keeps its default: strings null and
                // visibilities 0.
                if ((viewModelOnRenderOperationDetailValue) != (null)) {
                    viewModelShowDateComponentsView = viewModelOnRenderOperationDetailValue.getShowDateComponentsView();
                    viewModelPayerVisibility = viewModelOnRenderOperationDetailValue.getPayerVisibility();
                    viewModelDestinationAccountVisibility = viewModelOnRenderOperationDetailValue.getDestinationAccountVisibility();
                    viewModelBeneficiaryName = viewModelOnRenderOperationDetailValue.getBeneficiaryName();
                    viewModelBeneficiaryVisibility = viewModelOnRenderOperationDetailValue.getBeneficiaryVisibility();
                    viewModelOperationConceptVisibility = viewModelOnRenderOperationDetailValue.getOperationConceptVisibility();
                    viewModelStartDate = viewModelOnRenderOperationDetailValue.getStartDate();
                    viewModelSourceAccount = viewModelOnRenderOperationDetailValue.getSourceAccount();
                    viewModelOperationConcept = viewModelOnRenderOperationDetailValue.getOperationConcept();
                    viewModelPeriodicityVisibility = viewModelOnRenderOperationDetailValue.getPeriodicityVisibility();
                    viewModelProgressPercentage = viewModelOnRenderOperationDetailValue.getProgressPercentage();
                    viewModelEndDate = viewModelOnRenderOperationDetailValue.getEndDate();
                    viewModelTransferPeriodicityType = viewModelOnRenderOperationDetailValue.getTransferPeriodicityType();
                    viewModelSourceAccountVisibility = viewModelOnRenderOperationDetailValue.getSourceAccountVisibility();
                    viewModelShowActionsButtons = viewModelOnRenderOperationDetailValue.getShowActionsButtons();
                    viewModelBalance = viewModelOnRenderOperationDetailValue.getBalance();
                    viewModelPayerName = viewModelOnRenderOperationDetailValue.getPayerName();
                    viewModelDestinationAccount = viewModelOnRenderOperationDetailValue.getDestinationAccount();
                }
                // Example: a null VO leaves showDateComponentsView null, safeUnbox yields 0, and
                // so dateGroup and the action-button container end up VISIBLE rather than hidden.
                viewModelDateGroupVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDateComponentsView);
                viewModelButtonContainerOperationDetailVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowActionsButtons);
                // The amount becomes text only when a balance exists, e.g. 12345 cents turns into
                // "12345". setCurrencyAndSize then receives that string and the currency code, or
                // two nulls.
                if ((viewModelBalance) != (null)) {
                    viewModelBalanceCurrencyCode = viewModelBalance.getCurrencyCode();
                    viewModelBalanceCentsAmount = viewModelBalance.getCentsAmount();
                }
                viewModelBalanceCentsAmountString = (viewModelBalanceCentsAmount != null) ? viewModelBalanceCentsAmount.toString() : null;
            }
        }
        // Writes every detail-driven view; runs on bit 0x4, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setAccountInfo(this.accountInfoBeneficiary, viewModelBeneficiaryName);
            this.accountInfoBeneficiary.setVisibility(viewModelBeneficiaryVisibility);
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setAccountInfo(this.accountInfoFrom, viewModelSourceAccount);
            // The same source-account string feeds both setAccountInfo and setAccountIban, and the
            // destination account below does the same.
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setAccountIban(this.accountInfoFrom, viewModelSourceAccount);
            this.accountInfoFrom.setVisibility(viewModelSourceAccountVisibility);
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setAccountInfo(this.accountInfoPayer, viewModelPayerName);
            this.accountInfoPayer.setVisibility(viewModelPayerVisibility);
            this.accountInfoPeriodicity.setVisibility(viewModelPeriodicityVisibility);
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setOperationPeriodicity(this.accountInfoPeriodicity, viewModelTransferPeriodicityType);
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setAccountInfo(this.accountInfoTo, viewModelDestinationAccount);
            com.braroto.abancasign.presentation.widget.AccountInfoViewKt.setAccountIban(this.accountInfoTo, viewModelDestinationAccount);
            this.accountInfoTo.setVisibility(viewModelDestinationAccountVisibility);
            this.buttonContainerOperationDetail.setVisibility(viewModelButtonContainerOperationDetailVisibility);
            this.dateGroup.setVisibility(viewModelDateGroupVisibility);
            // The separator shares the destination account's visibility, so both appear or vanish
            // together.
            this.mboundView21.setVisibility(viewModelDestinationAccountVisibility);
            this.signOperationDescription.setVisibility(viewModelOperationConceptVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signOperationDescription, viewModelOperationConcept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signOperationEndDate, viewModelEndDate);
            // These two adapters take the whole VO, possibly null, rather than single fields.
            com.braroto.abancasign.presentation.adapter.DataBindingAdapterKt.setOperationDetailRemainingDays(this.signOperationRemainingDays, viewModelOnRenderOperationDetailValue);
            this.signOperationSeekbar.setProgress(viewModelProgressPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signOperationStartDate, viewModelStartDate);
            com.braroto.abancasign.presentation.adapter.DataBindingAdapterKt.setOperationDetailTitleByType(this.signOperationTitle, viewModelOnRenderOperationDetailValue);
            com.braroto.abancasign.presentation.adapter.DataBindingAdapterKt.setCurrencyAndSize(this.signOperationValue, viewModelBalanceCentsAmountString, viewModelBalanceCurrencyCode);
        }
        // Loading group: the content container and the spinner always take opposite visibilities.
        if ((dirtyFlags & 0x19L) != 0) {
            this.constraintLayout.setVisibility(viewModelConstraintLayoutVisibility);
            this.operationDetailLoading.setVisibility(viewModelOperationDetailLoadingVisibility);
        }
        // Listeners are attached only on a full invalidation. They look up mViewModel at click
        // time, so replacing the view model needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.detailTitleContainer.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        // Signer-list group: the icon and the list's visibility change together from
        // showPendingSignerList.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.signerExpandableIcon, viewModelSignerExpandableIconDrawable);
            this.signerExpandableList.setVisibility(viewModelSignerListVisibility);
        }
    }

    /**
     * Routes clicks by source id: 1 (mboundView3) calls onCancelOperationClick, 2 (mboundView4)
     * calls onSignOperationClick, and 3 (detailTitleContainer) calls onShowListClick. With no view
     * model set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // An unknown source id matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelOperationClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignOperationClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowListClick();
                }
                break;
            }
        }
    }
}

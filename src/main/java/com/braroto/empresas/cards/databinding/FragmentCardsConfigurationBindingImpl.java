/*
 * Keeps the card configuration screen in step with two sources. The card variable fills balances,
 * limits, expiry and which panels show. The view model's selectedCard LiveData drives the on/off
 * switch, its status text, the separator and the pin, block and graph adapters. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits and reapplies only the groups whose bits are set. Clicks on the limits, lock
 * and request-pin rows go through one shared callback that dispatches by source id to the view
 * model.
 */
package com.braroto.empresas.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.empresas.cards.BR;
import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.model.CardVO;

/**
 * Implementing this listener interface lets three callback objects share _internalCallbackOnClick,
 * each tagged with the id it was created with.
 */
public class FragmentCardsConfigurationBindingImpl extends FragmentCardsConfigurationBinding implements com.braroto.empresas.cards.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views start at slot 19 because slots 0 to 18 are taken by views that carry bound
        // values, such as the root and the text fields.
        sViewsWithIds.put(R.id.llGraphicPanel, 19);
        sViewsWithIds.put(R.id.llLeftGraphicPanel, 20);
        sViewsWithIds.put(R.id.llRightGraphicPanel, 21);
        sViewsWithIds.put(R.id.separator_grafica, 22);
        sViewsWithIds.put(R.id.btnCambioLimiteCajeros, 23);
        sViewsWithIds.put(R.id.separator_limite, 24);
        sViewsWithIds.put(R.id.llTurnOnOffCard, 25);
        sViewsWithIds.put(R.id.loadingLayout, 26);
        sViewsWithIds.put(R.id.separator_bloquear, 27);
        sViewsWithIds.put(R.id.separatorRequestPinPanel, 28);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FragmentCardsConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is one more than the highest slot index, 28, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public FragmentCardsConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed value, the selectedCard LiveData registered at local
        // field 0 in executeBindings. The casts follow the parent's parameter order, so the slot
        // numbers here are not sequential.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (com.braroto.core.ui.widgets.piegraph.PieGraph) bindings[4]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags placed on bound views during mapping, so the views are left with
        // no tag once the binding exists.
        this.layoutBloquearTarjeta.setTag(null);
        this.layoutLimites.setTag(null);
        this.llRequestPin.setTag(null);
        this.llRequestPinOptionContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pieGraph.setTag(null);
        this.separatorTurnonoff.setTag(null);
        this.swCardStatus.setTag(null);
        this.tvCardDateExpiry.setTag(null);
        this.tvCardDisponible.setTag(null);
        this.tvCardDispuestoValue.setTag(null);
        this.tvCardStatus.setTag(null);
        this.tvCardVencidoValue.setTag(null);
        this.txtLimiteCajeros.setTag(null);
        this.txtLimiteInternet.setTag(null);
        this.txtLimiteTpv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.braroto.empresas.cards.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.braroto.empresas.cards.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.braroto.empresas.cards.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x8, which every guard in executeBindings includes, so the first pass
        // binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 means the selectedCard value changed, 0x2 the card was set, 0x4 the view model
        // was set and 0x8 a full refresh. So 0xa means card or refresh, and 0xd means view-model
        // side or refresh.
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.empresas.cards.presentation.model.CardVO card = mCard;
        com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel viewModel = mViewModel;
        // These defaults are what the views get when the card or view model is null: numbers 0,
        // booleans false, objects null. Because 0 equals View.VISIBLE, a null card leaves
        // mboundView6 visible.
        int separatorTurnonoffVisibility = 0;
        com.braroto.empresas.cards.presentation.model.OperationsLimitVO cardOperationsLimit = null;
        java.lang.String tvCardStatusText = null;
        java.lang.String balAvailableCurrencyCode = null;
        com.braroto.empresas.cards.presentation.model.BalanceVO cardDueBanlance = null;
        java.lang.String cardExpiryDate = null;
        java.lang.String cardOperationsLimitAtmLimitCurrencyCode = null;
        java.lang.Long cardOperationsLimitAtmLimitCentsAmount = null;
        boolean viewModelSelectedCardCanBeActivated = false;
        com.braroto.empresas.cards.presentation.model.CardVO viewModelSelectedCard = null;
        java.lang.String dueBanlanceCurrencyCode = null;
        java.lang.Long centsAmountBalAvailable = null;
        boolean cardTypeEqualsDebito = false;
        com.braroto.empresas.cards.presentation.model.BalanceVO cardOperationsLimitNetLimit = null;
        boolean viewModelSelectedCardCannotBeActivated = false;
        java.lang.String cardOperationsLimitNetLimitCurrencyCode = null;
        int cardRequestPinVisibility = 0;
        java.lang.Long cardOperationsLimitNetLimitCentsAmount = null;
        java.lang.Long dueBanlanceCentsAmount = null;
        com.braroto.empresas.cards.presentation.model.BalanceVO cardAvailableBalance = null;
        boolean viewModelSelectedCardAvailable = false;
        com.braroto.empresas.cards.presentation.model.BalanceVO cardDrawnBalance = null;
        java.lang.Long cardOperationsLimitCommerceLimitCentsAmount = null;
        java.lang.String cardType = null;
        java.lang.String cardOperationsLimitCommerceLimitCurrencyCode = null;
        int cardTypeEqualsDebitoVisibility = 0;
        java.lang.String cardDrawnBalanceCurrencyCode = null;
        java.lang.Long cardDrawnBalanceCentsAmount = null;
        com.braroto.empresas.cards.presentation.model.BalanceVO cardOperationsLimitCommerceLimit
                = null;
        com.braroto.empresas.cards.presentation.model.BalanceVO cardOperationsLimitAtmLimit = null;

        // Card-side values. Each nested object is checked for null before it is read, so a card
        // with no operations limit leaves all three limit amounts and codes null rather than
        // throwing.
        if ((dirtyFlags & 0xaL) != 0) {



                if (card != null) {
                    // read card.requestPinVisibility
                    cardRequestPinVisibility = card.getRequestPinVisibility();
                    // read card.dueBanlance
                    cardDueBanlance = card.getDueBanlance();
                    // read card.expiryDate
                    cardExpiryDate = card.getExpiryDate();
                    // read card.operationsLimit
                    cardOperationsLimit = card.getOperationsLimit();
                    // read card.type
                    cardType = card.getType();
                    // read card.availableBalance
                    cardAvailableBalance = card.getAvailableBalance();
                    // read card.drawnBalance
                    cardDrawnBalance = card.getDrawnBalance();
                }


                if (cardDueBanlance != null) {
                    // read card.dueBanlance.centsAmount
                    dueBanlanceCentsAmount = cardDueBanlance.getCentsAmount();
                    // read card.dueBanlance.currencyCode
                    dueBanlanceCurrencyCode = cardDueBanlance.getCurrencyCode();
                }


                if (cardOperationsLimit != null) {
                    // read card.operationsLimit.commerceLimit
                    cardOperationsLimitCommerceLimit = cardOperationsLimit.getCommerceLimit();
                    // read card.operationsLimit.netLimit
                    cardOperationsLimitNetLimit = cardOperationsLimit.getNetLimit();
                    // read card.operationsLimit.atmLimit
                    cardOperationsLimitAtmLimit = cardOperationsLimit.getAtmLimit();
                }


                // A null type counts as not debit, and equals is case-sensitive. Type "DEBITO"
                // gives GONE for mboundView1, while "debito", any other type or null gives
                // VISIBLE.
                if (cardType != null) {
                    // read card.type.equals("DEBITO")
                    cardTypeEqualsDebito = cardType.equals("DEBITO");
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(cardTypeEqualsDebito) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (cardAvailableBalance != null) {
                    // read card.availableBalance.currencyCode
                    balAvailableCurrencyCode = cardAvailableBalance.getCurrencyCode();
                    // read card.availableBalance.centsAmount
                    centsAmountBalAvailable = cardAvailableBalance.getCentsAmount();
                }


                if (cardDrawnBalance != null) {
                    // read card.drawnBalance.currencyCode
                    cardDrawnBalanceCurrencyCode = cardDrawnBalance.getCurrencyCode();
                    // read card.drawnBalance.centsAmount
                    cardDrawnBalanceCentsAmount = cardDrawnBalance.getCentsAmount();
                }

            // read card.type.equals("DEBITO") ? View.GONE : View.VISIBLE
            cardTypeEqualsDebitoVisibility = ((cardTypeEqualsDebito) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if (cardOperationsLimitCommerceLimit != null) {
                    // read card.operationsLimit.commerceLimit.currencyCode
                    cardOperationsLimitCommerceLimitCurrencyCode = cardOperationsLimitCommerceLimit.getCurrencyCode();
                    // read card.operationsLimit.commerceLimit.centsAmount
                    cardOperationsLimitCommerceLimitCentsAmount = cardOperationsLimitCommerceLimit.getCentsAmount();
                }


                if (cardOperationsLimitNetLimit != null) {
                    // read card.operationsLimit.netLimit.currencyCode
                    cardOperationsLimitNetLimitCurrencyCode = cardOperationsLimitNetLimit.getCurrencyCode();
                    // read card.operationsLimit.netLimit.centsAmount
                    cardOperationsLimitNetLimitCentsAmount = cardOperationsLimitNetLimit.getCentsAmount();
                }


                if (cardOperationsLimitAtmLimit != null) {
                    // read card.operationsLimit.atmLimit.currencyCode
                    cardOperationsLimitAtmLimitCurrencyCode = cardOperationsLimitAtmLimit.getCurrencyCode();
                    // read card.operationsLimit.atmLimit.centsAmount
                    cardOperationsLimitAtmLimitCentsAmount = cardOperationsLimitAtmLimit.getCentsAmount();
                }
        }

        // The view-model group also runs when the view model itself is replaced (0x4), so the
        // LiveData registration follows the new view model.
        if ((dirtyFlags & 0xdL) != 0) {



            LiveData<CardVO> viewModelSelectedCard1 = null;
                if (viewModel != null) {
                    // read viewModel.selectedCard
                    viewModelSelectedCard1 = viewModel.getSelectedCard();
                }
                // Replaces any earlier registration at local field 0. With a null view model this
                // passes null and stops observing the old LiveData, so its changes no longer reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelSelectedCard1);


                // getValue is null while the LiveData holds no card, and then cardAvailable and
                // canBeActivated stay false.
                if (viewModelSelectedCard1 != null) {
                    // read viewModel.selectedCard.getValue()
                    viewModelSelectedCard = viewModelSelectedCard1.getValue();
                }


                // Worked case with no selected card: available is false, so the switch is
                // unchecked and the text is card_off_switch. canBeActivated is false, so the
                // separator below becomes VISIBLE.
                if (viewModelSelectedCard != null) {
                    // read viewModel.selectedCard.getValue().cardAvailable
                    viewModelSelectedCardAvailable = viewModelSelectedCard.isCardAvailable();
                    // read viewModel.selectedCard.getValue().canBeActivated
                    viewModelSelectedCardCanBeActivated = viewModelSelectedCard.getCanBeActivated();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelectedCardAvailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read !viewModel.selectedCard.getValue().canBeActivated
            viewModelSelectedCardCannotBeActivated = !viewModelSelectedCardCanBeActivated;


            // read viewModel.selectedCard.getValue().cardAvailable ? tvCardStatus.getResources().getString(R.string.card_on_switch) : tvCardStatus.getResources().getString(R.string.card_off_switch)
            tvCardStatusText = ((viewModelSelectedCardAvailable) ? (tvCardStatus.getResources().getString(R.string.card_on_switch)) : (tvCardStatus.getResources().getString(R.string.card_off_switch)));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelectedCardCannotBeActivated) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read !viewModel.selectedCard.getValue().canBeActivated ? View.VISIBLE : View.GONE
            separatorTurnonoffVisibility = ((viewModelSelectedCardCannotBeActivated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the full-refresh bit reaches here, so listeners are attached on the first pass and
        // after invalidateAll, not on every change. The callbacks read mViewModel at click time,
        // so they need no reattaching when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutBloquearTarjeta.setOnClickListener(mCallback2);
            this.layoutLimites.setOnClickListener(mCallback1);
            this.llRequestPin.setOnClickListener(mCallback3);
        }
        // The three adapters get the LiveData's current card. It is null when there is no view
        // model, no LiveData or no value yet.
        if ((dirtyFlags & 0xdL) != 0) {

            com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setCanRequestPin(this.llRequestPinOptionContainer, viewModelSelectedCard);
            com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setCanBlockCard(this.mboundView14, viewModelSelectedCard);
            com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setGraphValues(this.pieGraph, viewModelSelectedCard);
            this.separatorTurnonoff.setVisibility(separatorTurnonoffVisibility);
            // One-way: the adapter only sets the checked state, and nothing in this binding writes
            // a toggle back to the card or view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swCardStatus, viewModelSelectedCardAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardStatus, tvCardStatusText);
        }
        // Card-side views. The currency setters get null amounts and codes when the card or its
        // nested balances are missing.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(cardTypeEqualsDebitoVisibility);
            // The card's own int is applied as is, so it is expected to hold a View visibility
            // constant.
            this.mboundView6.setVisibility(cardRequestPinVisibility);
            com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.getMovementDate(this.tvCardDateExpiry, cardExpiryDate);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardDisponible, centsAmountBalAvailable, balAvailableCurrencyCode);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardDispuestoValue, cardDrawnBalanceCentsAmount, cardDrawnBalanceCurrencyCode);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvCardVencidoValue, dueBanlanceCentsAmount, dueBanlanceCurrencyCode);
            // Label strings are looked up on each pass from the target view's resources, so they
            // follow the current configuration.
            com.elroro.coreutils.CurrencyUtils.setCurrencyWithText(this.txtLimiteCajeros, cardOperationsLimitAtmLimitCentsAmount, cardOperationsLimitAtmLimitCurrencyCode, txtLimiteCajeros.getResources().getString(R.string.text_cajeros));
            com.elroro.coreutils.CurrencyUtils.setCurrencyWithText(this.txtLimiteInternet, cardOperationsLimitNetLimitCentsAmount, cardOperationsLimitNetLimitCurrencyCode, txtLimiteInternet.getResources().getString(R.string.text_internet));
            com.elroro.coreutils.CurrencyUtils.setCurrencyWithText(this.txtLimiteTpv, cardOperationsLimitCommerceLimitCentsAmount, cardOperationsLimitCommerceLimitCurrencyCode, txtLimiteTpv.getResources().getString(R.string.text_tpv));
        }
    }
    /**
     * Reads mViewModel at the moment of the click and does nothing if it is null, so clicks before
     * setViewModel are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the callback fields: 1 is the limits row, 2 the lock row and 3 the
        // request-pin row. Any other id falls through and is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.lockCard();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changeLimitsCard();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestPin();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, including right after construction,
            // since invalidateAll sets bit 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the full-refresh bit alone is enough because every guard
            // includes it, which makes any earlier bits redundant.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the selectedCard LiveData, is observed. Any other id returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCard((MutableLiveData<CardVO>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCard(MutableLiveData<CardVO> ViewModelSelectedCard, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true lets the parent request a rebind,
        // which then runs with bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that this layout does not declare that
        // variable.
        if (BR.card == variableId) {
            setCard((com.braroto.empresas.cards.presentation.model.CardVO) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.braroto.empresas.cards.presentation.model.CardVO Card) {
        // Assigns before marking dirty, so the pass requested below reads the new card.
        // notifyPropertyChanged lets outside observers of this binding see the change.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone reruns only the view-model group, which re-registers the LiveData of
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

/*
 * Connects one CardVO to the item_card views: the constructor resolves every view from the array
 * that mapBindings builds, setCard records the card and marks it dirty, and executeBindings later
 * copies the card's visibilities, texts, colors, switch state, gauge value and money amounts onto
 * the views. Changes are tracked as bits in mDirtyFlags, guarded by synchronized blocks, so
 * several setCard or invalidateAll calls before a pass collapse into one executeBindings. Two bits
 * exist, 0x1 for a new card and 0x2 for a full invalidation, and either one makes executeBindings
 * rewrite every bound view from the current mCard.
 */
package com.braroto.empresas.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.cards.BR;
import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.model.BalanceVO;
import com.braroto.empresas.cards.presentation.model.CardVO;
import com.braroto.empresas.cards.presentation.model.OperationsLimitVO;
import com.elroro.coreui.widgets.customgauge.CustomGauge;

/**
 * Nothing inside the card is observed field by field; the views are refreshed only when the whole
 * card is set again or the binding is invalidated.
 */
@SuppressWarnings("ConstantConditions")
public class ItemCardBindingImpl extends ItemCardBinding {

  /**
   * No other layouts are included in item_card, so mapBindings gets null here.
   */
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their slot in the bindings array; slots 24 to 31 come from this table,
    // while slots 0 to 23 are filled for the remaining views and include every view that
    // executeBindings writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llCardsContainer, 24);
    sViewsWithIds.put(R.id.llAliasCard, 25);
    sViewsWithIds.put(R.id.ivCard, 26);
    sViewsWithIds.put(R.id.ivChipHome, 27);
    sViewsWithIds.put(R.id.llCardStatus, 28);
    sViewsWithIds.put(R.id.btnFirstOperation, 29);
    sViewsWithIds.put(R.id.btnSecondOperation, 30);
    sViewsWithIds.put(R.id.btnThirdOperation, 31);
  }
  /**
   * Two containers without a public field that still take visibility from the card: mboundView15
   * follows atmLimitVisibility and mboundView8 follows drawnBalanceVisibility.
   */
  @NonNull public final android.widget.LinearLayout mboundView15;
  @NonNull public final android.widget.LinearLayout mboundView8;
  /**
   * Pending-change bits; the starting -1 is replaced with 0x2 by invalidateAll at the end of the
   * constructor, so the first executeBindings does a full pass.
   */
  public long mDirtyFlags = -1L;

  public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is the size of the bindings array, one more than the highest index, 31, used in
    // sViewsWithIds and read by the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's field order, so each slot index must match its
    // cast, for example slot 0 is cardContainer and slot 23 is buttonsContainer; a local field
    // count of 0 means no observable objects are registered.
    super(bindingComponent, root, 0
        , (Button) bindings[29], (Button) bindings[30], (Button) bindings[31], (LinearLayout) bindings[23]
        , (LinearLayout) bindings[0], (ImageView) bindings[26], (ImageView) bindings[4], (ImageView) bindings[27]
        , (ImageView) bindings[2], (LinearLayout) bindings[25], (LinearLayout) bindings[11], (LinearLayout) bindings[7]
        , (LinearLayout) bindings[28], (ProgressBar) bindings[21], (LinearLayout) bindings[19], (LinearLayout) bindings[24]
        , (LinearLayout) bindings[18], (SwitchCompat) bindings[22], (CustomGauge) bindings[13], (TextView) bindings[17]
        , (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[3]
        , (TextView) bindings[20], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[9]
        , (TextView) bindings[1], (View) bindings[5]);
    // Clears the tag on each view taken from slots 0 to 23; views found by id in slots 24 to 31
    // are not touched here.
    this.buttonsContainer.setTag(null);
    this.cardContainer.setTag(null);
    this.ivCardStatus.setTag(null);
    this.ivFavoritesImage.setTag(null);
    this.llBalanceAvailable.setTag(null);
    this.llBalances.setTag(null);
    this.llCardStatusLoading.setTag(null);
    this.llCardStatusSwitcher.setTag(null);
    this.llcardActivation.setTag(null);
    this.mboundView15 = (android.widget.LinearLayout) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.swCardStatus.setTag(null);
    this.tarjetasGraph.setTag(null);
    this.tvAtmCard.setTag(null);
    this.tvAtmTitle.setTag(null);
    this.tvAvailableCard.setTag(null);
    this.tvAvailableTitle.setTag(null);
    this.tvCardNumber.setTag(null);
    this.tvCardOnOffStatus.setTag(null);
    this.tvCardStatus.setTag(null);
    this.tvDispuestoCard.setTag(null);
    this.tvDispuestoTitle.setTag(null);
    this.tvTypeCard.setTag(null);
    this.vCardStatus.setTag(null);
    // Stores this binding on the root view so bind and DataBindingUtil.getBinding can return it
    // later for the same view.
    setRootTag(root);
    // Schedules the first binding pass even if setCard is never called; with mCard null that pass
    // leaves every visibility at 0, which is View.VISIBLE, the switch unchecked and the texts
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; this changes nothing because
        // both bits lead to the same full pass.
        mDirtyFlags = 0x2L;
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

  /**
   * Generic entry for layout variables: only BR.card is accepted, and any other id returns false
   * and leaves the binding unchanged. For BR.card, an object that is not a CardVO fails the cast
   * with ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.card == variableId) {
      setCard((CardVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCard(@Nullable CardVO Card) {
    // There is no equality check, so every call marks the card dirty and costs a full rebind, even
    // when the same object is passed again.
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners registered on this binding that the card property changed, then requests a
    // rebind that runs executeBindings later rather than now.
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step, so a setCard that arrives during this pass
    // sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when card or a nested object is null: 0 for ints, false for the switch and
    // null for texts and amounts.
    int cardAllBalanceVisibility = 0;
    int cardGaugeColor = 0;
    int cardFavouriteVisibility = 0;
    String cardTypeAlias = null;
    boolean cardSwitchedOn = false;
    int cardSwitchingOnOffProgressBarVisibility = 0;
    int cardOperationsVisibility = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxCardSwitchedOn = false;
    java.lang.Long CardBalanceAvailableCentsAmount = null;
    BalanceVO cardAtmLimit = null;
    java.lang.CharSequence cardCardNumberPanFormatted = null;
    java.lang.String CardBalanceAvailableCurrencyCode = null;
    java.lang.String stringCardSwitchTextCardCardNumberSwitchText = null;
    java.lang.String cardTypeDescriptionState = null;
    int cardPercentage = 0;
    int cardAvailableBalanceVisibility = 0;
    int cardStatusSwitchVisibility = 0;
    java.lang.String cardStatusState = null;
    int cardTitleTextColor = 0;
    int cardTextColor = 0;
    OperationsLimitVO cardOperationsLimit = null;
    CardVO card = mCard;
    int cardActivateButtonVisibility = 0;
    java.lang.Long CardAtmLimitCentsAmount = null;
    java.lang.String CardAtmLimitCurrencyCode = null;
    java.lang.String cardPercentageFormatted = null;
    int cardAtmLimitVisibility = 0;
    BalanceVO cardDrawnBalance = null;
    int cardDrawnBalanceVisibility = 0;
    int cardSwitchText = 0;

    // 0x3 covers both a new card (0x1) and a full invalidation (0x2). For example, a binding that
    // was just created and then given a card has flags 0x2 | 0x1 = 0x3, and either bit alone also
    // passes this test.
    if ((dirtyFlags & 0x3L) != 0) {



        // All card values are read in this block, each getter once per pass.
        if (card != null) {
          // read card.allBalanceVisibility
          cardAllBalanceVisibility = card.getAllBalanceVisibility();
          // read card.gaugeColor
          cardGaugeColor = card.getGaugeColor();
          // read card.favouriteVisibility
          cardFavouriteVisibility = card.getFavouriteVisibility();
          // read card.alias
          cardTypeAlias = card.getAlias();
          // read card.switchedOn
          cardSwitchedOn = card.isSwitchedOn();
          // read card.switchingOnOffProgressBarVisibility
          cardSwitchingOnOffProgressBarVisibility = card.getSwitchingOnOffProgressBarVisibility();
          // read card.operationsVisibility
          cardOperationsVisibility = card.getOperationsVisibility();
          // read card.statusSwitchVisibility
          cardStatusSwitchVisibility = card.getStatusSwitchVisibility();
          // read card.state
          cardStatusState = card.getState();
          // read card.titleTextColor
          cardTitleTextColor = card.getTitleTextColor();
          // read card.textColor
          cardTextColor = card.getTextColor();
          // read card.operationsLimit
          cardOperationsLimit = card.getOperationsLimit();
          // read card.activateButtonVisibility
          cardActivateButtonVisibility = card.getActivateButtonVisibility();
          // read card.percentageFormatted
          cardPercentageFormatted = card.getPercentageFormatted();
          // read card.atmLimitVisibility
          cardAtmLimitVisibility = card.getAtmLimitVisibility();
          // read card.drawnBalance
          cardDrawnBalance = card.getDrawnBalance();
          // read card.drawnBalanceVisibility
          cardDrawnBalanceVisibility = card.getDrawnBalanceVisibility();
          // read card.availableBalanceVisibility
          cardAvailableBalanceVisibility = card.getAvailableBalanceVisibility();
          // read card.descriptionState
          cardTypeDescriptionState = card.getDescriptionState();
          // read card.percentage
          cardPercentage = card.getPercentage();
          // read card.panFormatted
          cardCardNumberPanFormatted = card.getPanFormatted();
          // read card.switchText
          cardSwitchText = card.getSwitchText();
        }
        // Keeps a primitive copy for the switch, which is false when card is null.
        androidxDatabindingViewDataBindingSafeUnboxCardSwitchedOn = cardSwitchedOn;


        // Nested lookups are guarded step by step: without operationsLimit, atmLimit stays null,
        // and so do the ATM cents and currency.
        if (cardOperationsLimit != null) {
          // read card.operationsLimit.atmLimit
          cardAtmLimit = cardOperationsLimit.getAtmLimit();
        }
        // The variables named CardBalanceAvailable are filled from drawnBalance, and they feed
        // tvDispuestoCard further down.
        if (cardDrawnBalance != null) {
          // read card.drawnBalance.centsAmount
          CardBalanceAvailableCentsAmount = cardDrawnBalance.getCentsAmount();
          // read card.drawnBalance.currencyCode
          CardBalanceAvailableCurrencyCode = cardDrawnBalance.getCurrencyCode();
        }
        // resolve the string resource given by card.switchText
        if (card != null) {
          // switchText is a string resource id resolved with the root view's context; with no card
          // the on/off text stays null.
          stringCardSwitchTextCardCardNumberSwitchText = getRoot().getContext().getString(cardSwitchText);
        }


        if (cardAtmLimit != null) {
          // read card.operationsLimit.atmLimit.centsAmount
          CardAtmLimitCentsAmount = cardAtmLimit.getCentsAmount();
          // read card.operationsLimit.atmLimit.currencyCode
          CardAtmLimitCurrencyCode = cardAtmLimit.getCurrencyCode();
        }
    }

    // Same mask as the read block above, so views are written exactly when values were read.
    if ((dirtyFlags & 0x3L) != 0) {

      // Visibility ints go straight to setVisibility, so the card must supply View constants such
      // as View.VISIBLE or View.GONE.
      this.buttonsContainer.setVisibility(cardOperationsVisibility);
      // The same state string drives three views: the status image here, then the status text and
      // the status bullet below.
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setStatusImage(this.ivCardStatus, cardStatusState);
      this.ivFavoritesImage.setVisibility(cardFavouriteVisibility);
      this.llBalanceAvailable.setVisibility(cardAvailableBalanceVisibility);
      this.llBalances.setVisibility(cardAllBalanceVisibility);
      this.llCardStatusLoading.setVisibility(cardSwitchingOnOffProgressBarVisibility);
      this.llCardStatusSwitcher.setVisibility(cardStatusSwitchVisibility);
      this.llcardActivation.setVisibility(cardActivateButtonVisibility);
      this.mboundView15.setVisibility(cardAtmLimitVisibility);
      this.mboundView8.setVisibility(cardDrawnBalanceVisibility);
      // Checked state mirrors isSwitchedOn and is false when there is no card.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swCardStatus, androidxDatabindingViewDataBindingSafeUnboxCardSwitchedOn);
      // The gauge value comes from getPercentage, while tvAvailableCard shows the separate
      // percentageFormatted text, so CardVO must keep the two consistent.
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setValue(this.tarjetasGraph, cardPercentage);
      // Color resource ids come from the card: textColor for most labels and amounts, gaugeColor
      // for tvAvailableCard and titleTextColor for tvTypeCard.
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvAtmCard, cardTextColor);
      // Cents and currency are null when the card has no operations limit or ATM limit, and they
      // are passed on as they are.
      com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvAtmCard, CardAtmLimitCentsAmount, CardAtmLimitCurrencyCode);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvAtmTitle, cardTextColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableCard, cardPercentageFormatted);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvAvailableCard, cardGaugeColor);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvAvailableTitle, cardTextColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, cardCardNumberPanFormatted);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvCardNumber, cardTextColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardOnOffStatus, stringCardSwitchTextCardCardNumberSwitchText);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setStatusText(this.tvCardStatus, cardStatusState);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardStatus, cardTypeDescriptionState);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvDispuestoCard, cardTextColor);
      // Same pair as the ATM amount but taken from drawnBalance; both are null when the card has
      // no drawn balance.
      com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvDispuestoCard, CardBalanceAvailableCentsAmount, CardBalanceAvailableCurrencyCode);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvDispuestoTitle, cardTextColor);
      // The alias goes into tvTypeCard, colored with titleTextColor rather than textColor.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeCard, cardTypeAlias);
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setTextColorRes(this.tvTypeCard, cardTitleTextColor);
      // Last write of the pass; no bit stays set afterwards unless setCard or invalidateAll ran
      // meanwhile.
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.setStatusBullet(this.vCardStatus, cardStatusState);
    }
  }
  /* flag mapping
      flag 0 (0x1L): card
      flag 1 (0x2L): null
    flag mapping end*/
}

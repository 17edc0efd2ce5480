/*
 * Holds typed references to the views of the item_card layout together with the CardVO shown in
 * them, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_card, and passes the default binding component from DataBindingUtil when the
 * caller gives none. setCard is left abstract; the implementation in ItemCardBindingImpl stores
 * the card in mCard and schedules the views to refresh, while getCard only reads that field back.
 */
package com.braroto.empresas.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.model.CardVO;
import com.elroro.coreui.widgets.customgauge.CustomGauge;

/**
 * Abstract because setCard has no body here; callers obtain instances only through the inflate and
 * bind factories below and work with this type.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

  /**
   * Each view reference is final and assigned once in the constructor, so it stays the same object
   * for the life of the binding and is never replaced when the card changes.
   */
  @NonNull public final Button btnFirstOperation;
  @NonNull public final Button btnSecondOperation;
  @NonNull public final Button btnThirdOperation;
  @NonNull public final LinearLayout buttonsContainer;
  @NonNull public final LinearLayout cardContainer;
  @NonNull public final ImageView ivCard;
  @NonNull public final ImageView ivCardStatus;
  @NonNull public final ImageView ivChipHome;
  @NonNull public final ImageView ivFavoritesImage;
  @NonNull public final LinearLayout llAliasCard;
  @NonNull public final LinearLayout llBalanceAvailable;
  @NonNull public final LinearLayout llBalances;
  @NonNull public final LinearLayout llCardStatus;
  @NonNull public final ProgressBar llCardStatusLoading;
  @NonNull public final LinearLayout llCardStatusSwitcher;
  @NonNull public final LinearLayout llCardsContainer;
  @NonNull public final LinearLayout llcardActivation;
  @NonNull public final SwitchCompat swCardStatus;
  @NonNull public final CustomGauge tarjetasGraph;
  @NonNull public final TextView tvAtmCard;
  @NonNull public final TextView tvAtmTitle;
  @NonNull public final TextView tvAvailableCard;
  @NonNull public final TextView tvAvailableTitle;
  @NonNull public final TextView tvCardNumber;
  @NonNull public final TextView tvCardOnOffStatus;
  @NonNull public final TextView tvCardStatus;
  @NonNull public final TextView tvDispuestoCard;
  @NonNull public final TextView tvDispuestoTitle;
  @NonNull public final TextView tvTypeCard;
  @NonNull public final View vCardStatus;
  @Bindable  public CardVO mCard;

  /**
   * Takes each view already located in the inflated hierarchy and hands _localFieldCount to
   * ViewDataBinding unchanged. Parameter order must match the field order exactly, because the
   * subclass passes views by position.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFirstOperation, Button btnSecondOperation, Button btnThirdOperation,
      LinearLayout buttonsContainer, LinearLayout cardContainer, ImageView ivCard,
      ImageView ivCardStatus, ImageView ivChipHome, ImageView ivFavoritesImage,
      LinearLayout llAliasCard, LinearLayout llBalanceAvailable, LinearLayout llBalances,
      LinearLayout llCardStatus, ProgressBar llCardStatusLoading, LinearLayout llCardStatusSwitcher,
      LinearLayout llCardsContainer, LinearLayout llcardActivation, SwitchCompat swCardStatus,
      CustomGauge tarjetasGraph, TextView tvAtmCard, TextView tvAtmTitle,
      TextView tvAvailableCard, TextView tvAvailableTitle, TextView tvCardNumber,
      TextView tvCardOnOffStatus, TextView tvCardStatus, TextView tvDispuestoCard,
      TextView tvDispuestoTitle, TextView tvTypeCard, View vCardStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirstOperation = btnFirstOperation;
    this.btnSecondOperation = btnSecondOperation;
    this.btnThirdOperation = btnThirdOperation;
    this.buttonsContainer = buttonsContainer;
    this.cardContainer = cardContainer;
    this.ivCard = ivCard;
    this.ivCardStatus = ivCardStatus;
    this.ivChipHome = ivChipHome;
    this.ivFavoritesImage = ivFavoritesImage;
    this.llAliasCard = llAliasCard;
    this.llBalanceAvailable = llBalanceAvailable;
    this.llBalances = llBalances;
    this.llCardStatus = llCardStatus;
    this.llCardStatusLoading = llCardStatusLoading;
    this.llCardStatusSwitcher = llCardStatusSwitcher;
    this.llCardsContainer = llCardsContainer;
    this.llcardActivation = llcardActivation;
    this.swCardStatus = swCardStatus;
    this.tarjetasGraph = tarjetasGraph;
    this.tvAtmCard = tvAtmCard;
    this.tvAtmTitle = tvAtmTitle;
    this.tvAvailableCard = tvAvailableCard;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCardNumber = tvCardNumber;
    this.tvCardOnOffStatus = tvCardOnOffStatus;
    this.tvCardStatus = tvCardStatus;
    this.tvDispuestoCard = tvDispuestoCard;
    this.tvDispuestoTitle = tvDispuestoTitle;
    this.tvTypeCard = tvTypeCard;
    this.vCardStatus = vCardStatus;
  }

  /**
   * Implementations store the card and request a rebind; views change only when pending bindings
   * execute, not during this call.
   */
  public abstract void setCard(@Nullable CardVO card);

  @Nullable
  public CardVO getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is only used for
   * the inflation and nothing is attached.
   */
  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was inflated from item_card by other means, using the default component.
   */
  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout item_card on this view and casts the result to this type.
    return (ItemCardBinding)ViewDataBinding.bind(component, view, R.layout.item_card);
  }
}

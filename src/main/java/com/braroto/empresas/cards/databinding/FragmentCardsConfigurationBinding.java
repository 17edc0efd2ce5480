/*
 * Declares the view references and bindable variables for the card configuration layout, and the
 * static entry points that create a binding for it. The inflate overloads inflate
 * R.layout.fragment_cards_configuration and return the binding the data binding library builds for
 * it. bind wraps a view that was already inflated from that layout. Both use the library's default
 * binding component when none is passed. The constructor receives each view already cast, and
 * subclasses implement setCard and setViewModel so that setting a variable can trigger a rebind.
 */
package com.braroto.empresas.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.braroto.core.ui.widgets.piegraph.PieGraph;
import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.model.CardVO;
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel;

public abstract class FragmentCardsConfigurationBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null. It is filled once in the constructor from the view tree
   * and never reassigned, so callers may read these directly after creation.
   */
  @NonNull
  public final ImageView btnCambioLimiteCajeros;

  @NonNull
  public final LinearLayout layoutBloquearTarjeta;

  @NonNull
  public final LinearLayout layoutLimites;

  @NonNull
  public final LinearLayout llGraphicPanel;

  @NonNull
  public final LinearLayout llLeftGraphicPanel;

  @NonNull
  public final LinearLayout llRequestPin;

  @NonNull
  public final LinearLayout llRequestPinOptionContainer;

  @NonNull
  public final LinearLayout llRightGraphicPanel;

  @NonNull
  public final LinearLayout llTurnOnOffCard;

  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final PieGraph pieGraph;

  @NonNull
  public final View separatorBloquear;

  @NonNull
  public final View separatorGrafica;

  @NonNull
  public final View separatorLimite;

  @NonNull
  public final View separatorRequestPinPanel;

  @NonNull
  public final View separatorTurnonoff;

  @NonNull
  public final SwitchCompat swCardStatus;

  @NonNull
  public final TextView tvCardDateExpiry;

  @NonNull
  public final TextView tvCardDisponible;

  @NonNull
  public final TextView tvCardDispuestoValue;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvCardVencidoValue;

  @NonNull
  public final TextView txtLimiteCajeros;

  @NonNull
  public final TextView txtLimiteInternet;

  @NonNull
  public final TextView txtLimiteTpv;

  /**
   * Card shown in the balances, limits and expiry rows. It is read through getCard and written
   * only through the subclass setter, so that a change can mark the binding dirty.
   */
  @Bindable
  public CardVO mCard;

  /**
   * View model that supplies the selected card and handles row clicks. Like mCard, it must be
   * changed through setViewModel rather than assigned, or no rebind is scheduled.
   */
  @Bindable
  public CardDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The views must
   * arrive in this exact parameter order, which the subclass matches by casting array slots one by
   * one.
   */
  public FragmentCardsConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCambioLimiteCajeros, LinearLayout layoutBloquearTarjeta,
      LinearLayout layoutLimites, LinearLayout llGraphicPanel, LinearLayout llLeftGraphicPanel,
      LinearLayout llRequestPin, LinearLayout llRequestPinOptionContainer,
      LinearLayout llRightGraphicPanel, LinearLayout llTurnOnOffCard, ProgressBar loadingLayout,
      PieGraph pieGraph, View separatorBloquear, View separatorGrafica, View separatorLimite,
      View separatorRequestPinPanel, View separatorTurnonoff, SwitchCompat swCardStatus,
      TextView tvCardDateExpiry, TextView tvCardDisponible, TextView tvCardDispuestoValue,
      TextView tvCardStatus, TextView tvCardVencidoValue, TextView txtLimiteCajeros,
      TextView txtLimiteInternet, TextView txtLimiteTpv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCambioLimiteCajeros = btnCambioLimiteCajeros;
    this.layoutBloquearTarjeta = layoutBloquearTarjeta;
    this.layoutLimites = layoutLimites;
    this.llGraphicPanel = llGraphicPanel;
    this.llLeftGraphicPanel = llLeftGraphicPanel;
    this.llRequestPin = llRequestPin;
    this.llRequestPinOptionContainer = llRequestPinOptionContainer;
    this.llRightGraphicPanel = llRightGraphicPanel;
    this.llTurnOnOffCard = llTurnOnOffCard;
    this.loadingLayout = loadingLayout;
    this.pieGraph = pieGraph;
    this.separatorBloquear = separatorBloquear;
    this.separatorGrafica = separatorGrafica;
    this.separatorLimite = separatorLimite;
    this.separatorRequestPinPanel = separatorRequestPinPanel;
    this.separatorTurnonoff = separatorTurnonoff;
    this.swCardStatus = swCardStatus;
    this.tvCardDateExpiry = tvCardDateExpiry;
    this.tvCardDisponible = tvCardDisponible;
    this.tvCardDispuestoValue = tvCardDispuestoValue;
    this.tvCardStatus = tvCardStatus;
    this.tvCardVencidoValue = tvCardVencidoValue;
    this.txtLimiteCajeros = txtLimiteCajeros;
    this.txtLimiteInternet = txtLimiteInternet;
    this.txtLimiteTpv = txtLimiteTpv;
  }

  /**
   * Abstract so the subclass can flag the card-dependent views dirty and request a rebind when the
   * card changes.
   */
  public abstract void setCard(@Nullable CardVO card);

  @Nullable
  public CardVO getCard() {
    return mCard;
  }

  /**
   * Abstract for the same reason as setCard: the subclass decides which views depend on the view
   * model and reruns only those.
   */
  public abstract void setViewModel(@Nullable CardDetailViewModel viewModel);

  @Nullable
  public CardDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the returned binding's
   * root view is not added to it.
   */
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object and passes it along unchanged to inflateInternal together with
   * this layout's id.
   */
  @Deprecated
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_configuration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_configuration, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCardsConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardsConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, so it is cast to this type.
    return (FragmentCardsConfigurationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cards_configuration);
  }
}

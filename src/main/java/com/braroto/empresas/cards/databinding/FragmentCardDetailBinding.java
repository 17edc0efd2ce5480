/*
 * View holder for the fragment_card_detail layout under Android data binding. It exposes the app
 * bar, card image and text views, tab layout, view pager and the included configuration layout as
 * final fields. The CardDetailViewModel is held in mViewModel. Inflate and bind overloads route to
 * ViewDataBinding with R.layout.fragment_card_detail, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given. The abstract setViewModel
 * leaves marking the model dirty and scheduling a rebind to the subclass.
 */
package com.braroto.empresas.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.utils.AspectRatioImageView;
import com.braroto.empresas.cards.presentation.utils.ToxoObservableRelativeLayout;
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView cardExpirationTitle;

  @NonNull
  public final TextView cardExpirationValue;

  @NonNull
  public final TextView cardNumberValue;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ToxoObservableRelativeLayout detalleLayout;

  /**
   * Binding of the included fragment_cards_configuration layout rather than a view; its root view
   * is reached through getRoot().
   */
  @NonNull
  public final FragmentCardsConfigurationBinding fgLoanDetail;

  @NonNull
  public final ImageView imagenChip;

  @NonNull
  public final AspectRatioImageView ivCard;

  @NonNull
  public final ImageView ivFlecha;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final RelativeLayout relativeLayoutTarjetaContainer;

  @NonNull
  public final TabLayout tlCardsTabLayout;

  @NonNull
  public final ViewPager vpCards;

  /**
   * Set through setViewModel; a direct write to this field schedules no rebind.
   */
  @Bindable
  public CardDetailViewModel mViewModel;

  /**
   * Views arrive in the order the subclass reads them from the binding array; changing this order
   * on one side only would put views in the wrong fields.
   */
  public FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView cardExpirationTitle, TextView cardExpirationValue,
      TextView cardNumberValue, CollapsingToolbarLayout collapsingToolbar,
      ToxoObservableRelativeLayout detalleLayout, FragmentCardsConfigurationBinding fgLoanDetail,
      ImageView imagenChip, AspectRatioImageView ivCard, ImageView ivFlecha, ImageView ivNfc,
      RelativeLayout relativeLayoutTarjetaContainer, TabLayout tlCardsTabLayout, ViewPager vpCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardExpirationTitle = cardExpirationTitle;
    this.cardExpirationValue = cardExpirationValue;
    this.cardNumberValue = cardNumberValue;
    this.collapsingToolbar = collapsingToolbar;
    this.detalleLayout = detalleLayout;
    this.fgLoanDetail = fgLoanDetail;
    // Registers the included binding as a child of this one, so it needs the field assigned on the
    // line above. The subclass also forwards invalidateAll, setLifecycleOwner and pending-binding
    // checks to it.
    setContainedBinding(this.fgLoanDetail);
    this.imagenChip = imagenChip;
    this.ivCard = ivCard;
    this.ivFlecha = ivFlecha;
    this.ivNfc = ivNfc;
    this.relativeLayoutTarjetaContainer = relativeLayoutTarjetaContainer;
    this.tlCardsTabLayout = tlCardsTabLayout;
    this.vpCards = vpCards;
  }

  public abstract void setViewModel(@Nullable CardDetailViewModel viewModel);

  @Nullable
  public CardDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_detail, null, false, component);
  }

  @Deprecated
  public static FragmentCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an inflated fragment_card_detail view; the cast assumes
    // the view came from that layout.
    return (FragmentCardDetailBinding)bind(component, view, R.layout.fragment_card_detail);
  }
}

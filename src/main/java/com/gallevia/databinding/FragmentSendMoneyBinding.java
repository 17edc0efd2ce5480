/*
 * Exposes the views of the fragment_send_money layout and the SendMoneyViewModel that drives them,
 * together with static factories that inflate the layout or bind to an existing view. Overloads
 * without a component argument pass the default binding component on to the ones that take it, and
 * those ask the data binding library to build the binding for the layout id.
 * FragmentSendMoneyBindingImpl fills the final fields from its constructor, keeps the model in
 * mViewModel and turns it into visibility and click handling. The two card groups, one for own
 * accounts and one for a person or bank, mirror each other field for field.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;
import com.gallevia.presentation.common.viewmodel.SendMoneyViewModel;

/**
 * Each card group has the same parts: a card, its image, a title, a description, an info image and
 * an info text.
 */
public abstract class FragmentSendMoneyBinding extends ViewDataBinding {
  @NonNull
  public final View itemTransferOwnAccountsCard;

  @NonNull
  public final ImageView itemTransferOwnAccountsCardImage;

  @NonNull
  public final TextView itemTransferOwnAccountsDescriptionTextView;

  @NonNull
  public final ImageView itemTransferOwnAccountsInfoImage;

  @NonNull
  public final TextView itemTransferOwnAccountsInfoTextView;

  @NonNull
  public final TextView itemTransferOwnAccountsTittleTextView;

  @NonNull
  public final View itemTransferPersonBanckCard;

  @NonNull
  public final ImageView itemTransferPersonBanckCardImage;

  @NonNull
  public final TextView itemTransferPersonBanckDescriptionTextView;

  @NonNull
  public final ImageView itemTransferPersonBanckInfoImage;

  @NonNull
  public final TextView itemTransferPersonBanckInfoTextView;

  @NonNull
  public final TextView itemTransferPersonBanckTittleTextView;

  /**
   * The concrete binding sets this view's visibility from the model and makes a click on it run
   * the between-accounts action.
   */
  @NonNull
  public final ConstraintLayout sendMoneyConstraintLayout;

  @NonNull
  public final TextView sendMoneyTitleFragment;

  /**
   * Root of the layout; the concrete binding passes mapped slot 0 here.
   */
  @NonNull
  public final ConstraintLayout transferMainVontainer;

  /**
   * Read when bindings run and again when a click arrives; while it is null, clicks do nothing.
   */
  @Bindable
  public SendMoneyViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete binding passes
   * 1, for its single LiveData.
   */
  public FragmentSendMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemTransferOwnAccountsCard, ImageView itemTransferOwnAccountsCardImage,
      TextView itemTransferOwnAccountsDescriptionTextView,
      ImageView itemTransferOwnAccountsInfoImage, TextView itemTransferOwnAccountsInfoTextView,
      TextView itemTransferOwnAccountsTittleTextView, View itemTransferPersonBanckCard,
      ImageView itemTransferPersonBanckCardImage,
      TextView itemTransferPersonBanckDescriptionTextView,
      ImageView itemTransferPersonBanckInfoImage, TextView itemTransferPersonBanckInfoTextView,
      TextView itemTransferPersonBanckTittleTextView,
      ConstraintLayout sendMoneyConstraintLayout, TextView sendMoneyTitleFragment,
      ConstraintLayout transferMainVontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTransferOwnAccountsCard = itemTransferOwnAccountsCard;
    this.itemTransferOwnAccountsCardImage = itemTransferOwnAccountsCardImage;
    this.itemTransferOwnAccountsDescriptionTextView = itemTransferOwnAccountsDescriptionTextView;
    this.itemTransferOwnAccountsInfoImage = itemTransferOwnAccountsInfoImage;
    this.itemTransferOwnAccountsInfoTextView = itemTransferOwnAccountsInfoTextView;
    this.itemTransferOwnAccountsTittleTextView = itemTransferOwnAccountsTittleTextView;
    this.itemTransferPersonBanckCard = itemTransferPersonBanckCard;
    this.itemTransferPersonBanckCardImage = itemTransferPersonBanckCardImage;
    this.itemTransferPersonBanckDescriptionTextView = itemTransferPersonBanckDescriptionTextView;
    this.itemTransferPersonBanckInfoImage = itemTransferPersonBanckInfoImage;
    this.itemTransferPersonBanckInfoTextView = itemTransferPersonBanckInfoTextView;
    this.itemTransferPersonBanckTittleTextView = itemTransferPersonBanckTittleTextView;
    this.sendMoneyConstraintLayout = sendMoneyConstraintLayout;
    this.sendMoneyTitleFragment = sendMoneyTitleFragment;
    this.transferMainVontainer = transferMainVontainer;
  }

  /**
   * Supplied by the concrete binding, which also requests a rebind so visibility follows the new
   * model.
   */
  public abstract void setViewModel(@Nullable SendMoneyViewModel viewModel);

  @Nullable
  public SendMoneyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null, and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and attachToRoot decides whether the inflated tree is also added
    // to root.
    return ViewDataBinding.<FragmentSendMoneyBinding>inflateInternal(inflater, R.layout.fragment_send_money, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendMoneyBinding>inflateInternal(inflater, R.layout.fragment_send_money, null, false, component);
  }

  public static FragmentSendMoneyBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_send_money tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the library returns the general binding type.
    return (FragmentSendMoneyBinding)bind(component, view, R.layout.fragment_send_money);
  }
}

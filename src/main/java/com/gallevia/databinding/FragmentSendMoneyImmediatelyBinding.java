/*
 * Gives typed access to the views of the fragment_send_money_immediately layout and to the
 * TransferViewModel bound to it, plus static factories that inflate that layout or bind to a view
 * already inflated from it. The factories without a component argument supply the default binding
 * component and forward to the ones that take it, which pass the layout id to the data binding
 * library and receive a concrete subclass. That subclass fills the final view fields through the
 * constructor and must supply setViewModel, while getViewModel returns whatever mViewModel holds,
 * null until it is set.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel;

public abstract class FragmentSendMoneyImmediatelyBinding extends ViewDataBinding {
  @NonNull
  public final Switch acceptBankIncomeIndicator;

  @NonNull
  public final CardView bankIncomeContainer;

  @NonNull
  public final TextView bankIncomeDescription;

  @NonNull
  public final TextView bankIncomeInfo;

  @NonNull
  public final TextView bankIncomeLabel;

  @NonNull
  public final TextView bankIncomeQuestion;

  @NonNull
  public final ScrollView bankIncomeScrollView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button sendLabel;

  /**
   * Null until setViewModel runs in the subclass, which is why getViewModel is nullable.
   */
  @Bindable
  public TransferViewModel mViewModel;

  /**
   * Views must be passed in field order; _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public FragmentSendMoneyImmediatelyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch acceptBankIncomeIndicator, CardView bankIncomeContainer,
      TextView bankIncomeDescription, TextView bankIncomeInfo, TextView bankIncomeLabel,
      TextView bankIncomeQuestion, ScrollView bankIncomeScrollView, ImageView imageView2,
      Button sendLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBankIncomeIndicator = acceptBankIncomeIndicator;
    this.bankIncomeContainer = bankIncomeContainer;
    this.bankIncomeDescription = bankIncomeDescription;
    this.bankIncomeInfo = bankIncomeInfo;
    this.bankIncomeLabel = bankIncomeLabel;
    this.bankIncomeQuestion = bankIncomeQuestion;
    this.bankIncomeScrollView = bankIncomeScrollView;
    this.imageView2 = imageView2;
    this.sendLabel = sendLabel;
  }

  /**
   * No body here; the binding built for this layout decides how the model is stored and when views
   * refresh.
   */
  public abstract void setViewModel(@Nullable TransferViewModel viewModel);

  @Nullable
  public TransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendMoneyImmediatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null, and calls the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendMoneyImmediatelyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendMoneyImmediatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is added to
    // root.
    return ViewDataBinding.<FragmentSendMoneyImmediatelyBinding>inflateInternal(inflater, R.layout.fragment_send_money_immediately, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSendMoneyImmediatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendMoneyImmediatelyBinding>inflateInternal(inflater, R.layout.fragment_send_money_immediately, null, false, component);
  }

  public static FragmentSendMoneyImmediatelyBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_send_money_immediately tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendMoneyImmediatelyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the general binding type, so the result is cast to this layout's
    // binding.
    return (FragmentSendMoneyImmediatelyBinding)bind(component, view, R.layout.fragment_send_money_immediately);
  }
}

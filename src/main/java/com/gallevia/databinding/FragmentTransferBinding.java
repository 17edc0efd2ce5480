/*
 * Declares typed view references and a TransferViewModel property for the fragment_transfer
 * layout. Binding values to those views is left to a subclass that implements setViewModel. The
 * constructor receives every view, plus the included source selector's binding, already located by
 * the subclass, and stores each one in a final field. Instances come from the static inflate and
 * bind methods. The non-deprecated ones supply DataBindingUtil's default component and forward to
 * overloads that call ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText;
import com.elroro.coreui.widgets.iban.IbanEditText;
import com.gallevia.R;
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentTransferBinding extends ViewDataBinding {
  @NonNull
  public final TextView beneficiaryNotice;

  /**
   * Declared as a plain View rather than a Button, so callers get only View methods unless they
   * cast.
   */
  @NonNull
  public final View btnContinue;

  @NonNull
  public final Switch checkReceipt;

  @NonNull
  public final Button currencyButton;

  /**
   * These custom input widgets come from a shared UI library; this class only stores them and
   * calls none of their methods.
   */
  @NonNull
  public final IbanEditText etTransferAccountNumber;

  @NonNull
  public final CurrencyEditText etTransferAmount;

  /**
   * Seven ClearableEditText fields start here. Like every view field in this class, they are
   * final, annotated non-null and assigned once in the constructor.
   */
  @NonNull
  public final ClearableEditText etTransferBeneficiary;

  @NonNull
  public final ClearableEditText etTransferBeneficiaryAddress;

  @NonNull
  public final ClearableEditText etTransferBeneficiaryId;

  @NonNull
  public final ClearableEditText etTransferBeneficiaryOtherName;

  @NonNull
  public final ClearableEditText etTransferBeneficiaryPlace;

  @NonNull
  public final ClearableEditText etTransferBicSwift;

  @NonNull
  public final ClearableEditText etTransferConcept;

  /**
   * The ImageView fields are stored exactly as passed; no image or visibility is set here.
   */
  @NonNull
  public final ImageView ivAccountDestinationCircle;

  @NonNull
  public final ImageView ivAccountSourceCircle;

  @NonNull
  public final ImageView ivAccountSourceLogo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPeriodicSending;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final ImageView ivTransferAmount;

  @NonNull
  public final ImageView ivTransferBeneficiary;

  @NonNull
  public final ImageView ivTransferBeneficiaryAddress;

  @NonNull
  public final ImageView ivTransferBeneficiaryId;

  @NonNull
  public final ImageView ivTransferBeneficiaryOtherName;

  @NonNull
  public final ImageView ivTransferBeneficiaryPlace;

  @NonNull
  public final ImageView ivTransferBicSwift;

  @NonNull
  public final ImageView ivTransferConcept;

  @NonNull
  public final LinearLayout llBeneficiary;

  @NonNull
  public final RelativeLayout lyBeficiarioNotificationContainer;

  @NonNull
  public final AppCompatTextView needReceiptText;

  @NonNull
  public final LinearLayout payerListContainer;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final TextView payerNameLabel;

  @NonNull
  public final ProgressBar payerProgressIndicator;

  @NonNull
  public final ImageView payerSelectArrow;

  @NonNull
  public final TextView periodicSendingSet;

  @NonNull
  public final AppCompatTextView periodicSendingText;

  @NonNull
  public final LinearLayout shippingCostContainer;

  @NonNull
  public final TextView shippingCostLabel;

  @NonNull
  public final ScrollView svTransfers;

  /**
   * A Material TabLayout, not a Switch, despite the field name.
   */
  @NonNull
  public final TabLayout switchFormTabs;

  @NonNull
  public final Switch switchPeriodicSending;

  /**
   * Nine TextInputLayout fields follow, each held separately from the ClearableEditText,
   * IbanEditText or CurrencyEditText fields above.
   */
  @NonNull
  public final TextInputLayout tilTransferAccountNumber;

  @NonNull
  public final TextInputLayout tilTransferAmount;

  @NonNull
  public final TextInputLayout tilTransferBeneficiary;

  @NonNull
  public final TextInputLayout tilTransferBeneficiaryAddress;

  @NonNull
  public final TextInputLayout tilTransferBeneficiaryId;

  @NonNull
  public final TextInputLayout tilTransferBeneficiaryOtherName;

  @NonNull
  public final TextInputLayout tilTransferBeneficiaryPlace;

  @NonNull
  public final TextInputLayout tilTransferBicSwift;

  @NonNull
  public final TextInputLayout tilTransferConcept;

  @NonNull
  public final AppCompatTextView tvTransferComission;

  /**
   * Holds the binding of an included layout rather than a view. The constructor registers it as a
   * child of this binding, so the two are rebound together.
   */
  @NonNull
  public final ItemTransferableSelectorBinding vTransferibleSourceSelector;

  @Bindable
  public TransferViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. Many
   * neighbouring parameters share a type, so a subclass that passes views in the wrong order
   * compiles but stores the wrong views.
   */
  public FragmentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beneficiaryNotice, View btnContinue, Switch checkReceipt, Button currencyButton,
      IbanEditText etTransferAccountNumber, CurrencyEditText etTransferAmount,
      ClearableEditText etTransferBeneficiary, ClearableEditText etTransferBeneficiaryAddress,
      ClearableEditText etTransferBeneficiaryId, ClearableEditText etTransferBeneficiaryOtherName,
      ClearableEditText etTransferBeneficiaryPlace, ClearableEditText etTransferBicSwift,
      ClearableEditText etTransferConcept, ImageView ivAccountDestinationCircle,
      ImageView ivAccountSourceCircle, ImageView ivAccountSourceLogo, ImageView ivArrow,
      ImageView ivPeriodicSending, ImageView ivReceipt, ImageView ivTransferAmount,
      ImageView ivTransferBeneficiary, ImageView ivTransferBeneficiaryAddress,
      ImageView ivTransferBeneficiaryId, ImageView ivTransferBeneficiaryOtherName,
      ImageView ivTransferBeneficiaryPlace, ImageView ivTransferBicSwift,
      ImageView ivTransferConcept, LinearLayout llBeneficiary,
      RelativeLayout lyBeficiarioNotificationContainer, AppCompatTextView needReceiptText,
      LinearLayout payerListContainer, TextView payerName, TextView payerNameLabel,
      ProgressBar payerProgressIndicator, ImageView payerSelectArrow,
      TextView periodicSendingSet, AppCompatTextView periodicSendingText,
      LinearLayout shippingCostContainer, TextView shippingCostLabel, ScrollView svTransfers,
      TabLayout switchFormTabs, Switch switchPeriodicSending,
      TextInputLayout tilTransferAccountNumber, TextInputLayout tilTransferAmount,
      TextInputLayout tilTransferBeneficiary, TextInputLayout tilTransferBeneficiaryAddress,
      TextInputLayout tilTransferBeneficiaryId, TextInputLayout tilTransferBeneficiaryOtherName,
      TextInputLayout tilTransferBeneficiaryPlace, TextInputLayout tilTransferBicSwift,
      TextInputLayout tilTransferConcept, AppCompatTextView tvTransferComission,
      ItemTransferableSelectorBinding vTransferibleSourceSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beneficiaryNotice = beneficiaryNotice;
    this.btnContinue = btnContinue;
    this.checkReceipt = checkReceipt;
    this.currencyButton = currencyButton;
    this.etTransferAccountNumber = etTransferAccountNumber;
    this.etTransferAmount = etTransferAmount;
    this.etTransferBeneficiary = etTransferBeneficiary;
    this.etTransferBeneficiaryAddress = etTransferBeneficiaryAddress;
    this.etTransferBeneficiaryId = etTransferBeneficiaryId;
    this.etTransferBeneficiaryOtherName = etTransferBeneficiaryOtherName;
    this.etTransferBeneficiaryPlace = etTransferBeneficiaryPlace;
    this.etTransferBicSwift = etTransferBicSwift;
    this.etTransferConcept = etTransferConcept;
    this.ivAccountDestinationCircle = ivAccountDestinationCircle;
    this.ivAccountSourceCircle = ivAccountSourceCircle;
    this.ivAccountSourceLogo = ivAccountSourceLogo;
    this.ivArrow = ivArrow;
    this.ivPeriodicSending = ivPeriodicSending;
    this.ivReceipt = ivReceipt;
    this.ivTransferAmount = ivTransferAmount;
    this.ivTransferBeneficiary = ivTransferBeneficiary;
    this.ivTransferBeneficiaryAddress = ivTransferBeneficiaryAddress;
    this.ivTransferBeneficiaryId = ivTransferBeneficiaryId;
    this.ivTransferBeneficiaryOtherName = ivTransferBeneficiaryOtherName;
    this.ivTransferBeneficiaryPlace = ivTransferBeneficiaryPlace;
    this.ivTransferBicSwift = ivTransferBicSwift;
    this.ivTransferConcept = ivTransferConcept;
    this.llBeneficiary = llBeneficiary;
    this.lyBeficiarioNotificationContainer = lyBeficiarioNotificationContainer;
    this.needReceiptText = needReceiptText;
    this.payerListContainer = payerListContainer;
    this.payerName = payerName;
    this.payerNameLabel = payerNameLabel;
    this.payerProgressIndicator = payerProgressIndicator;
    this.payerSelectArrow = payerSelectArrow;
    this.periodicSendingSet = periodicSendingSet;
    this.periodicSendingText = periodicSendingText;
    this.shippingCostContainer = shippingCostContainer;
    this.shippingCostLabel = shippingCostLabel;
    this.svTransfers = svTransfers;
    this.switchFormTabs = switchFormTabs;
    this.switchPeriodicSending = switchPeriodicSending;
    this.tilTransferAccountNumber = tilTransferAccountNumber;
    this.tilTransferAmount = tilTransferAmount;
    this.tilTransferBeneficiary = tilTransferBeneficiary;
    this.tilTransferBeneficiaryAddress = tilTransferBeneficiaryAddress;
    this.tilTransferBeneficiaryId = tilTransferBeneficiaryId;
    this.tilTransferBeneficiaryOtherName = tilTransferBeneficiaryOtherName;
    this.tilTransferBeneficiaryPlace = tilTransferBeneficiaryPlace;
    this.tilTransferBicSwift = tilTransferBicSwift;
    this.tilTransferConcept = tilTransferConcept;
    this.tvTransferComission = tvTransferComission;
    this.vTransferibleSourceSelector = vTransferibleSourceSelector;
    // Without this call, pending bindings in the included selector layout would not run together
    // with this one.
    setContainedBinding(this.vTransferibleSourceSelector);
  }

  /**
   * Abstract: storing the value and scheduling any view updates are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable TransferViewModel viewModel);

  @Nullable
  public TransferViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated views are
   * added to root.
   */
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout params are applied; the caller attaches the
   * root view.
   */
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object, so this signature does not name DataBindingComponent.
   * inflateInternal inflates R.layout.fragment_transfer and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as a fragment's root, instead of inflating a new
   * one.
   */
  public static FragmentTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_transfer; the layout id lets the base
    // method choose that binding.
    return (FragmentTransferBinding)bind(component, view, R.layout.fragment_transfer);
  }
}

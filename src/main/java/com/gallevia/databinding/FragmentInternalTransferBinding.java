/*
 * Holds typed references to the views of the fragment_internal_transfer layout and to the
 * InternalTransferViewModel bound to it, and offers static factories that inflate that layout or
 * bind to a view already inflated from it. The overloads without a component argument fill in the
 * default binding component and forward to the ones that take it, which hand the layout id to the
 * data binding library and get back a concrete subclass. That subclass fills the final fields
 * through the constructor and supplies setViewModel, while getViewModel returns whatever
 * mViewModel holds. Two of the fields are nested bindings of an included item layout rather than
 * plain views.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.gallevia.R;
import com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Kept abstract because setViewModel has no body here; instances come from the inflate and bind
 * factories below.
 */
public abstract class FragmentInternalTransferBinding extends ViewDataBinding {
  @NonNull
  public final View asdfasd;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final CurrencyEditText cetAmount;

  @NonNull
  public final RelativeLayout destinationContainer;

  @NonNull
  public final ClearableEditText etConcept;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivArrowTopToBottom;

  @NonNull
  public final ImageView ivConcept;

  @NonNull
  public final ImageView ivDestinationCard;

  @NonNull
  public final ImageView ivPeriodicSending;

  @NonNull
  public final LinearLayout llComission;

  @NonNull
  public final ProgressBar pbComission;

  @NonNull
  public final TextView periodicSendingSet;

  @NonNull
  public final AppCompatTextView periodicSendingText;

  @NonNull
  public final Switch switchPeriodicSending;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final AppCompatTextView tvComission;

  @NonNull
  public final TextView tvComissionHelper;

  @NonNull
  public final TextView tvDestinationInitials;

  @NonNull
  public final TextView tvSourceInitials;

  /**
   * A binding of an included item layout, not a plain view; the constructor links it to this
   * binding as a contained binding.
   */
  @NonNull
  public final ItemTransferableBinding vAccountDestination;

  /**
   * Same kind of nested binding as vAccountDestination, linked the same way in the constructor.
   */
  @NonNull
  public final ItemTransferableBinding vAccountSource;

  @NonNull
  public final View vDestinationEmpty;

  @NonNull
  public final View vSuperior;

  /**
   * Written by the subclass's setViewModel and null until that call, which is why getViewModel is
   * nullable.
   */
  @Bindable
  public InternalTransferViewModel mViewModel;

  /**
   * Takes views already located by the caller, in the same order as the fields; _localFieldCount
   * tells the base class how many observable fields it must be ready to track.
   */
  public FragmentInternalTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View asdfasd, View btnContinue, CurrencyEditText cetAmount,
      RelativeLayout destinationContainer, ClearableEditText etConcept, ImageView ivAmount,
      ImageView ivArrowTopToBottom, ImageView ivConcept, ImageView ivDestinationCard,
      ImageView ivPeriodicSending, LinearLayout llComission, ProgressBar pbComission,
      TextView periodicSendingSet, AppCompatTextView periodicSendingText,
      Switch switchPeriodicSending, TextInputLayout tilAmount, AppCompatTextView tvComission,
      TextView tvComissionHelper, TextView tvDestinationInitials, TextView tvSourceInitials,
      ItemTransferableBinding vAccountDestination, ItemTransferableBinding vAccountSource,
      View vDestinationEmpty, View vSuperior) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asdfasd = asdfasd;
    this.btnContinue = btnContinue;
    this.cetAmount = cetAmount;
    this.destinationContainer = destinationContainer;
    this.etConcept = etConcept;
    this.ivAmount = ivAmount;
    this.ivArrowTopToBottom = ivArrowTopToBottom;
    this.ivConcept = ivConcept;
    this.ivDestinationCard = ivDestinationCard;
    this.ivPeriodicSending = ivPeriodicSending;
    this.llComission = llComission;
    this.pbComission = pbComission;
    this.periodicSendingSet = periodicSendingSet;
    this.periodicSendingText = periodicSendingText;
    this.switchPeriodicSending = switchPeriodicSending;
    this.tilAmount = tilAmount;
    this.tvComission = tvComission;
    this.tvComissionHelper = tvComissionHelper;
    this.tvDestinationInitials = tvDestinationInitials;
    this.tvSourceInitials = tvSourceInitials;
    this.vAccountDestination = vAccountDestination;
    // Links the nested binding to this one as its container, so the nested binding's rebind
    // requests are routed through this binding; each included binding is linked right after its
    // field is set.
    setContainedBinding(this.vAccountDestination);
    this.vAccountSource = vAccountSource;
    setContainedBinding(this.vAccountSource);
    this.vDestinationEmpty = vDestinationEmpty;
    this.vSuperior = vSuperior;
  }

  /**
   * Has no body here, so how the model is stored and when the views refresh is left to the binding
   * built for this layout.
   */
  public abstract void setViewModel(@Nullable InternalTransferViewModel viewModel);

  @Nullable
  public InternalTransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none was set, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree, and attachToRoot decides whether that
    // tree is also added to root.
    return ViewDataBinding.<FragmentInternalTransferBinding>inflateInternal(inflater, R.layout.fragment_internal_transfer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInternalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternalTransferBinding>inflateInternal(inflater, R.layout.fragment_internal_transfer, null, false, component);
  }

  public static FragmentInternalTransferBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_internal_transfer tree; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general binding type, hence the cast to this layout's binding.
    return (FragmentInternalTransferBinding)bind(component, view, R.layout.fragment_internal_transfer);
  }
}

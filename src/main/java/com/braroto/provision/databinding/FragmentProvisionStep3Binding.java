/*
 * Holds direct references to the views of the fragment_provision_step3 layout together with the
 * bound ProvisionViewModel. These views are the header, the error group with its title and text,
 * the card number and PIN inputs with their icons and layouts, a help text and the continue
 * button. Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_provision_step3, which look up the binding class registered for that layout
 * and return it cast to this type. setViewModel is abstract, so the implementing class decides
 * which bound values to refresh, and the view fields are final and filled once by the constructor.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.viewmodels.ProvisionViewModel;

public abstract class FragmentProvisionStep3Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;
  
  @NonNull
  public final Group fragmentProvisionHeaderGroup;
  
  @NonNull
  public final TextView provisionCantAccessTextView;
  
  @NonNull
  public final TextInputEditText provisionCardNumberEdiText;
  
  @NonNull
  public final ImageView provisionCardPinImageView;
  
  @NonNull
  public final Group provisionErrorGroup;
  
  @NonNull
  public final TextView provisionErrorTextTextView;
  
  @NonNull
  public final TextView provisionErrorTitleTextView;
  
  @NonNull
  public final TextView provisionHeaderTitleTextView;
  
  @NonNull
  public final ImageView provisionIconCardNumberImageView;
  
  @NonNull
  public final TextInputLayout provisionIconTextCardNumberTextInputLayout;
  
  @NonNull
  public final TextInputEditText provisionPinEditText;
  
  @NonNull
  public final TextInputLayout provisionPinTextInputLayout;
  
  /**
   * Written directly by the implementing class's setViewModel and returned as is by getViewModel;
   * null until a view model is set.
   */
  @Bindable
  public ProvisionViewModel mViewModel;
  
  /**
   * _localFieldCount is how many observable slots the implementing class tracks (it passes 3); the
   * view arguments arrive already cast from that class's slot array, in the order of this
   * parameter list.
   */
  public FragmentProvisionStep3Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinue, Group fragmentProvisionHeaderGroup, TextView provisionCantAccessTextView, TextInputEditText provisionCardNumberEdiText, ImageView provisionCardPinImageView, Group provisionErrorGroup, TextView provisionErrorTextTextView, TextView provisionErrorTitleTextView, TextView provisionHeaderTitleTextView, ImageView provisionIconCardNumberImageView, TextInputLayout provisionIconTextCardNumberTextInputLayout, TextInputEditText provisionPinEditText, TextInputLayout provisionPinTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.fragmentProvisionHeaderGroup = fragmentProvisionHeaderGroup;
    this.provisionCantAccessTextView = provisionCantAccessTextView;
    this.provisionCardNumberEdiText = provisionCardNumberEdiText;
    this.provisionCardPinImageView = provisionCardPinImageView;
    this.provisionErrorGroup = provisionErrorGroup;
    this.provisionErrorTextTextView = provisionErrorTextTextView;
    this.provisionErrorTitleTextView = provisionErrorTitleTextView;
    this.provisionHeaderTitleTextView = provisionHeaderTitleTextView;
    this.provisionIconCardNumberImageView = provisionIconCardNumberImageView;
    this.provisionIconTextCardNumberTextInputLayout = provisionIconTextCardNumberTextInputLayout;
    this.provisionPinEditText = provisionPinEditText;
    this.provisionPinTextInputLayout = provisionPinTextInputLayout;
  }
  
  /**
   * The implementation in this package stores the value in mViewModel, marks a dirty bit and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);
  
  @Nullable
  public ProvisionViewModel getViewModel() {
    return this.mViewModel;
  }
  
  /**
   * Same as the two-argument overload with DataBindingUtil.getDefaultComponent(); the result has
   * no parent and is not attached.
   */
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the inflated view gets no layout params from a parent, so the caller must
    // attach the view itself.
    return (FragmentProvisionStep3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step3, null, false, component);
  }
  
  /**
   * With a non-null root the inflated layout takes its layout params from that root; attachToRoot
   * true also adds it as a child.
   */
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProvisionStep3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step3, root, attachToRoot, component);
  }
  
  /**
   * Binds a view already inflated from fragment_provision_step3 instead of inflating a new one;
   * unlike inflate it carries no NonNull annotation.
   */
  public static FragmentProvisionStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentProvisionStep3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProvisionStep3Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step3);
  }
}

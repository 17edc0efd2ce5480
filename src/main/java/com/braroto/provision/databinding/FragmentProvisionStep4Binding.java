/*
 * Exposes the views of the fragment_provision_step4 layout, namely the SMS code input, the phone
 * number and help texts, a progress bar and a PIN status text, together with the bound
 * ProvisionViewModel. Every static inflate and bind method routes to ViewDataBinding with
 * R.layout.fragment_provision_step4. setViewModel is abstract, so the implementing class can mark
 * what needs rebinding.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.viewmodels.ProvisionViewModel;

public abstract class FragmentProvisionStep4Binding extends ViewDataBinding {
  @NonNull
  public final EditText etSmsCode;
  
  @NonNull
  public final TextView provisionCorrectPinTextView;
  
  @NonNull
  public final ProgressBar provisionLoadingCheckProgressBar;
  
  @NonNull
  public final TextView tvPhoneNumber;
  
  @NonNull
  public final TextView tvSmsHelp;
  
  /**
   * Null until setViewModel runs; the implementing class reads it inside its text watcher and its
   * click callback.
   */
  @Bindable
  public ProvisionViewModel mViewModel;
  
  /**
   * _localFieldCount comes from the implementing class, which passes 2 for its two observed
   * LiveData.
   */
  public FragmentProvisionStep4Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSmsCode, TextView provisionCorrectPinTextView, ProgressBar provisionLoadingCheckProgressBar, TextView tvPhoneNumber, TextView tvSmsHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSmsCode = etSmsCode;
    this.provisionCorrectPinTextView = provisionCorrectPinTextView;
    this.provisionLoadingCheckProgressBar = provisionLoadingCheckProgressBar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSmsHelp = tvSmsHelp;
  }
  
  public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);
  
  @Nullable
  public ProvisionViewModel getViewModel() {
    return this.mViewModel;
  }
  
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the layout is not attached and gets no layout params from a parent.
    return (FragmentProvisionStep4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step4, null, false, component);
  }
  
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the layout takes that root's layout params; attachToRoot true also adds
    // it as a child.
    return (FragmentProvisionStep4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step4, root, attachToRoot, component);
  }
  
  /**
   * Binds an already inflated fragment_provision_step4 view instead of inflating a new one.
   */
  public static FragmentProvisionStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentProvisionStep4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProvisionStep4Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step4);
  }
}

/*
 * Gives typed access to the two views of the fragment_provision_step5 layout, a continue button
 * and a device model text, plus the bound ProvisionViewModel. Every static factory resolves
 * through ViewDataBinding with R.layout.fragment_provision_step5. setViewModel is abstract, so the
 * implementing class decides what the view model feeds into these views.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.viewmodels.ProvisionViewModel;

public abstract class FragmentProvisionStep5Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;
  
  @NonNull
  public final TextView tvDeviceModel;
  
  /**
   * Null until setViewModel is called on the implementing class.
   */
  @Bindable
  public ProvisionViewModel mViewModel;
  
  /**
   * _localFieldCount comes from the implementing class; the two views arrive already cast from its
   * slot array.
   */
  public FragmentProvisionStep5Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinue, TextView tvDeviceModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.tvDeviceModel = tvDeviceModel;
  }
  
  public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);
  
  @Nullable
  public ProvisionViewModel getViewModel() {
    return this.mViewModel;
  }
  
  @NonNull
  public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false: the view is not attached and gets no parent layout params.
    return (FragmentProvisionStep5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step5, null, false, component);
  }
  
  @NonNull
  public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the view as a child.
    return (FragmentProvisionStep5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step5, root, attachToRoot, component);
  }
  
  /**
   * Binds an existing fragment_provision_step5 view rather than inflating one, using the default
   * binding component.
   */
  public static FragmentProvisionStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentProvisionStep5Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProvisionStep5Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step5);
  }
}

/*
 * Typed holder for the contracts_custom_item layout, exposing its three TextViews and a bindable
 * OverviewViewModel named contractViewModel. Instances come from the static bind and inflate
 * methods. The overloads without a component supply DataBindingUtil's default and forward to those
 * taking one, which hand R.layout.contracts_custom_item to ViewDataBinding and cast the result. A
 * concrete subclass implements setContractViewModel and drives the text and click bindings from
 * that view model.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;

public abstract class ContractsCustomItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contractItemInfo;
  
  @NonNull
  public final TextView contractItemInitals;
  
  @NonNull
  public final TextView contractItemName;
  
  /**
   * Null until setContractViewModel is called; the subclass reads it on every rebind and on each
   * click.
   */
  @Bindable
  public OverviewViewModel mContractViewModel;
  
  /**
   * The three TextViews share a type, so the caller's argument order alone decides which field
   * gets which view.
   */
  public ContractsCustomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contractItemInfo, TextView contractItemInitals, TextView contractItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractItemInfo = contractItemInfo;
    this.contractItemInitals = contractItemInitals;
    this.contractItemName = contractItemName;
  }
  
  public abstract void setContractViewModel(@Nullable OverviewViewModel contractViewModel);
  
  @Nullable
  public OverviewViewModel getContractViewModel() {
    return this.mContractViewModel;
  }
  
  public static ContractsCustomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ContractsCustomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the contracts_custom_item layout.
    return (ContractsCustomItemBinding)bind(component, view, R.layout.contracts_custom_item);
  }
  
  @NonNull
  public static ContractsCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ContractsCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ContractsCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContractsCustomItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contracts_custom_item, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ContractsCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the caller places the returned root.
    return (ContractsCustomItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contracts_custom_item, null, false, component);
  }
}

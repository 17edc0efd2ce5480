/*
 * Typed holder for the fragment_contracts layout: a SearchView, a TextView, a plain View and a
 * RecyclerView, plus a protected bindable ContractsViewModel. Static bind and inflate methods
 * create instances. The overloads without a component fill in DataBindingUtil's default and
 * forward to those taking one, which pass R.layout.fragment_contracts to ViewDataBinding and cast
 * the result. Unlike the view model fields of the other bindings here, this one is protected, so
 * outside code reads it through getViewModel and sets it through the abstract setViewModel.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.R;
import com.braroto.features.contractselector.presentation.viewmodel.ContractsViewModel;

public abstract class FragmentContractsBinding extends ViewDataBinding {
  @NonNull
  public final SearchView beneficiariesSearchView;

  @NonNull
  public final TextView contractsEmtpy;

  @NonNull
  public final View contractsOverlayView;

  @NonNull
  public final RecyclerView contractsRecyclerView;

  /**
   * Null until setViewModel is called on a concrete subclass.
   */
  @Bindable
  protected ContractsViewModel mViewModel;

  /**
   * Each field is assigned once here; the caller must pass the views in this order and with these
   * types.
   */
  public FragmentContractsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView beneficiariesSearchView, TextView contractsEmtpy, View contractsOverlayView,
      RecyclerView contractsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beneficiariesSearchView = beneficiariesSearchView;
    this.contractsEmtpy = contractsEmtpy;
    this.contractsOverlayView = contractsOverlayView;
    this.contractsRecyclerView = contractsRecyclerView;
  }

  public abstract void setViewModel(@Nullable ContractsViewModel viewModel);

  @Nullable
  public ContractsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentContractsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContractsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_contracts.
    return (FragmentContractsBinding)bind(component, view, R.layout.fragment_contracts);
  }

  @NonNull
  public static FragmentContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContractsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contracts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root is detached, for the caller to place.
    return (FragmentContractsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contracts, null, false, component);
  }
}

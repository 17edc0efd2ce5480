/*
 * Declares the binding that holds the views of the fragment_destinatary_list layout: the add
 * button, the beneficiary RecyclerView and two text views, plus a bindable BeneficiaryViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When no component is given, DataBindingUtil's default
 * component is filled in. Those calls return the concrete subclass, which writes values into the
 * views.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevia.R;
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel;

public abstract class FragmentDestinataryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddNewBeneficiary;

  @NonNull
  public final RecyclerView containerBeneficiaries;

  @NonNull
  public final TextView firstLetterIcon;

  @NonNull
  public final TextView receiverText;

  /**
   * Holds the view model last passed to setViewModel, so getViewModel returns null on a fresh
   * binding.
   */
  @Bindable
  public BeneficiaryViewModel mViewModel;

  public FragmentDestinataryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAddNewBeneficiary, RecyclerView containerBeneficiaries, TextView firstLetterIcon,
      TextView receiverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewBeneficiary = btnAddNewBeneficiary;
    this.containerBeneficiaries = containerBeneficiaries;
    this.firstLetterIcon = firstLetterIcon;
    this.receiverText = receiverText;
  }

  /**
   * The shown subclass stores the value, marks it dirty and schedules a rebind; null is accepted
   * and leaves both text views disabled.
   */
  public abstract void setViewModel(@Nullable BeneficiaryViewModel viewModel);

  @Nullable
  public BeneficiaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDestinataryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDestinataryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent this passes a null root and attachToRoot false, so the inflated view comes
    // back detached and its root layout params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestinataryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDestinataryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_list, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_destinatary_list; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static FragmentDestinataryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDestinataryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDestinataryListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_destinatary_list);
  }
}

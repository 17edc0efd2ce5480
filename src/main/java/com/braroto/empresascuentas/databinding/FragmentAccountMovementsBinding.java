/*
 * Holds typed references to the views of the account movements layout and to the account detail
 * view model used with it. The static inflate and bind methods each create or attach a binding for
 * that one layout. The simpler overloads pass the default binding component on to the fuller ones.
 * The constructor receives the seven views already looked up and keeps them in final fields, so
 * callers can reach the loading panel, the empty-state panel and the movement list directly. The
 * concrete subclass writes the view model through setViewModel, and getViewModel reads it back.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.empresascuentas.R;
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel;

public abstract class FragmentAccountMovementsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clNoMovements;

  @NonNull
  public final ImageView noMovementsImage;

  @NonNull
  public final TextView noMovementsText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMovementsRecyclerView;

  @NonNull
  public final TextView tvLoading;

  /**
   * Null until setViewModel is called; getViewModel simply returns this value.
   */
  @Bindable
  public AccountDetailViewModel mViewModel;

  /**
   * The first three arguments go to the base binding, and each remaining view is stored in the
   * field of the same name, so a subclass must pass them in parameter order.
   */
  public FragmentAccountMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, ConstraintLayout clNoMovements, ImageView noMovementsImage,
      TextView noMovementsText, ProgressBar pbLoading, RecyclerView rvMovementsRecyclerView,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clNoMovements = clNoMovements;
    this.noMovementsImage = noMovementsImage;
    this.noMovementsText = noMovementsText;
    this.pbLoading = pbLoading;
    this.rvMovementsRecyclerView = rvMovementsRecyclerView;
    this.tvLoading = tvLoading;
  }

  public abstract void setViewModel(@Nullable AccountDetailViewModel viewModel);

  @Nullable
  public AccountDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and inflates into the given parent; attachToRoot decides
    // whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_movements, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_movements, null, false, component);
  }

  public static FragmentAccountMovementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountMovementsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (FragmentAccountMovementsBinding)bind(component, view, R.layout.fragment_account_movements);
  }
}

/*
 * View holder for the fragment_card_movements layout under Android data binding. It exposes a
 * loading panel (progress bar and text), an empty-state panel (image and text) and the movements
 * RecyclerView as final fields. The CardDetailViewModel is held in mViewModel. Every inflate and
 * bind overload resolves to ViewDataBinding with R.layout.fragment_card_movements, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. setViewModel is abstract, so
 * how the model reaches these views is left to the concrete subclass.
 */
package com.braroto.empresas.cards.databinding;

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

import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel;

public abstract class FragmentCardMovementsBinding extends ViewDataBinding {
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
   * Written by setViewModel in a subclass; assigning the field directly schedules no rebind.
   */
  @Bindable
  public CardDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the view arguments are
   * stored in the fields unchanged.
   */
  public FragmentCardMovementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLoading, ConstraintLayout clNoMovements,
      ImageView noMovementsImage, TextView noMovementsText, ProgressBar pbLoading,
      RecyclerView rvMovementsRecyclerView, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.clNoMovements = clNoMovements;
    this.noMovementsImage = noMovementsImage;
    this.noMovementsText = noMovementsText;
    this.pbLoading = pbLoading;
    this.rvMovementsRecyclerView = rvMovementsRecyclerView;
    this.tvLoading = tvLoading;
  }

  public abstract void setViewModel(@Nullable CardDetailViewModel viewModel);

  @Nullable
  public CardDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardMovementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_movements, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached and without layout params
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_movements, null, false, component);
  }

  @Deprecated
  public static FragmentCardMovementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_card_movements layout.
    return (FragmentCardMovementsBinding)bind(component, view, R.layout.fragment_card_movements);
  }
}

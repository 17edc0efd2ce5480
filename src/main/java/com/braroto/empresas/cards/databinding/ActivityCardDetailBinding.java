/*
 * View holder for the activity_card_detail layout under Android data binding. It exposes the
 * filter button and the fragment container as final fields and holds the bound CardDetailViewModel
 * in mViewModel. Every static inflate and bind overload ends in a variant that passes the layout
 * resource to ViewDataBinding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so pushing a new model into the
 * views is left to the concrete subclass.
 */
package com.braroto.empresas.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabFilterMovements;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @Bindable
  public CardDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the view arguments are
   * stored in the fields unchanged.
   */
  public ActivityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabFilterMovements, FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFilterMovements = fabFilterMovements;
    this.flFragmentContainer = flFragmentContainer;
  }

  public abstract void setViewModel(@Nullable CardDetailViewModel viewModel);

  @Nullable
  public CardDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_detail, null, false, component);
  }

  @Deprecated
  public static ActivityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_card_detail layout.
    return (ActivityCardDetailBinding)bind(component, view, R.layout.activity_card_detail);
  }
}

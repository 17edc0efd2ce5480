/*
 * Declares the typed view holder for the activity_overview layout: it exposes the drawer and
 * navigation view as final fields, holds a bindable OverviewViewModel, and offers static bind and
 * inflate entry points. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take one explicitly. Those pass
 * R.layout.activity_overview to ViewDataBinding and cast the result, while a concrete subclass
 * supplies setViewModel.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityOverviewBinding extends ViewDataBinding {
  /**
   * Null until a view model is assigned; getViewModel returns this field as is.
   */
  @Bindable
  public OverviewViewModel mViewModel;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final NavigationView navView;

  /**
   * The drawer and navigation view must be views already resolved from the inflated layout; they
   * are stored once here and never reassigned.
   */
  public ActivityOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

  @Nullable
  public OverviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to create for the view, and the
    // result is cast to this type.
    return (ActivityOverviewBinding)bind(component, view, R.layout.activity_overview);
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached for
    // the caller to place.
    return (ActivityOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview, null, false, component);
  }
}

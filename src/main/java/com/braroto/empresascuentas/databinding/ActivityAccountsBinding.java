/*
 * Declares the typed binding for the activity_accounts layout: final fields give direct access to
 * its views, and mViewModel holds the AccountDetailViewModel the layout reads. The static inflate
 * and bind methods go through ViewDataBinding, which picks the concrete subclass for the layout.
 * Callers therefore get an instance whose setViewModel is implemented there.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.empresascuentas.R;
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAccountsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabFilterMovements;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final LinearLayout llBalances;

  @NonNull
  public final AppCompatTextView textViewCuentaIban;

  @NonNull
  public final TabLayout tlAccountsTabLayout;

  /**
   * Typed as a plain View, so toolbar-specific methods need a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvAvailableBalance;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final ViewPager vpAccounts;

  @Bindable
  public AccountDetailViewModel mViewModel;

  /**
   * The view arguments come from the subclass, which takes them out of the array built by
   * mapBindings; _localFieldCount sets how many observable fields the binding can watch.
   */
  public ActivityAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      FloatingActionButton fabFilterMovements, ImageView ivAccountType, LinearLayout llBalances,
      AppCompatTextView textViewCuentaIban, TabLayout tlAccountsTabLayout, View toolbar,
      TextView tvAccountType, AppCompatTextView tvAvailableBalance, AppCompatTextView tvBalance,
      ViewPager vpAccounts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.fabFilterMovements = fabFilterMovements;
    this.ivAccountType = ivAccountType;
    this.llBalances = llBalances;
    this.textViewCuentaIban = textViewCuentaIban;
    this.tlAccountsTabLayout = tlAccountsTabLayout;
    this.toolbar = toolbar;
    this.tvAccountType = tvAccountType;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBalance = tvBalance;
    this.vpAccounts = vpAccounts;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AccountDetailViewModel viewModel);

  @Nullable
  public AccountDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the mapper returns ActivityAccountsBindingImpl for
    // R.layout.activity_accounts.
    return (ActivityAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounts, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as passing a null parent with attachToRoot false.
   */
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounts, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view, which must carry the tag the mapper expects or the mapper
   * throws.
   */
  public static ActivityAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityAccountsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_accounts);
  }
}

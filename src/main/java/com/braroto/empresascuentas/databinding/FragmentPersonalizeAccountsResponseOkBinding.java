/*
 * Exposes the single TextView of the personalize-accounts success layout along with the view model
 * bound to it. Static inflate and bind overloads create or attach a binding for that layout id,
 * and the shorter ones fill in the default component before delegating. setViewModel is left to
 * the subclass, which writes the field read by getViewModel.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.R;
import com.braroto.empresascuentas.config.viewmodels.PersonalizeAccountsViewModel;

public abstract class FragmentPersonalizeAccountsResponseOkBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView8;

  /**
   * Null until the subclass setter assigns it.
   */
  @Bindable
  public PersonalizeAccountsViewModel mViewModel;

  /**
   * The base binding receives the component, root and observed-field count; only textView8 is kept
   * here.
   */
  public FragmentPersonalizeAccountsResponseOkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView8 = textView8;
  }

  public abstract void setViewModel(@Nullable PersonalizeAccountsViewModel viewModel);

  @Nullable
  public PersonalizeAccountsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id, and the generic return of inflateInternal gives back this
    // binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personalize_accounts_response_ok, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personalize_accounts_response_ok, null, false, component);
  }

  public static FragmentPersonalizeAccountsResponseOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalizeAccountsResponseOkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (FragmentPersonalizeAccountsResponseOkBinding)bind(component, view, R.layout.fragment_personalize_accounts_response_ok);
  }
}

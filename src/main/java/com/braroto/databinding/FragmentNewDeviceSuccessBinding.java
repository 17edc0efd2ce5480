/*
 * Declares the base binding for the new-device success layout: a TextView, the tvSalir view, the
 * NewDeviceViewModel variable, and static inflate and bind factories. The overloads without a
 * component supply DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate or bind R.layout.fragment_new_device_success through ViewDataBinding and
 * return the binding the library maps to that layout. The concrete subclass resolves the two views
 * and implements setViewModel.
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
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;

public abstract class FragmentNewDeviceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View tvSalir;

  @Bindable
  public NewDeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass reports. Both views are passed
   * in already cast by the subclass.
   */
  public FragmentNewDeviceSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, View tvSalir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.tvSalir = tvSalir;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable NewDeviceViewModel viewModel);

  @Nullable
  public NewDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view and
    // may be null.
    return ViewDataBinding.<FragmentNewDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_device_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentNewDeviceSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_device_success, null, false, component);
  }

  public static FragmentNewDeviceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDeviceSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewDeviceSuccessBinding)bind(component, view, R.layout.fragment_new_device_success);
  }
}

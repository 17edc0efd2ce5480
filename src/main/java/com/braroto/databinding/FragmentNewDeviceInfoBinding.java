/*
 * Declares the base binding for the new-device info layout: six view references, the
 * NewDeviceViewModel variable, and static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate or bind R.layout.fragment_new_device_info through ViewDataBinding and return the binding
 * class that the library associates with that layout. setViewModel is left to the concrete
 * binding, which also resolves the views and passes them up through the constructor.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;

public abstract class FragmentNewDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvParagraph1;

  @NonNull
  public final TextView tvParagraph2;

  @Bindable
  public NewDeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast from the subclass's bindings array, in this parameter order.
   */
  public FragmentNewDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnContinue, ImageView ivDevice, TextView tvDeviceBrand, TextView tvDeviceModel,
      TextView tvParagraph1, TextView tvParagraph2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivDevice = ivDevice;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvParagraph1 = tvParagraph1;
    this.tvParagraph2 = tvParagraph2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so that the bound views
   * refresh.
   */
  public abstract void setViewModel(@Nullable NewDeviceViewModel viewModel);

  @Nullable
  public NewDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and root may be null.
    return ViewDataBinding.<FragmentNewDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_new_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentNewDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_new_device_info, null, false, component);
  }

  public static FragmentNewDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewDeviceInfoBinding)bind(component, view, R.layout.fragment_new_device_info);
  }
}

/*
 * Declares the base binding for the new-device warning layout. It holds references to a top
 * container, two guidelines, an image, three TextViews and the NewDeviceViewModel variable, and
 * offers static inflate and bind factories for R.layout.fragment_new_device_warning. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call inflateInternal or bind and cast the result to this type. Setting the view model is
 * left abstract for the concrete binding.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;

public abstract class FragmentNewDeviceWarningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerTop;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView tvParagraph1;

  @NonNull
  public final TextView tvParagraph2;

  @NonNull
  public final TextView tvWarning;

  @Bindable
  public NewDeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass watches. The view arguments
   * come from the subclass's bindings array, cast in this parameter order.
   */
  public FragmentNewDeviceWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerTop, Guideline glLeft, Guideline glRight,
      ImageView imageView7, TextView tvParagraph1, TextView tvParagraph2, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerTop = clContainerTop;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imageView7 = imageView7;
    this.tvParagraph1 = tvParagraph1;
    this.tvParagraph2 = tvParagraph2;
    this.tvWarning = tvWarning;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable NewDeviceViewModel viewModel);

  @Nullable
  public NewDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewDeviceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and may be null.
    return ViewDataBinding.<FragmentNewDeviceWarningBinding>inflateInternal(inflater, R.layout.fragment_new_device_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDeviceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewDeviceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentNewDeviceWarningBinding>inflateInternal(inflater, R.layout.fragment_new_device_warning, null, false, component);
  }

  public static FragmentNewDeviceWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDeviceWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view hierarchy for this layout and casts the binding returned by
    // ViewDataBinding to this type.
    return (FragmentNewDeviceWarningBinding)bind(component, view, R.layout.fragment_new_device_warning);
  }
}

/*
 * Declares the binding for R.layout.fragment_fp_setup_pin, exposing its cancel button, PIN
 * keyboard wrapper and two text views as final fields. It declares no variables, so its use is to
 * inflate or bind and then work with those views directly. Each static overload without a
 * component supplies DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal
 * or bind with this layout.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentFpSetupPinBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bFingerprintCancel;

  /**
   * The subclass casts slot 3 to PinKeyboardWrapperView, so the layout must declare that class for
   * this view.
   */
  @NonNull
  public final PinKeyboardWrapperView pcFPSetupPinPinContainer;

  @NonNull
  public final TextView tvFPSetupPinInstructions;

  @NonNull
  public final TextView tvFPSetupPinTitle;

  /**
   * Only stores the views; the subclass passes 0 for _localFieldCount.
   */
  public FragmentFpSetupPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bFingerprintCancel, PinKeyboardWrapperView pcFPSetupPinPinContainer,
      TextView tvFPSetupPinInstructions, TextView tvFPSetupPinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bFingerprintCancel = bFingerprintCancel;
    this.pcFPSetupPinPinContainer = pcFPSetupPinPinContainer;
    this.tvFPSetupPinInstructions = tvFPSetupPinInstructions;
    this.tvFPSetupPinTitle = tvFPSetupPinTitle;
  }

  @NonNull
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent during inflation; the cast assumes this layout's
    // binding class comes back.
    return (FragmentFpSetupPinBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_fp_setup_pin, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFpSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFpSetupPinBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_fp_setup_pin, null, false, component);
  }

  public static FragmentFpSetupPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpSetupPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view is bound to a different binding class.
    return (FragmentFpSetupPinBinding)bind(component, view, R.layout.fragment_fp_setup_pin);
  }
}

/*
 * Data-binding base for the fragment_pin_recovery_phone_number layout. It holds typed references
 * to the same set of views as the OTP screen binding, plus a bindable PinRecoveryViewModel. Static
 * inflate and bind factories delegate to ViewDataBinding with this layout id and cast the result.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). Model-to-view updates
 * happen in the subclass's setViewModel.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView;
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentPinRecoveryPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final View btnContinue;

  @NonNull
  public final ConstraintLayout lastCardDigitsHeader;

  @NonNull
  public final PinContainerView pinContainer;

  @NonNull
  public final PinKeyboard pinKeyboard;

  @NonNull
  public final TextView textViewTitleFragment;

  @NonNull
  public final View vFPSetupPinSeparatorTop;

  /**
   * Read by getViewModel and written by setViewModel. Writing it directly does not mark the
   * binding dirty, so nothing on screen changes until some other rebind happens.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Views arrive already located by the subclass from its bindings array. _localFieldCount tells
   * the base class how many observable fields can be registered; the implementation uses one.
   */
  public FragmentPinRecoveryPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView anim, View btnContinue,
      ConstraintLayout lastCardDigitsHeader, PinContainerView pinContainer, PinKeyboard pinKeyboard,
      TextView textViewTitleFragment, View vFPSetupPinSeparatorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.btnContinue = btnContinue;
    this.lastCardDigitsHeader = lastCardDigitsHeader;
    this.pinContainer = pinContainer;
    this.pinKeyboard = pinKeyboard;
    this.textViewTitleFragment = textViewTitleFragment;
    this.vFPSetupPinSeparatorTop = vFPSetupPinSeparatorTop;
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout under parent, attaching only if attachToParent is true, and returns the
    // binding the library creates for that root.
    return inflateInternal(inflater, R.layout.fragment_pin_recovery_phone_number, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPinRecoveryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToParent false, so layout params from a
    // parent are not applied and the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_pin_recovery_phone_number, null, false, component);
  }

  @Deprecated
  public static FragmentPinRecoveryPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view hierarchy. The cast fails if the view was inflated from a different
    // layout.
    return (FragmentPinRecoveryPhoneNumberBinding)bind(component, view, R.layout.fragment_pin_recovery_phone_number);
  }

  public static FragmentPinRecoveryPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations keep the model and request a rebind so the next pass applies its state.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }
}

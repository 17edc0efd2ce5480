/*
 * Data-binding base for the fragment_pin_recovery_otp layout. It exposes typed, non-null
 * references to the layout's views and a bindable PinRecoveryViewModel. Its static inflate and
 * bind factories all resolve to ViewDataBinding's inflateInternal or bind with that layout id, and
 * the result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel, which is
 * what moves model state into the views.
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

public abstract class FragmentPinRecoveryOtpBinding extends ViewDataBinding {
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
   * Backing field for getViewModel, written by the subclass's setViewModel. Assigning it directly
   * skips the dirty flag and rebind request that setViewModel performs, so the views would not
   * update.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up from the inflated hierarchy.
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 1
   * for its single LiveData.
   */
  public FragmentPinRecoveryOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView anim, View btnContinue, ConstraintLayout lastCardDigitsHeader,
      PinContainerView pinContainer, PinKeyboard pinKeyboard, TextView textViewTitleFragment,
      View vFPSetupPinSeparatorTop) {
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
  public static FragmentPinRecoveryOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout under parent, attaching only when attachToParent is
    // true, and returns the binding created for it.
    return inflateInternal(inflater, R.layout.fragment_pin_recovery_otp, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPinRecoveryOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and no attach, so the
    // caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_pin_recovery_otp, null, false, component);
  }

  @Deprecated
  public static FragmentPinRecoveryOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated. The cast holds only if the view came from
    // fragment_pin_recovery_otp.
    return (FragmentPinRecoveryOtpBinding)bind(component, view, R.layout.fragment_pin_recovery_otp);
  }

  public static FragmentPinRecoveryOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so views refresh on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    return mViewModel;
  }
}

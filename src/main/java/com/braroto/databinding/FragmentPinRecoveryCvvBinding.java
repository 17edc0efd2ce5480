/*
 * Gives typed access to the views of layout fragment_pin_recovery_cvv and to one
 * PinRecoveryViewModel variable. The static inflate methods build a new view tree and bind methods
 * take an existing one. Each passes either a given component or DataBindingUtil's default one to
 * ViewDataBinding, which calls the constructor with the views it found.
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

/**
 * Base binding for fragment_pin_recovery_cvv. It exposes each view with an id and the view
 * model; setViewModel is left to the concrete class.
 */
public abstract class FragmentPinRecoveryCvvBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a binding keeps the same views
   * for its whole life.
   */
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
   * Only the concrete class's setViewModel assigns this field here, so getViewModel returns null
   * until a view model has been set.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  public FragmentPinRecoveryCvvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView anim, View btnContinue,
      ConstraintLayout lastCardDigitsHeader, PinContainerView pinContainer, PinKeyboard pinKeyboard,
      TextView textViewTitleFragment, View vFPSetupPinSeparatorTop) {
    // _localFieldCount tells ViewDataBinding how many observable slots the concrete class uses for
    // its change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.btnContinue = btnContinue;
    this.lastCardDigitsHeader = lastCardDigitsHeader;
    this.pinContainer = pinContainer;
    this.pinKeyboard = pinKeyboard;
    this.textViewTitleFragment = textViewTitleFragment;
    this.vFPSetupPinSeparatorTop = vFPSetupPinSeparatorTop;
  }

  @NonNull
  public static FragmentPinRecoveryCvvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return (FragmentPinRecoveryCvvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_cvv, null, false, component);
  }

  @NonNull
  public static FragmentPinRecoveryCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, like the single-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPinRecoveryCvvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_recovery_cvv, root, attachToRoot, component);
  }

  public static FragmentPinRecoveryCvvBinding bind(@NonNull View view) {
    // Binds with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinRecoveryCvvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree that must have been inflated from
    // fragment_pin_recovery_cvv; the layout id is passed for that match.
    return (FragmentPinRecoveryCvvBinding)bind(component, view, R.layout.fragment_pin_recovery_cvv);
  }

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    // Null until setViewModel has run.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);
}

/*
 * Base binding for R.layout.fragment_fpsetup_delete. It exposes the three views with ids as final
 * fields, set once by the constructor, and offers static inflate and bind factories. Each
 * non-deprecated factory passes DataBindingUtil.getDefaultComponent() to a deprecated overload.
 * That overload goes through ViewDataBinding.inflateInternal or bind with this layout id and casts
 * the result to this type.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_fpsetup_delete: toolbar, animation and the disable button.
 */
public abstract class FragmentFpsetupDeleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bDisable;

  @NonNull
  public final LottieAnimationView ivFPSetup;

  @NonNull
  public final Toolbar toolbar;

  public FragmentFpsetupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bDisable, LottieAnimationView ivFPSetup, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the binding tracks; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bDisable = bDisable;
    this.ivFPSetup = ivFPSetup;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params for the root; the caller adds
    // the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentFpsetupDeleteBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_fpsetup_delete, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return (FragmentFpsetupDeleteBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_fpsetup_delete, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated fragment_fpsetup_delete. The result is cast to
   * this type.
   */
  public static FragmentFpsetupDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpsetupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFpsetupDeleteBinding)bind(component, view, R.layout.fragment_fpsetup_delete);
  }
}

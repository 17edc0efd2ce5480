/*
 * Declares the typed view holder for the activity_login_card layout, exposing its identified views
 * as final fields and holding the LoginViewModel bound to the layout's viewModel variable. The
 * static inflate and bind factories all resolve to R.layout.activity_login_card through
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The model is kept in mViewModel, and getViewModel simply
 * returns that reference. setViewModel is left to the subclass, and ActivityLoginCardBindingImpl's
 * version also marks the binding dirty so the layout re-reads the model.
 */
package com.braroto.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.login.R;
import com.braroto.login.presentation.viewmodels.common.LoginViewModel;

public abstract class ActivityLoginCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStartActivity;

  @NonNull
  public final LinearLayout fingerprintContainer;

  @NonNull
  public final ImageButton ibPin;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFingerprintAccess;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvTooltip;

  @NonNull
  public final ViewPager vpChoose;

  @Bindable
  public LoginViewModel mViewModel;

  public ActivityLoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStartActivity, LinearLayout fingerprintContainer,
      ImageButton ibPin, ImageView ivBackground, ImageView ivFingerprintAccess, ImageView ivLogo,
      ImageView ivLogo2, LinearLayout llButtonsContainer, TextView textView9, TextView tvTooltip,
      ViewPager vpChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStartActivity = clStartActivity;
    this.fingerprintContainer = fingerprintContainer;
    this.ibPin = ibPin;
    this.ivBackground = ivBackground;
    this.ivFingerprintAccess = ivFingerprintAccess;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.llButtonsContainer = llButtonsContainer;
    this.textView9 = textView9;
    this.tvTooltip = tvTooltip;
    this.vpChoose = vpChoose;
  }

  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCardBinding>inflateInternal(inflater, R.layout.activity_login_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityLoginCardBinding>inflateInternal(inflater, R.layout.activity_login_card, null, false, component);
  }

  public static ActivityLoginCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginCardBinding)bind(component, view, R.layout.activity_login_card);
  }

  /**
   * null is accepted. ActivityLoginCardBindingImpl then passes null to the tooltip visibility
   * adapter, and taps on the fingerprint icon call nothing.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}

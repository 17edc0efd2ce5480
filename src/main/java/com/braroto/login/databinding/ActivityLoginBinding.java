/*
 * Declares the typed view holder for the activity_login layout. It exposes each identified view of
 * that layout as a final field and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_login, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The concrete subclass that fills the fields is
 * therefore chosen by the data binding library, not here. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braroto.login.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStartActivity;

  @NonNull
  public final ImageButton ibMap;

  @NonNull
  public final ImageButton ibPin;

  @NonNull
  public final ImageButton ibToken;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvTooltip;

  @NonNull
  public final ViewPager vpChoose;

  /**
   * The fields are set once here and never reassigned. The subclass passes the views in the order
   * of this parameter list, so reordering parameters would silently swap views of the same type,
   * such as the three ImageButtons, with no compile error.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStartActivity, ImageButton ibMap, ImageButton ibPin, ImageButton ibToken,
      ImageView ivBackground, ImageView ivLogo, LinearLayout llButtonsContainer, TextView tvHello,
      TextView tvTooltip, ViewPager vpChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStartActivity = clStartActivity;
    this.ibMap = ibMap;
    this.ibPin = ibPin;
    this.ibToken = ibToken;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.llButtonsContainer = llButtonsContainer;
    this.tvHello = tvHello;
    this.tvTooltip = tvTooltip;
    this.vpChoose = vpChoose;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container. Callers that need parent-based params should use the overload that takes
    // root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

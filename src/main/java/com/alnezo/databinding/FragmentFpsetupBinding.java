/*
 * Declares the binding for R.layout.fragment_fpsetup, holding its toolbar, guideline, animation
 * view, two text views and the binding of a nested buttons layout. Unlike the other fields,
 * fpSetupButtonsContainer is itself a binding, which the constructor registers as contained in
 * this one. Static overloads without a component supply DataBindingUtil.getDefaultComponent(), and
 * all end in inflateInternal or bind with this layout.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentFpsetupBinding extends ViewDataBinding {
  /**
   * A binding rather than a view; reach the nested layout's views through its own fields.
   */
  @NonNull
  public final LayoutButtonsPrincipalSecondaryBinding fpSetupButtonsContainer;

  @NonNull
  public final Guideline gGuidelineHorizontalCenter;

  @NonNull
  public final LottieAnimationView ivFPSetup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvFPSetupBody;

  @NonNull
  public final MaterialTextView tvFPSetupTitle;

  /**
   * Stores the views and nested binding passed in by a subclass; none is checked for null here.
   */
  public FragmentFpsetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonsPrincipalSecondaryBinding fpSetupButtonsContainer,
      Guideline gGuidelineHorizontalCenter, LottieAnimationView ivFPSetup, Toolbar toolbar,
      MaterialTextView tvFPSetupBody, MaterialTextView tvFPSetupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpSetupButtonsContainer = fpSetupButtonsContainer;
    // Marks the nested binding as contained in this one, so ViewDataBinding links the two instead
    // of treating the nested binding as standalone.
    this.setContainedBinding(fpSetupButtonsContainer);
    this.gGuidelineHorizontalCenter = gGuidelineHorizontalCenter;
    this.ivFPSetup = ivFPSetup;
    this.toolbar = toolbar;
    this.tvFPSetupBody = tvFPSetupBody;
    this.tvFPSetupTitle = tvFPSetupTitle;
  }

  @NonNull
  public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; the cast assumes inflateInternal
    // returns this layout's binding class.
    return (FragmentFpsetupBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_fpsetup, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFpsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFpsetupBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_fpsetup, null, false, component);
  }

  public static FragmentFpsetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpsetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view is bound to another binding class.
    return (FragmentFpsetupBinding)bind(component, view, R.layout.fragment_fpsetup);
  }
}

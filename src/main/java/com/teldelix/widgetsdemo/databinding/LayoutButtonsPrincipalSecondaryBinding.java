/*
 * Gives typed access to the two MaterialButton views of layout_buttons_principal_secondary, on top
 * of the data binding ViewDataBinding base. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in the base class's
 * static bind. Both fill in the default binding component when none is passed. The constructor
 * only stores the buttons it is handed, so the subclass that calls it decides how they are found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.teldelix.widgetsdemo.R;

/**
 * Holds the two buttons of R.layout.layout_buttons_principal_secondary.
 */
public abstract class LayoutButtonsPrincipalSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  /**
   * The base stores the component, root and local field count; the buttons arrive already found,
   * so no view lookup happens here.
   */
  public LayoutButtonsPrincipalSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonPrimary, MaterialButton buttonSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent; with parent null there is nothing
    // to attach it to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonsPrincipalSecondaryBinding>inflateInternal(inflater,
        R.layout.layout_buttons_principal_secondary, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root is always created detached.
    return ViewDataBinding.<LayoutButtonsPrincipalSecondaryBinding>inflateInternal(inflater,
        R.layout.layout_buttons_principal_secondary, null, false, component);
  }

  public static LayoutButtonsPrincipalSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonsPrincipalSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the base bind resolves the
    // binding by the layout id.
    return (LayoutButtonsPrincipalSecondaryBinding)bind(component, view, R.layout.layout_buttons_principal_secondary);
  }
}

/*
 * Declares the binding for R.layout.dialog_fpsetup_delete, holding its negativeButton and
 * positiveButton; the layout has no variables, so callers only inflate or bind and then use the
 * two button fields. The static overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with that layout.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogFpsetupDeleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Stores the buttons found by the subclass, which passes 0 for _localFieldCount.
   */
  public DialogFpsetupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton negativeButton, MaterialButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the root is added to parent as part of inflation.
   */
  @NonNull
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogFpsetupDeleteBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_fpsetup_delete, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogFpsetupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFpsetupDeleteBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_fpsetup_delete, null, false, component);
  }

  public static DialogFpsetupDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFpsetupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class.
    return (DialogFpsetupDeleteBinding)bind(component, view, R.layout.dialog_fpsetup_delete);
  }
}

/*
 * Declares the binding for the reinforcement permissions screen: it holds a typed reference to
 * each of the layout's twelve named views plus the bindable view model, and leaves setViewModel to
 * a subclass. Every static inflate and bind overload ends in one of two ViewDataBinding calls tied
 * to R.layout.activity_reinforcement_permissions, and the overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind first, then call setViewModel so
 * the buttons have a view model to act on.
 */
package com.alnezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityReinforcementPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View guidelineImageBottom;

  @NonNull
  public final View padding;

  @NonNull
  public final MaterialButton requestAppPermissionsGoButton;

  @NonNull
  public final ImageView requestAppPermissionsIcon;

  @NonNull
  public final MaterialButton requestAppPermissionsLaterButton;

  @NonNull
  public final ImageView requestAppPermissionsMainBackground;

  @NonNull
  public final MaterialTextView requestAppPermissionsMessage;

  @NonNull
  public final ImageView requestAppPermissionsMessageBackground;

  @NonNull
  public final MaterialButton requestAppPermissionsNoShowButton;

  @NonNull
  public final MaterialTextView requestAppPermissionsTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  public ReinforcementPermissionsViewModel mViewModel;

  /**
   * Only stores views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the subclass passes 0.
   */
  public ActivityReinforcementPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsContainer, Guideline guideline,
      View guidelineImageBottom, View padding, MaterialButton requestAppPermissionsGoButton,
      ImageView requestAppPermissionsIcon, MaterialButton requestAppPermissionsLaterButton,
      ImageView requestAppPermissionsMainBackground,
      MaterialTextView requestAppPermissionsMessage,
      ImageView requestAppPermissionsMessageBackground,
      MaterialButton requestAppPermissionsNoShowButton,
      MaterialTextView requestAppPermissionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.guideline = guideline;
    this.guidelineImageBottom = guidelineImageBottom;
    this.padding = padding;
    this.requestAppPermissionsGoButton = requestAppPermissionsGoButton;
    this.requestAppPermissionsIcon = requestAppPermissionsIcon;
    this.requestAppPermissionsLaterButton = requestAppPermissionsLaterButton;
    this.requestAppPermissionsMainBackground = requestAppPermissionsMainBackground;
    this.requestAppPermissionsMessage = requestAppPermissionsMessage;
    this.requestAppPermissionsMessageBackground = requestAppPermissionsMessageBackground;
    this.requestAppPermissionsNoShowButton = requestAppPermissionsNoShowButton;
    this.requestAppPermissionsTitle = requestAppPermissionsTitle;
  }

  /**
   * Implementations must store the value in mViewModel for getViewModel to return it; null is
   * accepted.
   */
  public abstract void setViewModel(
      @Nullable ReinforcementPermissionsViewModel viewModel);

  /**
   * Returns null if setViewModel was never called or was called with null.
   */
  @Nullable
  public ReinforcementPermissionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, going through the component overload, which passes a null parent and
   * false for attachToParent.
   */
  @NonNull
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent is only used
   * for the root's layout params.
   */
  @NonNull
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here; the cast assumes inflateInternal returned this layout's
   * binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityReinforcementPermissionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityReinforcementPermissionsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_reinforcement_permissions, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReinforcementPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReinforcementPermissionsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_reinforcement_permissions, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityReinforcementPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding returned for the view is of another class.
   */
  @Deprecated
  public static ActivityReinforcementPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReinforcementPermissionsBinding)bind(component, view, R.layout.activity_reinforcement_permissions);
  }
}

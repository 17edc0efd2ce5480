/*
 * Declares the typed view fields and the view model slot for R.layout.activity_beneficiary, plus
 * static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the five final
 * view fields through this constructor and implements setViewmodel, which writes mViewmodel;
 * getViewmodel only reads it back.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel;

public abstract class ActivityBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBeneficiaryContainer;

  @NonNull
  public final RadioButton rbBeneficiaryMail;

  @NonNull
  public final RadioButton rbBeneficiaryPhone;

  @NonNull
  public final LinearLayout toggleContainer;

  @NonNull
  public final RadioGroup toggleGroup;

  @Bindable
  public BeneficiaryViewModel mViewmodel;

  /**
   * The views arrive already cast by the subclass from its bindings array, and _localFieldCount is
   * the number of observable slots that subclass watches.
   */
  public ActivityBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBeneficiaryContainer, RadioButton rbBeneficiaryMail,
      RadioButton rbBeneficiaryPhone, LinearLayout toggleContainer, RadioGroup toggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBeneficiaryContainer = flBeneficiaryContainer;
    this.rbBeneficiaryMail = rbBeneficiaryMail;
    this.rbBeneficiaryPhone = rbBeneficiaryPhone;
    this.toggleContainer = toggleContainer;
    this.toggleGroup = toggleGroup;
  }

  /**
   * Left abstract so the concrete binding can mark its dirty bits and schedule a rebind when the
   * view model changes.
   */
  public abstract void setViewmodel(@Nullable BeneficiaryViewModel viewmodel);

  @Nullable
  public BeneficiaryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beneficiary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beneficiary, null, false, component);
  }

  @Deprecated
  public static ActivityBeneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityBeneficiaryBinding)ViewDataBinding.bind(component, view, R.layout.activity_beneficiary);
  }
}

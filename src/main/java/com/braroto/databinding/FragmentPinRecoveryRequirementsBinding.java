/*
 * Data-binding base for the fragment_pin_recovery_requirements layout. It exposes the continue
 * button, a NestedScrollView container, several LinearLayout items, five TextViews, a divider view
 * and a bindable PinRecoveryViewModel. Static inflate and bind factories delegate to
 * ViewDataBinding with this layout id and cast the result; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setViewModel to connect the
 * model to the views.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;

public abstract class FragmentPinRecoveryRequirementsBinding extends ViewDataBinding {
  @NonNull
  public final View btnContinue;

  @NonNull
  public final NestedScrollView containerPinRecoveryInfo;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item21;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout itemContactHeader;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View vDivider;

  /**
   * Returned by getViewModel. Only a setViewModel implementation is expected to write it along
   * with a rebind request; assigning it directly changes no views.
   */
  @Bindable
  public PinRecoveryViewModel mViewModel;

  /**
   * Each view argument is assigned to its matching final field, in order. The subclass must pass
   * views of these exact types from its bindings array. _localFieldCount sets how many observable
   * fields the base class can track for this layout.
   */
  public FragmentPinRecoveryRequirementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnContinue, NestedScrollView containerPinRecoveryInfo,
      LinearLayout item1, LinearLayout item2, LinearLayout item21, LinearLayout item3,
      LinearLayout itemContactHeader, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.containerPinRecoveryInfo = containerPinRecoveryInfo;
    this.item1 = item1;
    this.item2 = item2;
    this.item21 = item21;
    this.item3 = item3;
    this.itemContactHeader = itemContactHeader;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.vDivider = vDivider;
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the requirements layout under parent, attaching only when
    // attachToParent is true, and returns its generated binding.
    return inflateInternal(inflater, R.layout.fragment_pin_recovery_requirements, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPinRecoveryRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which inflates without a parent and without attaching, leaving
    // placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPinRecoveryRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinRecoveryRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent here means the root's layout params are not resolved against any container
    // during inflation.
    return inflateInternal(inflater, R.layout.fragment_pin_recovery_requirements, null, false, component);
  }

  @Deprecated
  public static FragmentPinRecoveryRequirementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast succeeds only if the view was inflated from
    // fragment_pin_recovery_requirements.
    return (FragmentPinRecoveryRequirementsBinding)bind(component, view, R.layout.fragment_pin_recovery_requirements);
  }

  public static FragmentPinRecoveryRequirementsBinding bind(@NonNull View view) {
    // Supplies the default component to the component-taking bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An implementation should store the model and request a rebind so that bound views reflect it.
   */
  public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

  @Nullable
  public PinRecoveryViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }
}

/*
 * Abstract binding for the first provisioning-step layout. It holds two MaterialButtons, the
 * header image, three text views and the bindable ProvisionViewModel. Every inflate and bind
 * factory resolves R.layout.fragment_provision_step1 through ViewDataBinding and casts the result,
 * which the mapper builds as FragmentProvisionStep1BindingImpl after checking the view's tag.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.viewmodels.ProvisionViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentProvisionStep1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;
  
  @NonNull
  public final MaterialButton btnYes;
  
  @NonNull
  public final ImageView ivHeader;
  
  @NonNull
  public final TextView tvDescription;
  
  @NonNull
  public final TextView tvMoreInfo;
  
  @NonNull
  public final TextView tvTitle;
  
  /**
   * Set by the subclass's setViewModel and read when a view is tapped; while it is null, taps on
   * the three clickable views do nothing.
   */
  @Bindable
  public ProvisionViewModel mViewModel;
  
  /**
   * Arguments follow field-name order, not slot order in the bindings array; the subclass supplies
   * the matching casts.
   */
  public FragmentProvisionStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNo, MaterialButton btnYes, ImageView ivHeader, TextView tvDescription, TextView tvMoreInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivHeader = ivHeader;
    this.tvDescription = tvDescription;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTitle = tvTitle;
  }
  
  public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);
  
  @Nullable
  public ProvisionViewModel getViewModel() {
    return this.mViewModel;
  }
  
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root is not
    // attached anywhere.
    return (FragmentProvisionStep1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step1, null, false, component);
  }
  
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged; the non-deprecated overload supplies
    // DataBindingUtil's default component.
    return (FragmentProvisionStep1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step1, root, attachToRoot, component);
  }
  
  public static FragmentProvisionStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentProvisionStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the view has no tag or carries the tag of a different layout.
    return (FragmentProvisionStep1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step1);
  }
}

/*
 * Abstract binding for the SMS-help layout. It holds final references to its button, three
 * guidelines, icon and three text views, plus the bindable view model. Each static inflate and
 * bind factory goes through ViewDataBinding with R.layout.fragment_provision_smshelp and casts the
 * result, which DataBinderMapperImpl builds as FragmentProvisionSmshelpBindingImpl. The subclass
 * supplies setViewModel.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.viewmodels.ProvisionSMSHelpViewModel;

public abstract class FragmentProvisionSmshelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btSmsHelpCallMe;
  
  @NonNull
  public final Guideline guideline10;
  
  @NonNull
  public final Guideline guideline3;
  
  @NonNull
  public final Guideline guideline9;
  
  @NonNull
  public final ImageView ivSmsHelpIcon;
  
  @NonNull
  public final TextView tvSmsHelpDescription;
  
  @NonNull
  public final TextView tvSmsHelpSubtitle;
  
  @NonNull
  public final TextView tvSmsHelpTitle;
  
  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, and it is null until
   * one is set.
   */
  @Bindable
  public ProvisionSMSHelpViewModel mViewModel;
  
  /**
   * _localFieldCount is the number of observable fields the binding watches. The view arguments
   * arrive already cast by the subclass from its bindings array.
   */
  public FragmentProvisionSmshelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSmsHelpCallMe, Guideline guideline10, Guideline guideline3, Guideline guideline9, ImageView ivSmsHelpIcon, TextView tvSmsHelpDescription, TextView tvSmsHelpSubtitle, TextView tvSmsHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSmsHelpCallMe = btSmsHelpCallMe;
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline9 = guideline9;
    this.ivSmsHelpIcon = ivSmsHelpIcon;
    this.tvSmsHelpDescription = tvSmsHelpDescription;
    this.tvSmsHelpSubtitle = tvSmsHelpSubtitle;
    this.tvSmsHelpTitle = tvSmsHelpTitle;
  }
  
  public abstract void setViewModel(@Nullable ProvisionSMSHelpViewModel viewModel);
  
  @Nullable
  public ProvisionSMSHelpViewModel getViewModel() {
    return this.mViewModel;
  }
  
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil. The layout is inflated with no
    // parent and attachToRoot false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentProvisionSmshelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_smshelp, null, false, component);
  }
  
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentProvisionSmshelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProvisionSmshelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_smshelp, root, attachToRoot, component);
  }
  
  public static FragmentProvisionSmshelpBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The mapper throws if the view has no tag or a tag for
    // another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentProvisionSmshelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProvisionSmshelpBinding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_smshelp);
  }
}

/*
 * Holds typed references to the views of the activity_personalize_menu layout, three LinearLayouts
 * and one TextView, plus a bindable PersonaliseMenuViewModel. Callers get an instance through
 * bind, for an already inflated view, or inflate, for a fresh one. Each short overload supplies
 * DataBindingUtil's default component and forwards to the overload taking an explicit component.
 * That overload passes R.layout.activity_personalize_menu to ViewDataBinding and casts the result,
 * and the view model setter is left to a concrete subclass.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel;

public abstract class ActivityPersonalizeMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPersonalizeAccessibilityButton;
  
  @NonNull
  public final LinearLayout llPersonalizeLanguageButton;
  
  @NonNull
  public final LinearLayout llPersonalizeMenuOrderButton;
  
  @NonNull
  public final TextView tvPersonalizeLanguageSelected;
  
  /**
   * Null until a view model is assigned; getViewModel returns it unchanged.
   */
  @Bindable
  public PersonaliseMenuViewModel mViewModel;
  
  /**
   * Argument order matters: three parameters share the LinearLayout type, so passing them in
   * another order would bind the wrong rows to these fields without any cast failing.
   */
  public ActivityPersonalizeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPersonalizeAccessibilityButton, LinearLayout llPersonalizeLanguageButton, LinearLayout llPersonalizeMenuOrderButton, TextView tvPersonalizeLanguageSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPersonalizeAccessibilityButton = llPersonalizeAccessibilityButton;
    this.llPersonalizeLanguageButton = llPersonalizeLanguageButton;
    this.llPersonalizeMenuOrderButton = llPersonalizeMenuOrderButton;
    this.tvPersonalizeLanguageSelected = tvPersonalizeLanguageSelected;
  }
  
  public abstract void setViewModel(@Nullable PersonaliseMenuViewModel viewModel);
  
  @Nullable
  public PersonaliseMenuViewModel getViewModel() {
    return this.mViewModel;
  }
  
  public static ActivityPersonalizeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityPersonalizeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view; the cast assumes it is this type.
    return (ActivityPersonalizeMenuBinding)bind(component, view, R.layout.activity_personalize_menu);
  }
  
  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonalizeMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personalize_menu, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root.
    return (ActivityPersonalizeMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personalize_menu, null, false, component);
  }
}

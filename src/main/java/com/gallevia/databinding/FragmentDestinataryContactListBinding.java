/*
 * Declares the typed view fields and the view model slot for
 * R.layout.fragment_destinatary_contact_list: a ConstraintLayout called bottomSheetContact and a
 * RecyclerView called list. Static factories inflate or bind that layout through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies both views
 * through the constructor and implements setViewmodel; getViewmodel returns what that setter
 * stored.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevia.R;
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel;

public abstract class FragmentDestinataryContactListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContact;

  @NonNull
  public final RecyclerView list;

  /**
   * Stored for callers through getViewmodel; no view in this layout is updated from it.
   */
  @Bindable
  public BeneficiaryViewModel mViewmodel;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  public FragmentDestinataryContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetContact, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContact = bottomSheetContact;
    this.list = list;
  }

  public abstract void setViewmodel(@Nullable BeneficiaryViewModel viewmodel);

  @Nullable
  public BeneficiaryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDestinataryContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDestinataryContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDestinataryContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDestinataryContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_contact_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDestinataryContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_contact_list, null, false, component);
  }

  @Deprecated
  public static FragmentDestinataryContactListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (FragmentDestinataryContactListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_destinatary_contact_list);
  }
}

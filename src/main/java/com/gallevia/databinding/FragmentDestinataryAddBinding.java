/*
 * Declares the typed view fields and the view model slot for R.layout.fragment_destinatary_add:
 * the beneficiary text field, its icon, its input layout and the receiver container. Static
 * factories inflate or bind that layout through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the four views through the
 * constructor and implements setViewmodel. getViewmodel returns whatever that setter last stored,
 * or null before the first call.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDestinataryAddBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText beneficiaryEditText;

  @NonNull
  public final ImageView beneficiaryIconType;

  @NonNull
  public final TextInputLayout beneficiaryInputLayout;

  @NonNull
  public final LinearLayout containerAddReceiver;

  /**
   * Read by the subclass's executeBindings and callbacks each time they run, so replacing it takes
   * effect on the next pass or event.
   */
  @Bindable
  public BeneficiaryViewModel mViewmodel;

  /**
   * The subclass passes 1 for _localFieldCount, reserving one observable slot for the view model's
   * validBeneficiary LiveData.
   */
  public FragmentDestinataryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText beneficiaryEditText, ImageView beneficiaryIconType,
      TextInputLayout beneficiaryInputLayout, LinearLayout containerAddReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beneficiaryEditText = beneficiaryEditText;
    this.beneficiaryIconType = beneficiaryIconType;
    this.beneficiaryInputLayout = beneficiaryInputLayout;
    this.containerAddReceiver = containerAddReceiver;
  }

  /**
   * Implemented by the subclass, which also marks the view model's dirty bit and requests a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable BeneficiaryViewModel viewmodel);

  @Nullable
  public BeneficiaryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDestinataryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDestinataryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDestinataryAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDestinataryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDestinataryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_add, null, false, component);
  }

  @Deprecated
  public static FragmentDestinataryAddBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (FragmentDestinataryAddBinding)ViewDataBinding.bind(component, view, R.layout.fragment_destinatary_add);
  }
}

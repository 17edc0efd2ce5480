/*
 * Declares the binding for the editable beneficiary row: a delete checkbox, the row container, the
 * first-letter icon and the receiver text, all bound to one DestinataryVO. setBeneficiary is left
 * to the subclass, which stores the item and schedules the view update. The static inflate and
 * bind overloads reach ViewDataBinding with the fragment_destinatary_list_item_editable id. When
 * no component is supplied, they use DataBindingUtil's default component.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;
import com.gallevia.presentation.destinatary.model.DestinataryVO;

public abstract class FragmentDestinataryListItemEditableBinding extends ViewDataBinding {
  /**
   * The subclass drives its visibility from the item's editMode and its checked state from the
   * item's checked value.
   */
  @NonNull
  public final CheckBox beneficiaryCheckDelete;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstLetterIcon;

  @NonNull
  public final TextView receiverText;

  /**
   * The row's current item, null until setBeneficiary is called; getBeneficiary returns this
   * field.
   */
  @Bindable
  public DestinataryVO mBeneficiary;

  public FragmentDestinataryListItemEditableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox beneficiaryCheckDelete, LinearLayout container,
      TextView firstLetterIcon, TextView receiverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beneficiaryCheckDelete = beneficiaryCheckDelete;
    this.container = container;
    this.firstLetterIcon = firstLetterIcon;
    this.receiverText = receiverText;
  }

  /**
   * Accepts null, which in the shown subclass leaves both texts null and the checkbox unchecked.
   */
  public abstract void setBeneficiary(@Nullable DestinataryVO beneficiary);

  @Nullable
  public DestinataryVO getBeneficiary() {
    return mBeneficiary;
  }

  @NonNull
  public static FragmentDestinataryListItemEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false resolves the root's layout params against
    // that parent without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDestinataryListItemEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestinataryListItemEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_list_item_editable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDestinataryListItemEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_list_item_editable, null, false, component);
  }

  public static FragmentDestinataryListItemEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind(View) reaches this overload with the default component.
   */
  @Deprecated
  public static FragmentDestinataryListItemEditableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDestinataryListItemEditableBinding)ViewDataBinding.bind(component, view, R.layout.fragment_destinatary_list_item_editable);
  }
}

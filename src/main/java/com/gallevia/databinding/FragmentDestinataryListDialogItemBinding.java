/*
 * Declares the binding for the fragment_destinatary_list_dialog_item row, exposing the row
 * container, the first-letter icon and the receiver text. It has no bindable variables, so callers
 * fill the text views themselves. The inflate and bind overloads all reach ViewDataBinding with
 * this layout id, using DataBindingUtil's default component unless one is passed.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;

public abstract class FragmentDestinataryListDialogItemBinding extends ViewDataBinding {
  /**
   * contactRow is the layout's root view; the subclass reads it from slot 0.
   */
  @NonNull
  public final LinearLayout contactRow;

  @NonNull
  public final TextView firstLetterIcon;

  @NonNull
  public final TextView receiverText;

  public FragmentDestinataryListDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contactRow, TextView firstLetterIcon, TextView receiverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactRow = contactRow;
    this.firstLetterIcon = firstLetterIcon;
    this.receiverText = receiverText;
  }

  @NonNull
  public static FragmentDestinataryListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDestinataryListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the row is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestinataryListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_list_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDestinataryListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_destinatary_list_dialog_item, null, false, component);
  }

  /**
   * Meant for a view already inflated from the dialog item layout; the result is cast to this
   * type.
   */
  public static FragmentDestinataryListDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDestinataryListDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDestinataryListDialogItemBinding)ViewDataBinding.bind(component, view, R.layout.fragment_destinatary_list_dialog_item);
  }
}

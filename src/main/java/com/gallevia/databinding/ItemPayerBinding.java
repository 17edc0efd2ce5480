/*
 * Binds the item_payer layout: it exposes two of its views and a PayerVO variable. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_payer. A concrete subclass implements setPayer to store the payer and schedule a
 * rebind.
 */
package com.gallevia.databinding;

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

import com.gallevia.R;
import com.gallevia.presentation.transfer.model.PayerVO;

public abstract class ItemPayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout currencyContainer;

  @NonNull
  public final TextView tvSourceInitials;

  /**
   * Returned by getPayer and null until setPayer runs, so setPayer implementations have to assign
   * it for getPayer to reflect the current payer.
   */
  @Bindable
  public PayerVO mPayer;

  /**
   * The views arrive already located in the inflated hierarchy; this constructor only keeps
   * references to them.
   */
  public ItemPayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout currencyContainer, TextView tvSourceInitials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyContainer = currencyContainer;
    this.tvSourceInitials = tvSourceInitials;
  }

  public abstract void setPayer(@Nullable PayerVO payer);

  @Nullable
  public PayerVO getPayer() {
    return mPayer;
  }

  @NonNull
  public static ItemPayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this behaves like the deprecated
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false it is returned
    // unattached, and root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payer, null, false, component);
  }

  public static ItemPayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_payer, and casts the result to this type.
    return (ItemPayerBinding)ViewDataBinding.bind(component, view, R.layout.item_payer);
  }
}

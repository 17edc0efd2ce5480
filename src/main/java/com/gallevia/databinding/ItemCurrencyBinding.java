/*
 * Declares the view fields and the Currency property for the item_currency layout, along with
 * static inflate and bind methods. These forward with DataBindingUtil's default component to
 * overloads that pass R.layout.item_currency. A subclass implements setCurrency and writes the
 * values to the views.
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
import com.gallevia.domain.common.model.Currency;

public abstract class ItemCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout currencyContainer;

  @NonNull
  public final TextView imgCuentaTarjeta;

  @NonNull
  public final LinearLayout lyImageContainer;

  /**
   * Holds the last value passed to the subclass's setCurrency; it is null until then.
   */
  @Bindable
  public Currency mCurrency;

  /**
   * Both LinearLayout parameters share a type, so passing them in the wrong order compiles but
   * swaps the container fields.
   */
  public ItemCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout currencyContainer, TextView imgCuentaTarjeta, LinearLayout lyImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyContainer = currencyContainer;
    this.imgCuentaTarjeta = imgCuentaTarjeta;
    this.lyImageContainer = lyImageContainer;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  @Nullable
  public Currency getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root right away; for list rows the caller
    // usually passes false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_currency, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_currency, null, false, component);
  }

  public static ItemCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_currency.
    return (ItemCurrencyBinding)bind(component, view, R.layout.item_currency);
  }
}

/*
 * Declares the binding for the item_investment layout. It holds its five views and the
 * InvestmentVO variable. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_investment. A subclass implements setInvestment and
 * writes the variable's values into the views.
 */
package com.braroto.abancainversiones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.abancainversiones.R;
import com.braroto.inversiones.presentation.model.InvestmentVO;

public abstract class ItemInvestmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewInversionType;

  @NonNull
  public final TextView inversionName;

  @NonNull
  public final TextView inversionNumero;

  @NonNull
  public final TextView inversionSaldo;

  @NonNull
  public final LinearLayout investmentContainer;

  /**
   * getInvestment returns this field. In the shown code, it is written by
   * ItemInvestmentBindingImpl.setInvestment.
   */
  @Bindable
  public InvestmentVO mInvestment;

  /**
   * The views arrive already found in the inflated layout and are kept as final fields.
   * _localFieldCount is the number of observed fields, and the shown subclass passes 0.
   */
  public ItemInvestmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewInversionType, TextView inversionName, TextView inversionNumero,
      TextView inversionSaldo, LinearLayout investmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewInversionType = imageViewInversionType;
    this.inversionName = inversionName;
    this.inversionNumero = inversionNumero;
    this.inversionSaldo = inversionSaldo;
    this.investmentContainer = investmentContainer;
  }

  public abstract void setInvestment(@Nullable InvestmentVO investment);

  @Nullable
  public InvestmentVO getInvestment() {
    return mInvestment;
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill one in from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with a null parent and attachToRoot false. The caller must attach the
    // returned root view itself.
    return ViewDataBinding.<ItemInvestmentBinding>inflateInternal(inflater, R.layout.item_investment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvestmentBinding>inflateInternal(inflater, R.layout.item_investment, root, attachToRoot, component);
  }

  public static ItemInvestmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvestmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_investment with its original tag. Otherwise
    // the mapper's getDataBinder throws, or returns null for an unrelated layout.
    return (ItemInvestmentBinding)ViewDataBinding.bind(component, view, R.layout.item_investment);
  }
}

/*
 * Declares the typed view fields of item_financing and the financing variable, and leaves to the
 * concrete subclass how a FinancingVO becomes text. The static inflate and bind methods pass the
 * layout id and the default component to ViewDataBinding. For a root tagged
 * layout/item_financing_0, DataBinderMapperImpl.getDataBinder then builds an
 * ItemFinancingBindingImpl, which callers use through this type.
 */
package com.braroto.empresas.financiacion.databinding;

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

import com.braroto.empresas.financiacion.R;
import com.braroto.empresas.financiacion.presentation.model.FinancingVO;

/**
 * Typed view references for item_financing plus the bound FinancingVO (variable financing).
 */
public abstract class ItemFinancingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout financingContainer;

  @NonNull
  public final TextView tvFinancingAlias;

  @NonNull
  public final TextView tvFinancingNumber;

  @NonNull
  public final TextView tvBalanceLeftTitle;

  @NonNull
  public final TextView tvBalanceLeftValue;

  @NonNull
  public final TextView tvBalanceRightTitle;

  @NonNull
  public final TextView tvBalanceRightValue;

  /**
   * Set this through setFinancing, which flags the change and requests a rebind. A direct
   * assignment leaves the views unchanged until invalidateAll or another rebind runs.
   */
  @Bindable
  public FinancingVO mFinancing;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields. The views arrive in
   * bindings-array order, slots 0 to 6.
   */
  public ItemFinancingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout financingContainer, TextView tvFinancingAlias, TextView tvFinancingNumber,
      TextView tvBalanceLeftTitle, TextView tvBalanceLeftValue, TextView tvBalanceRightTitle,
      TextView tvBalanceRightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.financingContainer = financingContainer;
    this.tvFinancingAlias = tvFinancingAlias;
    this.tvFinancingNumber = tvFinancingNumber;
    this.tvBalanceLeftTitle = tvBalanceLeftTitle;
    this.tvBalanceLeftValue = tvBalanceLeftValue;
    this.tvBalanceRightTitle = tvBalanceRightTitle;
    this.tvBalanceRightValue = tvBalanceRightValue;
  }

  public abstract void setFinancing(@Nullable FinancingVO financing);

  @Nullable
  public FinancingVO getFinancing() {
    // Null until setFinancing is first called, or after it is given null.
    return mFinancing;
  }

  @NonNull
  public static ItemFinancingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<ItemFinancingBinding>inflateInternal(inflater, R.layout.item_financing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFinancingBinding bind(@NonNull View view) {
    // Throws when the view has no tag or a tag other than layout/item_financing_0, because that is
    // how DataBinderMapperImpl.getDataBinder handles those cases.
    return (ItemFinancingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_financing);
  }
}

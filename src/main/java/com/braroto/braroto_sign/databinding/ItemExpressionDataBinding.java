/*
 * Declares the typed view fields and the expressionData variable for the item_expression_data
 * layout, together with static inflate and bind entry points that create a binding or attach one
 * to a view. The concrete subclass supplies setExpressionData and the view updates.
 */
package com.braroto.braroto_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.model.ExpressionDataVO;

public abstract class ItemExpressionDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView expressionsLabel;

  @NonNull
  public final TextView operationDescriptionLabel;

  @NonNull
  public final TextView operationName;

  @NonNull
  public final RecyclerView signerList;

  @NonNull
  public final TextView textView6;

  /**
   * Current item, assigned through setExpressionData, which also schedules the view refresh.
   */
  @Bindable
  public ExpressionDataVO mExpressionData;

  /**
   * Only stores the views handed in by the subclass; _localFieldCount is the number of observable
   * fields it tracks.
   */
  public ItemExpressionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expressionsLabel, TextView operationDescriptionLabel, TextView operationName,
      RecyclerView signerList, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressionsLabel = expressionsLabel;
    this.operationDescriptionLabel = operationDescriptionLabel;
    this.operationName = operationName;
    this.signerList = signerList;
    this.textView6 = textView6;
  }

  public abstract void setExpressionData(@Nullable ExpressionDataVO expressionData);

  @Nullable
  public ExpressionDataVO getExpressionData() {
    return mExpressionData;
  }

  /**
   * The shorter overloads supply the default DataBindingComponent. All four inflate paths end in
   * inflateInternal with R.layout.item_expression_data.
   */
  @NonNull
  public static ItemExpressionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpressionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpressionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemExpressionDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_expression_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemExpressionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemExpressionDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_expression_data, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_expression_data instead of inflating a
   * new one.
   */
  public static ItemExpressionDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressionDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExpressionDataBinding)bind(component, view, R.layout.item_expression_data);
  }
}

/*
 * Declares the abstract data binding for the item_transferible_selector layout: three TextViews,
 * plus two bindable variables, isDestination and transferible. Subclasses implement the setters,
 * which store a value and schedule a rebind, while the getters here return the stored fields. The
 * inflate and bind factories without a component argument pass DataBindingUtil's default component
 * to their overloads. Those overloads hand the layout resource to inflateInternal or bind and cast
 * the result to this type.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.models.Transferible;

public abstract class ItemTransferibleSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccountSourceChange;

  @NonNull
  public final TextView tvTransferibleSourceAlias;

  @NonNull
  public final TextView tvTransferibleSourceBalance;

  @Bindable
  public Boolean mIsDestination;

  @Bindable
  public Transferible mTransferible;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the three views arrive already
   * located, so this constructor does no view lookup itself.
   */
  public ItemTransferibleSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccountSourceChange, TextView tvTransferibleSourceAlias,
      TextView tvTransferibleSourceBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountSourceChange = btnAccountSourceChange;
    this.tvTransferibleSourceAlias = tvTransferibleSourceAlias;
    this.tvTransferibleSourceBalance = tvTransferibleSourceBalance;
  }

  /**
   * The implementation must store the value in mIsDestination before the next binding pass reads
   * it.
   */
  public abstract void setIsDestination(@Nullable Boolean isDestination);

  @Nullable
  public Boolean getIsDestination() {
    return mIsDestination;
  }

  public abstract void setTransferible(@Nullable Transferible transferible);

  @Nullable
  public Transferible getTransferible() {
    return mTransferible;
  }

  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so parent layout
    // params are not applied.
    return ViewDataBinding.<ItemTransferibleSelectorBinding>inflateInternal(inflater, R.layout.item_transferible_selector, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransferibleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransferibleSelectorBinding>inflateInternal(inflater, R.layout.item_transferible_selector, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated item_transferible_selector layout, because bind looks
   * it up by that layout id.
   */
  public static ItemTransferibleSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferibleSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransferibleSelectorBinding)bind(component, view, R.layout.item_transferible_selector);
  }
}

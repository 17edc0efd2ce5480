/*
 * Declares the item_transferible_list_selector binding: final references to the account image and
 * to the alias and balance text views, plus a bindable Transferible whose setter the concrete
 * subclass implements. All static inflate and bind helpers resolve to that layout id. The shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.core.models.Transferible;

public abstract class ItemTransferibleListSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccountImage;

  @NonNull
  public final TextView tvTransferibleAlias;

  @NonNull
  public final TextView tvTransferibleBalance;

  @Bindable
  public Transferible mTransferible;

  /**
   * The concrete subclass passes these views already cast from its mapped array, and it may take
   * them from slots in a different order.
   */
  public ItemTransferibleListSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAccountImage, TextView tvTransferibleAlias,
      TextView tvTransferibleBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountImage = ivAccountImage;
    this.tvTransferibleAlias = tvTransferibleAlias;
    this.tvTransferibleBalance = tvTransferibleBalance;
  }

  public abstract void setTransferible(@Nullable Transferible transferible);

  @Nullable
  public Transferible getTransferible() {
    return mTransferible;
  }

  /**
   * A non-null root supplies layout params, and it adopts the view only when attachToRoot is true.
   */
  @NonNull
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() in a view tree.
   */
  @NonNull
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_transferible_list_selector layout.
   */
  public static ItemTransferibleListSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTransferibleListSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_transferible_list_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransferibleListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTransferibleListSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_transferible_list_selector, null, false, component);
  }

  /**
   * Casts the binding that the library finds or creates for the view to this type.
   */
  @Deprecated
  public static ItemTransferibleListSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTransferibleListSelectorBinding)bind(component, view, R.layout.item_transferible_list_selector);
  }
}

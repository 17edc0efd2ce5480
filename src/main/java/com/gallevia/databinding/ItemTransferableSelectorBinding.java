/*
 * Binds the item_transferable_selector layout: it exposes three TextViews and a TransferableVO
 * variable. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_transferable_selector. A concrete subclass implements
 * setTransferable to store the value and schedule a rebind.
 */
package com.gallevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallevia.R;
import com.gallevia.presentation.common.model.TransferableVO;

public abstract class ItemTransferableSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccountSourceChange;

  @NonNull
  public final TextView tvTransferibleSourceAlias;

  @NonNull
  public final TextView tvTransferibleSourceBalance;

  /**
   * Returned by getTransferable and null until setTransferable runs, so implementations have to
   * assign it for the getter to reflect the current value.
   */
  @Bindable
  public TransferableVO mTransferable;

  /**
   * Keeps references to the three views in the given order; a subclass must pass the change
   * button, then the alias view, then the balance view.
   */
  public ItemTransferableSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAccountSourceChange, TextView tvTransferibleSourceAlias,
      TextView tvTransferibleSourceBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountSourceChange = btnAccountSourceChange;
    this.tvTransferibleSourceAlias = tvTransferibleSourceAlias;
    this.tvTransferibleSourceBalance = tvTransferibleSourceBalance;
  }

  public abstract void setTransferable(@Nullable TransferableVO transferable);

  @Nullable
  public TransferableVO getTransferable() {
    return mTransferable;
  }

  @NonNull
  public static ItemTransferableSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this behaves like the deprecated
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransferableSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferableSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false it is returned
    // unattached, and root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_transferable_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTransferableSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_transferable_selector, null, false, component);
  }

  public static ItemTransferableSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferableSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from item_transferable_selector, and casts the result
    // to this type.
    return (ItemTransferableSelectorBinding)ViewDataBinding.bind(component, view, R.layout.item_transferable_selector);
  }
}

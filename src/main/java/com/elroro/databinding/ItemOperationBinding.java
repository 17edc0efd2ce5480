/*
 * Declares the item_operation binding: final references to the icon and text views, plus bindable
 * handler and operation fields whose setters the concrete subclass implements. The static inflate
 * and bind helpers all end at the item_operation layout id. The shorter overloads fill in
 * DataBindingUtil's default component.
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
import com.elroro.coreui.widgets.operations.OperationClickHandler;
import com.elroro.coreui.widgets.operations.OperationModel;

public abstract class ItemOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOperationIcon;

  @NonNull
  public final TextView tvOperationText;

  @Bindable
  public OperationClickHandler mHandler;

  @Bindable
  public OperationModel mOperation;

  /**
   * The concrete subclass supplies the local field count and the view references, which it takes
   * from its mapped view array.
   */
  public ItemOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOperationIcon, TextView tvOperationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperationIcon = ivOperationIcon;
    this.tvOperationText = tvOperationText;
  }

  public abstract void setHandler(@Nullable OperationClickHandler handler);

  @Nullable
  public OperationClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setOperation(@Nullable OperationModel operation);

  @Nullable
  public OperationModel getOperation() {
    return mOperation;
  }

  /**
   * Parent and attachToRoot follow LayoutInflater's rules: a non-null root supplies layout params,
   * and it receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to add getRoot() to a view tree.
   */
  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an item_operation layout.
   */
  public static ItemOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOperationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOperationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operation, null, false, component);
  }

  /**
   * Casts whatever binding the library returns for the view to this type.
   */
  @Deprecated
  public static ItemOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOperationBinding)bind(component, view, R.layout.item_operation);
  }
}

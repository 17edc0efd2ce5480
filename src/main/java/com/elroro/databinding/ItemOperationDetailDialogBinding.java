/*
 * Declares the item_operation_detail_dialog binding: final references to an icon view and to
 * header and value text views, plus a bindable OperationDetailModel whose setter the concrete
 * subclass implements. The static inflate and bind helpers all resolve to that one layout id. The
 * shorter overloads pass DataBindingUtil's default component.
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
import com.elroro.coreui.widgets.operationsuccess.OperationDetailModel;

public abstract class ItemOperationDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvValue;

  @Bindable
  public OperationDetailModel mOperationDetail;

  /**
   * The view references arrive already cast, taken by the concrete subclass from its mapped view
   * array.
   */
  public ItemOperationDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvHeader, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvHeader = tvHeader;
    this.tvValue = tvValue;
  }

  public abstract void setOperationDetail(@Nullable OperationDetailModel operationDetail);

  @Nullable
  public OperationDetailModel getOperationDetail() {
    return mOperationDetail;
  }

  /**
   * With a non-null root, the parent supplies layout params, and it receives the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_operation_detail_dialog layout.
   */
  public static ItemOperationDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOperationDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operation_detail_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOperationDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOperationDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operation_detail_dialog, null, false, component);
  }

  /**
   * Casts whatever binding the library returns for the view to this type.
   */
  @Deprecated
  public static ItemOperationDetailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOperationDetailDialogBinding)bind(component, view, R.layout.item_operation_detail_dialog);
  }
}

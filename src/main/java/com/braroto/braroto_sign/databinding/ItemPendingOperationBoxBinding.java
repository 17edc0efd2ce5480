/*
 * Declares the view references and the two bindable variables of a pending-operation row, plus
 * static factories that create one. The inflate variants inflate
 * R.layout.item_pending_operation_box, with or without a parent. The bind variants attach to a
 * view that was already inflated from that layout. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated variants, which do the work. The subclass
 * implements the setters: it stores the value in mListener or mOperation and schedules a rebind,
 * while the getters only return what was last stored.
 */
package com.braroto.braroto_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.adapter.OperationsAdapter;
import com.braroto.abancasign.presentation.model.PendingOperationVO;

/**
 * Holds ten non-null view references, each assigned once in the constructor and never reassigned.
 */
public abstract class ItemPendingOperationBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemPendingLayoutOperations;

  @NonNull
  public final TextView itemPendingOperationAmount;

  @NonNull
  public final TextView itemPendingOperationAmountLabel;

  @NonNull
  public final TextView itemPendingOperationCancelButton;

  @NonNull
  public final CardView itemPendingOperationCardView;

  @NonNull
  public final TextView itemPendingOperationDate;

  @NonNull
  public final RelativeLayout itemPendingOperationImageCard;

  @NonNull
  public final ImageView itemPendingOperationImageIcon;

  @NonNull
  public final TextView itemPendingOperationSignButton;

  @NonNull
  public final TextView itemPendingOperationTitle;

  /**
   * Read by the subclass when a card, sign or cancel click happens; null makes those clicks do
   * nothing.
   */
  @Bindable
  public OperationsAdapter.OperationListener mListener;

  /**
   * Source of the row's title, date, amount and button visibility; null sets the texts to null and
   * hides both buttons.
   */
  @Bindable
  public PendingOperationVO mOperation;

  public ItemPendingOperationBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemPendingLayoutOperations, TextView itemPendingOperationAmount,
      TextView itemPendingOperationAmountLabel, TextView itemPendingOperationCancelButton,
      CardView itemPendingOperationCardView, TextView itemPendingOperationDate,
      RelativeLayout itemPendingOperationImageCard, ImageView itemPendingOperationImageIcon,
      TextView itemPendingOperationSignButton, TextView itemPendingOperationTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPendingLayoutOperations = itemPendingLayoutOperations;
    this.itemPendingOperationAmount = itemPendingOperationAmount;
    this.itemPendingOperationAmountLabel = itemPendingOperationAmountLabel;
    this.itemPendingOperationCancelButton = itemPendingOperationCancelButton;
    this.itemPendingOperationCardView = itemPendingOperationCardView;
    this.itemPendingOperationDate = itemPendingOperationDate;
    this.itemPendingOperationImageCard = itemPendingOperationImageCard;
    this.itemPendingOperationImageIcon = itemPendingOperationImageIcon;
    this.itemPendingOperationSignButton = itemPendingOperationSignButton;
    this.itemPendingOperationTitle = itemPendingOperationTitle;
  }

  @NonNull
  public static ItemPendingOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; with a null root nothing is
    // attached and no layout params are taken from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPendingOperationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPendingOperationBoxBinding bind(@NonNull View view) {
    // Expects a view inflated from item_pending_operation_box.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPendingOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so the layout resource is named in only these two calls.
    return ViewDataBinding.<ItemPendingOperationBoxBinding>inflateInternal(inflater, R.layout.item_pending_operation_box, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPendingOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPendingOperationBoxBinding>inflateInternal(inflater, R.layout.item_pending_operation_box, null, false, component);
  }

  @Deprecated
  public static ItemPendingOperationBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call to this row's type.
    return (ItemPendingOperationBoxBinding)bind(component, view, R.layout.item_pending_operation_box);
  }

  /**
   * Implementations must store the value and schedule a rebind; getListener does neither.
   */
  public abstract void setListener(@Nullable OperationsAdapter.OperationListener listener);

  @Nullable
  public OperationsAdapter.OperationListener getListener() {
    return mListener;
  }

  public abstract void setOperation(@Nullable PendingOperationVO operation);

  @Nullable
  public PendingOperationVO getOperation() {
    return mOperation;
  }
}

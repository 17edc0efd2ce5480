/*
 * Exposes the views of the item_operation_box card (text, image and container views) together with
 * two bindable values: an OperationVO and an OperationsAdapter listener. The static factories
 * inflate or attach this layout through ViewDataBinding and return a concrete subclass that
 * implements setListener and setOperation. The views are fixed at construction. The two values
 * change per row through those setters and are read back through the getters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.adapter.OperationsAdapter;
import com.braroto.abancasign.presentation.model.OperationVO;

public abstract class ItemOperationBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemOperationAmount;

  @NonNull
  public final TextView itemOperationAmountLabel;

  @NonNull
  public final CardView itemOperationCardView;

  @NonNull
  public final TextView itemOperationDate;

  @NonNull
  public final RelativeLayout itemOperationImageCard;

  @NonNull
  public final ImageView itemOperationImageIcon;

  @NonNull
  public final TextView itemOperationTitle;

  /**
   * Assigned by the subclass in setListener. getListener returns it as last set, or null before
   * any call.
   */
  @Bindable
  public OperationsAdapter.OperationListener mListener;

  /**
   * Assigned by the subclass in setOperation. getOperation returns it as last set, or null before
   * any call.
   */
  @Bindable
  public OperationVO mOperation;

  /**
   * The caller supplies every view already found in the inflated layout. Four parameters share the
   * TextView type, so a swapped argument still compiles but binds the wrong view.
   */
  public ItemOperationBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemOperationAmount, TextView itemOperationAmountLabel,
      CardView itemOperationCardView, TextView itemOperationDate,
      RelativeLayout itemOperationImageCard, ImageView itemOperationImageIcon,
      TextView itemOperationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOperationAmount = itemOperationAmount;
    this.itemOperationAmountLabel = itemOperationAmountLabel;
    this.itemOperationCardView = itemOperationCardView;
    this.itemOperationDate = itemOperationDate;
    this.itemOperationImageCard = itemOperationImageCard;
    this.itemOperationImageIcon = itemOperationImageIcon;
    this.itemOperationTitle = itemOperationTitle;
  }

  public abstract void setListener(@Nullable OperationsAdapter.OperationListener listener);

  @Nullable
  public OperationsAdapter.OperationListener getListener() {
    return mListener;
  }

  public abstract void setOperation(@Nullable OperationVO operation);

  @Nullable
  public OperationVO getOperation() {
    return mOperation;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
   * supplies layout parameters and the card is not added to it.
   */
  @NonNull
  public static ItemOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOperationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_operation_box, root, attachToRoot, component);
  }

  /**
   * With a null parent, the root element's layout attributes are not applied until the caller
   * places the card in a parent.
   */
  @Deprecated
  @NonNull
  public static ItemOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
  @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_operation_box, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ItemOperationBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so it assumes the view was inflated from
   * item_operation_box.
   */
  @Deprecated
  public static ItemOperationBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOperationBoxBinding)ViewDataBinding.bind(component, view, R.layout.item_operation_box);
  }
}

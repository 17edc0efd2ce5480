/*
 * Holds the furtherInformation text view of the item_further_info layout, plus two bindable
 * values: a SignersAdapter click listener and a signer. The static factories inflate or attach
 * this layout through ViewDataBinding and return a concrete subclass that implements both setters.
 * The getters simply return whatever those setters last stored, or null before any call.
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

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.adapter.SignersAdapter;
import com.braroto.abancasign.presentation.model.SignerVO;

public abstract class ItemFurtherInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView furtherInformation;

  /**
   * getListener returns this field. The subclass reads it afresh on each click, so the row only
   * responds after setListener has stored a non-null value.
   */
  @Bindable
  public SignersAdapter.OnDataExpressionClickListener mListener;

  /**
   * getSigner returns this field. The subclass's setSigner only stores it, and no view is filled
   * from it.
   */
  @Bindable
  public SignerVO mSigner;

  public ItemFurtherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView furtherInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.furtherInformation = furtherInformation;
  }

  public abstract void setListener(@Nullable SignersAdapter.OnDataExpressionClickListener listener);

  @Nullable
  public SignersAdapter.OnDataExpressionClickListener getListener() {
    return mListener;
  }

  public abstract void setSigner(@Nullable SignerVO signer);

  @Nullable
  public SignerVO getSigner() {
    return mSigner;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
   * supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemFurtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFurtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFurtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_further_info, root, attachToRoot, component);
  }

  /**
   * With a null parent, the root element's layout attributes are not applied until the caller adds
   * the view to one.
   */
  @Deprecated
  @NonNull
  public static ItemFurtherInfoBinding inflate(@NonNull LayoutInflater inflater,
  @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_further_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the component overload assumes it came from
   * item_further_info.
   */
  public static ItemFurtherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFurtherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFurtherInfoBinding)ViewDataBinding.bind(component, view, R.layout.item_further_info);
  }
}

/*
 * Exposes the views of the item_expression_data_signer row, together with one bindable signer
 * value, to code that fills a list item. Every static inflate and bind factory ends in
 * ViewDataBinding with this layout resource and returns an instance of a concrete subclass, which
 * implements setSigner. The three views are fixed when the object is constructed. The signer
 * changes later through setSigner and is read back through getSigner.
 */
package com.braroto.braroto_sign.databinding;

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

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.model.SignerVO;

public abstract class ItemExpressionDataSignerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout currencyContainer;

  @NonNull
  public final TextView imgCuentaTarjeta;

  @NonNull
  public final LinearLayout lyImageContainer;

  /**
   * getSigner returns this field. The subclass assigns it inside setSigner, where it also marks
   * the row dirty. Writing the field directly therefore skips the refresh that the setter
   * schedules.
   */
  @Bindable
  public SignerVO mSigner;

  /**
   * The caller passes views already found in the inflated layout. currencyContainer and
   * lyImageContainer are both LinearLayout, so swapping those two arguments still compiles but
   * binds the wrong views.
   */
  public ItemExpressionDataSignerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout currencyContainer, TextView imgCuentaTarjeta, LinearLayout lyImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyContainer = currencyContainer;
    this.imgCuentaTarjeta = imgCuentaTarjeta;
    this.lyImageContainer = lyImageContainer;
  }

  public abstract void setSigner(@Nullable SignerVO signer);

  @Nullable
  public SignerVO getSigner() {
    return mSigner;
  }

  /**
   * Uses the default component from DataBindingUtil so callers need not supply one. When
   * attachToRoot is false, root only provides layout parameters and the new row is not added to
   * it.
   */
  @NonNull
  public static ItemExpressionDataSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpressionDataSignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExpressionDataSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_expression_data_signer, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attachment, the root element's layout attributes are not applied
   * until the caller places the view in a parent.
   */
  @Deprecated
  @NonNull
  public static ItemExpressionDataSignerBinding inflate(@NonNull LayoutInflater inflater,
  @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_expression_data_signer, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The cast in the component
   * overload assumes the view came from item_expression_data_signer.
   */
  public static ItemExpressionDataSignerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressionDataSignerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExpressionDataSignerBinding)ViewDataBinding.bind(component, view, R.layout.item_expression_data_signer);
  }
}

/*
 * Binds the item_loading layout, which exposes no child views as fields, and carries one bindable
 * signer value. The static factories inflate or attach this layout through ViewDataBinding and
 * return a concrete subclass that implements setSigner. getSigner returns whatever that setter
 * last stored.
 */
package com.braroto.braroto_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.model.SignerVO;

public abstract class ItemLoadingBinding extends ViewDataBinding {
  /**
   * getSigner returns this field. The layout has no view fields, so this value is the binding's
   * only state apart from its root.
   */
  @Bindable
  public SignerVO mSigner;

  /**
   * Takes no view arguments because no child views of the layout are exposed to code.
   */
  public ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSigner(@Nullable SignerVO signer);

  @Nullable
  public SignerVO getSigner() {
    return mSigner;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
  @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_loading, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the component overload assumes it came from
   * item_loading.
   */
  public static ItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoadingBinding)ViewDataBinding.bind(component, view, R.layout.item_loading);
  }
}

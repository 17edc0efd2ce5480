/*
 * Declares the two view references and the bindable signer of a signer row, plus static factories
 * that inflate R.layout.item_signer or bind a view already inflated from it. Factories without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, which do
 * the work. The subclass implements setSigner: it stores the value in mSigner and schedules a
 * rebind, while getSigner only returns the stored value.
 */
package com.braroto.braroto_sign.databinding;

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

import com.braroto.braroto_sign.R;
import com.braroto.abancasign.presentation.model.SignerVO;

public abstract class ItemSignerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView nameSurnameTextView;

  /**
   * Drives both the name text and the icon; null leaves the name null and shows the close icon.
   */
  @Bindable
  public SignerVO mSigner;

  public ItemSignerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageView, TextView nameSurnameTextView) {
    // The subclass passes 0 here, since no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.nameSurnameTextView = nameSurnameTextView;
  }

  @NonNull
  public static ItemSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSignerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so the layout resource is named only in these two calls.
    return ViewDataBinding.<ItemSignerBinding>inflateInternal(inflater, R.layout.item_signer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignerBinding>inflateInternal(inflater, R.layout.item_signer, null, false, component);
  }

  @Deprecated
  public static ItemSignerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call to the signer row type.
    return (ItemSignerBinding)bind(component, view, R.layout.item_signer);
  }

  /**
   * Implementations must store the signer and schedule a rebind; getSigner does neither.
   */
  public abstract void setSigner(@Nullable SignerVO signer);

  @Nullable
  public SignerVO getSigner() {
    return mSigner;
  }
}

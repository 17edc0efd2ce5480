/*
 * Declares the typed view holder for the fragment_login_pin layout. It exposes the PIN entry,
 * keyboard and regain-access views as final fields, plus the LoginViewModel bound to the viewModel
 * variable. Every inflate and bind overload resolves to R.layout.fragment_login_pin through
 * ViewDataBinding, and the ones without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel and applies the
 * model to the views; this class only stores the model and returns it.
 */
package com.braroto.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.R;
import com.braroto.login.presentation.viewmodels.common.LoginViewModel;
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView;
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard;

public abstract class FragmentLoginPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoginRegainAccessIcon;

  @NonNull
  public final LinearLayout llLoginRegainAccess;

  @NonNull
  public final PinContainerView pcLoginPinContainer;

  @NonNull
  public final PinKeyboard pkLoginPinKeyboard;

  @NonNull
  public final RelativeLayout rvLoginRegainAccess;

  @NonNull
  public final TextView tvLoginInstructions;

  @NonNull
  public final AppCompatTextView tvLoginRegainAccessText;

  @NonNull
  public final View vLoginSeparatorBottom;

  @NonNull
  public final View vLoginSeparatorTop;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The subclass supplies the views in this parameter order. The two plain View separators share a
   * type, so swapping vLoginSeparatorBottom and vLoginSeparatorTop here would compile and silently
   * exchange them.
   */
  public FragmentLoginPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoginRegainAccessIcon, LinearLayout llLoginRegainAccess,
      PinContainerView pcLoginPinContainer, PinKeyboard pkLoginPinKeyboard,
      RelativeLayout rvLoginRegainAccess, TextView tvLoginInstructions,
      AppCompatTextView tvLoginRegainAccessText, View vLoginSeparatorBottom,
      View vLoginSeparatorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginRegainAccessIcon = ivLoginRegainAccessIcon;
    this.llLoginRegainAccess = llLoginRegainAccess;
    this.pcLoginPinContainer = pcLoginPinContainer;
    this.pkLoginPinKeyboard = pkLoginPinKeyboard;
    this.rvLoginRegainAccess = rvLoginRegainAccess;
    this.tvLoginInstructions = tvLoginInstructions;
    this.tvLoginRegainAccessText = tvLoginRegainAccessText;
    this.vLoginSeparatorBottom = vLoginSeparatorBottom;
    this.vLoginSeparatorTop = vLoginSeparatorTop;
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overloads are the only ones that reach inflateInternal. With
    // attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<FragmentLoginPinBinding>inflateInternal(inflater, R.layout.fragment_login_pin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPinBinding>inflateInternal(inflater, R.layout.fragment_login_pin, null, false, component);
  }

  public static FragmentLoginPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view of this layout that is already inflated. The cast relies on the binding
    // class that DataBindingUtil resolves for R.layout.fragment_login_pin.
    return (FragmentLoginPinBinding)bind(component, view, R.layout.fragment_login_pin);
  }

  /**
   * null is accepted. FragmentLoginPinBindingImpl then sets the PIN limit to 0 and ignores taps on
   * the regain-access row.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}

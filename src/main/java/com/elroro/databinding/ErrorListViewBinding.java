/*
 * Data binding base class for the error_list_view layout that exposes its Lottie animation, title
 * and text views and the root LinearLayout, plus one bindable listener. The generated subclass
 * implements setListener and the binding logic. The static inflate and bind factories here build
 * it from the layout.
 */
package com.elroro.databinding;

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

import com.elroro.R;
import com.elroro.core.common.OnListEventListener;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ErrorListViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavError;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Root of the layout, slot 0 in the subclass's view array.
   */
  @NonNull
  public final LinearLayout waitingDialog;

  /**
   * Its onRetryClick runs when the layout's button is tapped; set through setListener.
   */
  @Bindable
  public OnListEventListener mListener;

  /**
   * The subclass passes 0 as _localFieldCount because it watches no observable fields.
   */
  public ErrorListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavError, TextView tvText, TextView tvTitle,
      LinearLayout waitingDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavError = lavError;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.waitingDialog = waitingDialog;
  }

  public abstract void setListener(@Nullable OnListEventListener listener);

  @Nullable
  public OnListEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates error_list_view; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ErrorListViewBinding>inflateInternal(inflater, R.layout.error_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root.
    return ViewDataBinding.<ErrorListViewBinding>inflateInternal(inflater, R.layout.error_list_view, null, false, component);
  }

  public static ErrorListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from error_list_view.
    return (ErrorListViewBinding)bind(component, view, R.layout.error_list_view);
  }
}

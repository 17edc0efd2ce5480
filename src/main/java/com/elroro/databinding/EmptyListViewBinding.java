/*
 * Data binding base class for the empty_list_view layout that exposes its button, icon and two
 * text views as fields. A generated subclass holds the binding logic. This class gives the inflate
 * and bind factories that create it from the layout, and getters for the two bindable variables: a
 * LiveData list configuration and an event listener.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.elroro.R;
import com.elroro.core.common.ListConfigurationVO;
import com.elroro.core.common.OnListEventListener;

public abstract class EmptyListViewBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * Set only through setConfigurationList, which the subclass also uses to start observing the
   * LiveData.
   */
  @Bindable
  public LiveData<ListConfigurationVO> mConfigurationList;

  /**
   * Read when the button is clicked, so a new listener takes effect without redrawing the views.
   */
  @Bindable
  public OnListEventListener mListener;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   */
  public EmptyListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView iconImage, TextView textView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.iconImage = iconImage;
    this.textView = textView;
    this.textView3 = textView3;
  }

  public abstract void setConfigurationList(@Nullable LiveData<ListConfigurationVO> configurationList);

  @Nullable
  public LiveData<ListConfigurationVO> getConfigurationList() {
    return mConfigurationList;
  }

  public abstract void setListener(@Nullable OnListEventListener listener);

  @Nullable
  public OnListEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates empty_list_view and returns its binding; when attachToRoot is true the new view is
    // added to root.
    return ViewDataBinding.<EmptyListViewBinding>inflateInternal(inflater, R.layout.empty_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<EmptyListViewBinding>inflateInternal(inflater, R.layout.empty_list_view, null, false, component);
  }

  public static EmptyListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from empty_list_view instead of inflating a new one.
    return (EmptyListViewBinding)bind(component, view, R.layout.empty_list_view);
  }
}

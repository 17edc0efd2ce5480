/*
 * Gives typed access to the fragment_list layout's RecyclerView and progress bar, plus two bound
 * variables: a LiveData of ListConfigurationVO and an OnListEventListener. Static inflate and bind
 * methods build an instance from the layout id. The two setters are left to a subclass.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.R;
import com.elroro.core.common.ListConfigurationVO;
import com.elroro.core.common.OnListEventListener;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressIndicatorList;

  /**
   * Holds the LiveData itself rather than its current value, so that a subclass can observe it and
   * refresh the views when the configuration changes.
   */
  @Bindable
  public LiveData<ListConfigurationVO> mConfigurationList;

  @Bindable
  public OnListEventListener mListener;

  /**
   * The two views arrive already located in the inflated hierarchy. _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ProgressBar progressIndicatorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.progressIndicatorList = progressIndicatorList;
  }

  /**
   * Implementations receive the LiveData that supplies the list configuration. A null argument is
   * accepted.
   */
  public abstract void setConfigurationList(@Nullable LiveData<ListConfigurationVO> configurationList);

  @Nullable
  public LiveData<ListConfigurationVO> getConfigurationList() {
    return mConfigurationList;
  }

  /**
   * Implementations receive the listener for list events. A null argument is accepted.
   */
  public abstract void setListener(@Nullable OnListEventListener listener);

  @Nullable
  public OnListEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_list with the given parent and component, and returns the binding
    // for it typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_list, using the default component. The cast in the
   * other overload assumes the view came from that layout.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}

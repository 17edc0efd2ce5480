/*
 * Typed access to the views of the operation box layout and to its two bindable variables, a list
 * event listener and an operations adapter. The concrete subclass fills the view fields from the
 * inflated layout and implements the setters. The static inflate and bind methods all reach
 * ViewDataBinding with this layout's resource id, and bind goes through DataBinderMapperImpl,
 * which checks the root tag.
 */
package com.braroto.braroto_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancasign.presentation.adapter.OperationsAdapter;
import com.elroro.core.common.OnListEventListener;
import com.elroro.databinding.ErrorListViewBinding;

public abstract class FragmentOperationBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyListContainer;

  @NonNull
  public final TextView emptyListMessage;

  /**
   * errorView is a separate binding for an included layout, not a plain view.
   */
  @NonNull
  public final ErrorListViewBinding errorView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView rvOperationList;

  /**
   * Holds the last value given to setListener, and getListener returns it directly.
   */
  @Bindable
  public OnListEventListener mListener;

  @Bindable
  public OperationsAdapter mOperationsAdapter;

  public FragmentOperationBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyListContainer, TextView emptyListMessage, ErrorListViewBinding errorView,
      ProgressBar progressIndicator, RecyclerView rvOperationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListContainer = emptyListContainer;
    this.emptyListMessage = emptyListMessage;
    this.errorView = errorView;
    // Marks the included binding as contained in this one, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.errorView);
    this.progressIndicator = progressIndicator;
    this.rvOperationList = rvOperationList;
  }

  public abstract void setListener(@Nullable OnListEventListener listener);

  @Nullable
  public OnListEventListener getListener() {
    return mListener;
  }

  public abstract void setOperationsAdapter(@Nullable OperationsAdapter operationsAdapter);

  @Nullable
  public OperationsAdapter getOperationsAdapter() {
    return mOperationsAdapter;
  }

  @NonNull
  public static FragmentOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.braroto.braroto_sign.R.layout.fragment_operation_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.braroto.braroto_sign.R.layout.fragment_operation_box, null, false, component);
  }

  public static FragmentOperationBoxBinding bind(@NonNull View view) {
    // bind(view) uses the default component, and ViewDataBinding.bind asks the mapper.
    // DataBinderMapperImpl.getDataBinder accepts the view only if its tag is
    // layout/fragment_operation_box_0; otherwise it throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds a FragmentOperationBoxBindingImpl for this layout
    // id.
    return (FragmentOperationBoxBinding)bind(component, view, com.braroto.braroto_sign.R.layout.fragment_operation_box);
  }
}

/*
 * Binds the operation box layout: it finds the views, forwards the listener to the included error
 * view, and hands the operations adapter to the RecyclerView through a binding adapter. Setters
 * record the changed value as a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock and updates only the views whose bits are
 * set. The included errorView is observed as local field 0, and it is invalidated, checked, given
 * the lifecycle owner and executed together with this binding.
 */
package com.braroto.braroto_sign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.braroto_sign.BR;
import com.braroto.abancasign.presentation.adapter.OperationsAdapter;
import com.braroto.abancasign.presentation.utils.BindingAdaptersKt;
import com.elroro.core.common.OnListEventListener;
import com.elroro.databinding.ErrorListViewBinding;

public class FragmentOperationBoxBindingImpl extends FragmentOperationBoxBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The bindings array has six slots. Slot 3, under the root at slot 0, holds the included
    // error_list_view binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"error_list_view"},
            new int[] {3},
            new int[] {com.elroro.R.layout.error_list_view});
    // Views that have ids but no binding expressions get the fixed slots 4 and 5, so the base
    // constructor can receive them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.braroto.braroto_sign.R.id.emptyListMessage, 4);
    sViewsWithIds.put(com.braroto.braroto_sign.R.id.progressIndicator, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentOperationBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FragmentOperationBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers errorView, observed as local field 0. The slots are 0 root, 1
    // RecyclerView, 2 empty-list container, 3 included binding, 4 message text and 5 progress bar.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (ErrorListViewBinding) bindings[3]
        , (ProgressBar) bindings[5]
        , (RecyclerView) bindings[1]
        );
    // Clears the tags these views carried in the layout; mapBindings has already used them to find
    // the views.
    this.emptyListContainer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvOperationList.setTag(null);
    setRootTag(root);
    // Runs once the views are in place, so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. Both masks in executeBindings include it, so the next pass
        // sets both the listener and the adapter.
        mDirtyFlags = 0x8L;
    }
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set here or while the included binding has pending work of its
        // own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids, such as BR.viewModel, leave the binding unchanged and return false, so the
    // caller can tell the variable was not accepted.
    if (BR.listener == variableId) {
      setListener((OnListEventListener) variable);
    }
    else if (BR.operationsAdapter == variableId) {
      setOperationsAdapter((OperationsAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable OnListEventListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 reaches only the listener step: 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so the
      // adapter is not set again.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the listener property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setOperationsAdapter(@Nullable OperationsAdapter OperationsAdapter) {
    this.mOperationsAdapter = OperationsAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.operationsAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its observed values follow the same lifecycle.
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is errorView, the only observed field.
            return onChangeErrorView((ErrorListViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorView(ErrorListViewBinding ErrorView, int fieldId) {
    // Only a whole-object change marks bit 0x1. Any other field id marks nothing and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the bits together under the lock means a setter that runs during this
      // pass marks a bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnListEventListener listener = mListener;
    OperationsAdapter operationsAdapter = mOperationsAdapter;

    // 0xa is bits 0x8 and 0x2, so the listener is pushed on a full refresh or after setListener.
    if ((dirtyFlags & 0xaL) != 0) {
      this.errorView.setListener(listener);
    }
    // 0xc is bits 0x8 and 0x4, so the adapter is bound on a full refresh or after
    // setOperationsAdapter. The adapter passed may be null.
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdaptersKt.setUnsignedOperationsAdapter(this.rvOperationList, operationsAdapter);
    }
    // Runs the included binding's pending bindings on every pass, even when no bit was set here.
    ViewDataBinding.executeBindingsOn(errorView);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorView
      flag 1 (0x2L): listener
      flag 2 (0x4L): operationsAdapter
      flag 3 (0x8L): null
    flag mapping end*/
}

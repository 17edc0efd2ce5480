/*
 * Shows or hides the filter button from the view model's configVisible LiveData. Changes are
 * recorded as bits in mDirtyFlags under the instance lock: 0x1 means the LiveData value changed,
 * 0x2 the view model was replaced, and 0x4 a full invalidation. requestRebind later leads to
 * executeBindings. That pass swaps the flags to zero, re-registers the observer in slot 0 and
 * applies the visibility. configVisible true hides the button; false or null shows it.
 */
package com.braroto.empresas.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.braroto.empresas.cards.BR;
import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel;

public class ActivityCardDetailBindingImpl extends ActivityCardDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The FrameLayout found by id goes to slot 2. Slots 0 and 1 (root and button) come from binding
   * tags, which the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.flFragmentContainer, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit; the constructor's invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ActivityCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    );
  }

  public ActivityCardDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the configVisible LiveData, tracked in slot 0 by onFieldChange and
    // updateLiveDataRegistration.
    super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.fabFilterMovements.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR. 0x4 alone falls inside the 0x7 mask, so the next pass
        // recomputes the visibility.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CardDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 marks the model change, notifyPropertyChanged informs observers of this binding, and
      // requestRebind schedules executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelConfigVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelConfigVisible(MutableLiveData<Boolean> ViewModelConfigVisible,
      int fieldId) {
    // Only BR._all sets flag 0x1 and reports a change; any other field id returns false and leaves
    // the flags untouched.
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
      // Take and clear the flags together under the lock, so a change arriving during this pass
      // sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfigVisible = null;
    int viewModelConfigVisibleViewGONEViewVISIBLE = 0;
    java.lang.Boolean viewModelConfigVisibleGetValue = null;
    com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel viewModel = mViewModel;
    boolean viewModelConfigVisibleGetValueBooleanValue = false;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.configVisible
        viewModelConfigVisible = viewModel.getConfigVisible();
      }
      // Re-registering on every pass moves the observer to a new LiveData when the view model
      // changed, or drops it when viewModel is null.
      updateLiveDataRegistration(0, viewModelConfigVisible);

      if (viewModelConfigVisible != null) {
        // read viewModel.configVisible.getValue()
        viewModelConfigVisibleGetValue = viewModelConfigVisible.getValue();
      }
      // read safeUnbox(viewModel.configVisible.getValue())
      viewModelConfigVisibleGetValueBooleanValue = safeUnbox(viewModelConfigVisibleGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelConfigVisibleGetValueBooleanValue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // read viewModel.configVisible.getValue() ? View.GONE : View.VISIBLE
      viewModelConfigVisibleViewGONEViewVISIBLE = ((viewModelConfigVisibleGetValueBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: configVisible holding true gives View.GONE; a null value unboxes to false and
      // gives View.VISIBLE.
      this.fabFilterMovements.setVisibility(viewModelConfigVisibleViewGONEViewVISIBLE);
    }
  }
}

/*
 * Concrete binding for activity_personalize_menu: it declares the id-to-slot table for the four
 * views with ids and resolves them into a five-slot array with the root ConstraintLayout in slot
 * 0. It passes them to the base in the base's parameter order. A single dirty flag marks pending
 * rebinds; executeBindings clears it and updates no view, and setVariable accepts the view model
 * under id 3.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel;

public class ActivityPersonalizeMenuBindingImpl extends ActivityPersonalizeMenuBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout mboundView0;
  
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 must match the indices cast in the second constructor: 1
    // llPersonalizeLanguageButton, 2 tvPersonalizeLanguageSelected, 3
    // llPersonalizeMenuOrderButton, 4 llPersonalizeAccessibilityButton.
    sViewsWithIds.put(R.id.llPersonalizeLanguageButton, 1);
    sViewsWithIds.put(com.braroto.R.id.tvPersonalizeLanguageSelected, 2);
    sViewsWithIds.put(R.id.llPersonalizeMenuOrderButton, 3);
    sViewsWithIds.put(R.id.llPersonalizeAccessibilityButton, 4);
  }
  
  public ActivityPersonalizeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  public ActivityPersonalizeMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes accessibility, language, menu-order, then text view, so the slots are read as
    // 4, 1, 3, 2 rather than in ascending order.
    super(bindingComponent, root, 0, (LinearLayout)bindings[4], (LinearLayout)bindings[1], (LinearLayout)bindings[3], (TextView)bindings[2]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty so the first binding pass runs.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 3 leaves the binding untouched and returns false so the caller can tell
    // the variable was not recognised.
    if (3 == variableId) {
      setViewModel((PersonaliseMenuViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public void setViewModel(@Nullable PersonaliseMenuViewModel viewModel) {
    this.mViewModel = viewModel;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Read and cleared together under the lock so an invalidation arriving meanwhile is kept for
      // the next pass.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
  }
}

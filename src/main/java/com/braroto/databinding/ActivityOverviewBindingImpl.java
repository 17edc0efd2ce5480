/*
 * Concrete binding for activity_overview: it resolves the layout's two views into an array, hands
 * them to the abstract base, and keeps a dirty-flag word that tracks pending rebinds. setVariable
 * accepts the view model under id 3, and executeBindings takes and clears the flags without
 * updating any view.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;
import com.google.android.material.navigation.NavigationView;

public class ActivityOverviewBindingImpl extends ActivityOverviewBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  static  {
    sIncludes = null;
    // Maps navView to slot 1 of the bindings array; slot 0, cast to the DrawerLayout in the
    // constructor, is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navView, 1);
  }
  
  public ActivityOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 2 slots, matching indices 0 and 1 read by the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  public ActivityOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (DrawerLayout)bindings[0], (NavigationView)bindings[1]);
    // Clears the drawer's layout tag, then setRootTag ties this binding to the root view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass runs.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 2 is the only flag this binding sets; any nonzero value makes hasPendingBindings
      // report true.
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
    // Variable id 3 selects the view model; any other id is reported as not set by returning
    // false.
    if (3 == variableId) {
      setViewModel((OverviewViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public void setViewModel(@Nullable OverviewViewModel viewModel) {
    this.mViewModel = viewModel;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // The flags are read and reset under the same lock, so an invalidateAll arriving meanwhile
      // is kept for the next pass.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
  }
}

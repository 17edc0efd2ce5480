/*
 * Concrete binding for the first provisioning step; it routes three clicks to ProvisionViewModel.
 * Each OnClickListener carries a source id that _internalCallbackOnClick switches on. Ids 1
 * (tvMoreInfo) and 2 (btnNo) call openURL with different string keys, and id 3 (btnYes) calls
 * setFragmentToNavigate(3). executeBindings attaches the listeners only when the 0x2 bit from
 * invalidateAll is dirty. setViewModel sets only 0x1, so later view models reuse the same
 * listeners, which read mViewModel at tap time.
 */
package com.braroto.provision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.BR;
import com.braroto.provision.R;
import com.braroto.provision.generated.callback.OnClickListener;
import com.braroto.provision.viewmodels.ProvisionViewModel;
import com.google.android.material.button.MaterialButton;

public class FragmentProvisionStep1BindingImpl extends FragmentProvisionStep1Binding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slots 4 to 6 are found by view id. Slots 0 to 3, which are the root, tvMoreInfo, btnNo and
   * btnYes, are found by tag, and the constructor then clears those tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  @NonNull
  public final RelativeLayout mboundView0;
  
  @Nullable
  public final View.OnClickListener mCallback5;
  
  @Nullable
  public final View.OnClickListener mCallback6;
  
  @Nullable
  public final View.OnClickListener mCallback4;
  
  static {
    sViewsWithIds.put(R.id.ivHeader, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.tvDescription, 6);
  }
  
  public long mDirtyFlags = -1L;
  
  public FragmentProvisionStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6, one per view the binding keeps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  public FragmentProvisionStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvMoreInfo comes from slot 1 and btnNo and btnYes from slots 2 and 3. A change to
    // sViewsWithIds or to the layout's tags must be mirrored in these casts.
    super(bindingComponent, root, 0, (MaterialButton)bindings[2], (MaterialButton)bindings[3], (ImageView)bindings[4], (TextView)bindings[6], (TextView)bindings[1], (TextView)bindings[5]);
    this.mDirtyFlags = -1L;
    this.btnNo.setTag(null);
    this.btnYes.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.tvMoreInfo.setTag(null);
    setRootTag(root);
    // Field names do not follow source ids: mCallback4 has id 1, mCallback5 has id 2 and
    // mCallback6 has id 3.
    this.mCallback5 = new OnClickListener(this, 2);
    this.mCallback6 = new OnClickListener(this, 3);
    this.mCallback4 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than BR.viewModel and leaves the variable unset.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ProvisionViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setViewModel(@Nullable ProvisionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public final void _internalCallbackOnClick(int sourceId, View view) {
    ProvisionViewModel viewModel;
    // An unknown sourceId falls through the switch with no effect. Each case re-reads mViewModel
    // and skips the call when it is null.
    switch (sourceId) {
      case 3:
        viewModel = this.mViewModel;
        if (viewModel != null)
          viewModel.setFragmentToNavigate(3); 
        break;
      case 2:
        viewModel = this.mViewModel;
        if (viewModel != null)
          viewModel.openURL("ProvisionViewModel.RegisterEvent"); 
        break;
      case 1:
        viewModel = this.mViewModel;
        if (viewModel != null)
          viewModel.openURL("ProvisionViewModel.FindOutMore"); 
        break;
    } 
  }
  
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ProvisionViewModel viewModel = this.mViewModel;
    if ((dirtyFlags & 0x2L) != 0L) {
      this.btnNo.setOnClickListener(this.mCallback5);
      this.btnYes.setOnClickListener(this.mCallback6);
      this.tvMoreInfo.setOnClickListener(this.mCallback4);
    } 
  }
}

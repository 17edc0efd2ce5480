/*
 * Concrete binding for the SMS-help layout; it routes a tap on btSmsHelpCallMe to the view model's
 * actionCallMe. Dirty bits track pending work: 0x1 for a new view model and 0x2 for a full
 * invalidation. executeBindings clears both and attaches the listener only when 0x2 is set.
 * Because the click handler reads mViewModel at tap time, swapping the view model needs no change
 * to the listener.
 */
package com.braroto.provision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.BR;
import com.braroto.provision.R;
import com.braroto.provision.generated.callback.OnClickListener;
import com.braroto.provision.viewmodels.ProvisionSMSHelpViewModel;

public class FragmentProvisionSmshelpBindingImpl extends FragmentProvisionSmshelpBinding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps view ids to slots in the bindings array built by mapBindings. Slot 0 (the root) and slot
   * 1 (the button) are not listed here; they carry tags, which the constructor then clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  @NonNull
  public final ConstraintLayout mboundView0;
  
  @Nullable
  public final View.OnClickListener mCallback3;
  
  static {
    sViewsWithIds.put(R.id.tvSmsHelpTitle, 2);
    sViewsWithIds.put(R.id.guideline3, 3);
    sViewsWithIds.put(R.id.guideline9, 4);
    sViewsWithIds.put(R.id.guideline10, 5);
    sViewsWithIds.put(R.id.ivSmsHelpIcon, 6);
    sViewsWithIds.put(R.id.tvSmsHelpSubtitle, 7);
    sViewsWithIds.put(R.id.tvSmsHelpDescription, 8);
  }
  
  public long mDirtyFlags = -1L;
  
  public FragmentProvisionSmshelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, indices 0 to 8, matching the largest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  public FragmentProvisionSmshelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order; for example guideline10 is slot 5 and
    // tvSmsHelpTitle is slot 2. These casts must follow sViewsWithIds.
    super(bindingComponent, root, 0, (Button)bindings[1], (Guideline)bindings[5], (Guideline)bindings[3], (Guideline)bindings[4], (ImageView)bindings[6], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    this.btSmsHelpCallMe.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The listener reports source id 1 to _internalCallbackOnClick. It is created before
    // invalidateAll so the first rebind has a listener to attach.
    this.mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so the -1 set at construction is replaced by just the
      // full-invalidation bit.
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
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ProvisionSMSHelpViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setViewModel(@Nullable ProvisionSMSHelpViewModel ViewModel) {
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
  
  /**
   * sourceId is not checked because this layout registers one callback; a tap with no view model
   * set does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId, View view) {
    ProvisionSMSHelpViewModel viewModel = this.mViewModel;
    if (viewModel != null)
      viewModel.actionCallMe(); 
  }
  
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ProvisionSMSHelpViewModel viewModel = this.mViewModel;
    if ((dirtyFlags & 0x2L) != 0L)
      this.btSmsHelpCallMe.setOnClickListener(this.mCallback3); 
  }
}

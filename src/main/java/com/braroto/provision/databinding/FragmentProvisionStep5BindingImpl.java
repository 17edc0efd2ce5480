/*
 * Data binding for a layout whose root LinearLayout holds a device-model TextView and a continue
 * button, driven by a ProvisionViewModel. setViewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and does only the work they call for. The deviceModel LiveData is observed as local field
 * 0, so its updates arrive through onFieldChange. The button's click reaches the view model
 * through _internalCallbackOnClick.
 */
package com.braroto.provision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.braroto.provision.BR;
import com.braroto.provision.generated.callback.OnClickListener;
import com.braroto.provision.viewmodels.ProvisionViewModel;
import com.google.android.material.button.MaterialButton;

public class FragmentProvisionStep5BindingImpl extends FragmentProvisionStep5Binding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slot 0 is the root; tvDeviceModel (1) and btnContinue (2) are found by tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Root view, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  public final LinearLayout mboundView0;
  
  /**
   * Created once in the constructor, with this as its listener and source id 1, and attached to
   * btnContinue only on a full rebind.
   */
  @Nullable
  public final View.OnClickListener mCallback8;
  
  /**
   * Bits: 0x1 viewModel.deviceModel, 0x2 viewModel, 0x4 a full rebind.
   */
  public long mDirtyFlags = -1L;
  
  public FragmentProvisionStep5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the views into an array of 3 slots, which the other constructor reads
    // by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  public FragmentProvisionStep5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields, matching local field id 0 used for deviceModel;
    // slots 2 and 1 become the button and the TextView.
    super(bindingComponent, root, 1, (MaterialButton)bindings[2], (TextView)bindings[1]);
    this.mDirtyFlags = -1L;
    // Clears the tag that mapBindings used to find this view, as is also done for the root and the
    // TextView.
    this.btnContinue.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.tvDeviceModel.setTag(null);
    setRootTag(root);
    this.mCallback8 = new OnClickListener(this, 1);
    // Makes the first bind run every branch of executeBindings.
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since 0x4 already triggers every branch of executeBindings.
      this.mDirtyFlags = 0x4L;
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
  
  /**
   * Only BR.viewModel is accepted; any other id returns false and changes nothing, and a value of
   * another type throws ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the deviceModel LiveData registered in executeBindings; returning true tells the
    // base class the change counts, and bit 0x1 makes the next pass reread the text.
    if (localFieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Reads the view model at click time, so a click before setViewModel or after a null one does
    // nothing; sourceId is ignored, as only one click callback exists.
    ProvisionViewModel viewModel = this.mViewModel;
    if (viewModel != null)
      viewModel.navigateToProvision(); 
  }
  
  public void executeBindings() {
    long dirtyFlags = 0L;
    // Reading and clearing together under the lock means a change that lands during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ProvisionViewModel viewModel = this.mViewModel;
    String viewModelDeviceModelGetValue = null;
    // Any of the three bits rereads deviceModel and re-registers it as field 0, so a new view
    // model's LiveData replaces the old observation; a null view model or LiveData leaves the text
    // null.
    if ((dirtyFlags & 0x7L) != 0L) {
      LiveData<String> viewModelDeviceModel = viewModel != null ? viewModel.getDeviceModel() : null;
      updateLiveDataRegistration(0, viewModelDeviceModel);
      viewModelDeviceModelGetValue = viewModelDeviceModel != null ? viewModelDeviceModel.getValue() : null;
    } 
    // The listener is attached only on a full rebind, and since mCallback8 is final it never needs
    // replacing.
    if ((dirtyFlags & 0x4L) != 0L)
      this.btnContinue.setOnClickListener(this.mCallback8); 
    if ((dirtyFlags & 0x7L) != 0L)
      TextViewBindingAdapter.setText(this.tvDeviceModel, viewModelDeviceModelGetValue); 
  }
}

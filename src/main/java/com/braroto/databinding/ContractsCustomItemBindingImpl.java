/*
 * Binds one contract row. It writes the contract's denomination into contractItemName and, through
 * ContractBindingAdapter.getInitials, into contractItemInitals, shows or hides contractItemInfo,
 * and forwards row clicks to the view model. Dirty bits drive everything: 0x1 means contract data
 * changed, 0x2 the clickable flag changed, 0x4 the view model was replaced, and 0x8 is the initial
 * full pass. Setting the view model or a LiveData change sets bits and leads to a rebind;
 * executeBindings then re-registers observers for the LiveData it reads and touches only the views
 * whose bits are set.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.features.contractselector.presentation.adapter.ContractBindingAdapter;
import com.braroto.features.overview.viewmodels.OverviewViewModel;
import com.braroto.generated.callback.OnClickListener;
import com.braroto.login.domain.enterprise.model.ClientContract;

public class ContractsCustomItemBindingImpl extends ContractsCustomItemBinding implements OnClickListener.Listener {
  @Nullable
  public static final IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  
  /**
   * One click listener with source id 1, created once and routed to _internalCallbackOnClick.
   */
  @Nullable
  public final View.OnClickListener mCallback8;
  
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout mboundView0;
  
  public ContractsCustomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root ConstraintLayout at 0 and the three TextViews at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  public ContractsCustomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves observer slots 0 and 1, used by updateLiveDataRegistration for
    // contract data and the clickable flag; the base receives slots 3, 1, 2 as info, initials,
    // name.
    super(bindingComponent, root, 2, (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
    this.contractItemInfo.setTag(null);
    this.contractItemInitals.setTag(null);
    this.contractItemName.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass can attach it.
    this.mCallback8 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone marks a full pass; the masks 0xD, 0xE and 0x8 in executeBindings all include it,
      // so every view is set.
      this.mDirtyFlags = 8L;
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
    // Variable id 33 selects the contract view model; other ids return false.
    if (33 == variableId) {
      setContractViewModel((OverviewViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public void setContractViewModel(@Nullable OverviewViewModel contractViewModel) {
    this.mContractViewModel = contractViewModel;
    synchronized (this) {
      // Bit 0x4 lies in both the 0xD and 0xE masks, so a new view model refreshes text and
      // visibility and re-registers both observers.
      this.mDirtyFlags |= 0x4L;
    } 
    // Notifies listeners of property 33 before scheduling the rebind.
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateLiveDataRegistration: 0 for contract data, 1
    // for the clickable flag; unknown slots report no change.
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onChangeContractViewModelIsContractClickable((MutableLiveData<Boolean>)object, fieldId);
      case 0:
        break;
    } 
    return onChangeContractViewModelContractData((MutableLiveData<ClientContract>)object, fieldId);
  }
  
  private boolean onChangeContractViewModelContractData(MutableLiveData<ClientContract> ContractViewModelContractData, int fieldId) {
    // fieldId 0 means the LiveData value as a whole changed; only then is bit 0x1 set and true
    // returned so a rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeContractViewModelIsContractClickable(MutableLiveData<Boolean> ContractViewModelIsContractClickable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x2 selects only the visibility update and the clickable observer.
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // The flags are snapshotted and cleared under the lock; changes during this pass set fresh
      // bits for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    OverviewViewModel contractViewModel = this.mContractViewModel;
    String contractVMContractDataContractDenomination = null;
    int contractVMIsContractClickable = 0;
    if ((dirtyFlags & 0xFL) != 0L) {
      // 0xD covers contract data (0x1), a new view model (0x4) and the full pass (0x8).
      if ((dirtyFlags & 0xDL) != 0L) {
        LiveData<ClientContract> ContractViewModelContractData = null;
        if (contractViewModel != null)
          ContractViewModelContractData = contractViewModel.getContractData(); 
        // Re-registering here moves the observer to the current view model's LiveData, or drops it
        // when there is none.
        updateLiveDataRegistration(0, (LiveData)ContractViewModelContractData);
        ClientContract mContractViewModelContractDataGetValue = null;
        if (ContractViewModelContractData != null)
          mContractViewModelContractDataGetValue = (ClientContract)ContractViewModelContractData.getValue(); 
        // A null view model, LiveData or value leaves the denomination null, and that null is
        // passed on to both text setters.
        if (mContractViewModelContractDataGetValue != null)
          contractVMContractDataContractDenomination = mContractViewModelContractDataGetValue.getContractDenomination(); 
      } 
      if ((dirtyFlags & 0xEL) != 0L) {
        LiveData<Boolean> IsContractClickable = null;
        if (contractViewModel != null)
          IsContractClickable = contractViewModel.isContractClickable(); 
        updateLiveDataRegistration(1, (LiveData)IsContractClickable);
        Boolean mContractViewModelIsContractClickableGetValue = null;
        if (IsContractClickable != null)
          mContractViewModelIsContractClickableGetValue = (Boolean)IsContractClickable.getValue(); 
        // safeUnbox turns a null Boolean into false, so a missing value hides the info text.
        boolean contractViewModelIsContractClickable = ViewDataBinding.safeUnbox(mContractViewModelIsContractClickableGetValue);
        if ((dirtyFlags & 0xEL) != 0L) {
          dirtyFlags |= (contractViewModelIsContractClickable ? 32L : 16L);
        } 
        // 0 is View.VISIBLE and 8 is View.GONE: true shows contractItemInfo, false removes it from
        // layout.
        contractVMIsContractClickable = contractViewModelIsContractClickable ? 0 : 8;
      } 
    } 
    if ((dirtyFlags & 0xEL) != 0L)
      this.contractItemInfo.setVisibility(contractVMIsContractClickable); 
    if ((dirtyFlags & 0xDL) != 0L) {
      ContractBindingAdapter.getInitials(this.contractItemInitals, contractVMContractDataContractDenomination);
      TextViewBindingAdapter.setText(this.contractItemName, contractVMContractDataContractDenomination);
    } 
    // The listener is attached only on the full pass, since mCallback8 is final and never changes.
    if ((dirtyFlags & 0x8L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback8); 
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field at click time, so the current view model receives the call; with none set
    // the click does nothing.
    OverviewViewModel contractViewModel = this.mContractViewModel;
    boolean contractViewModelJavaLangObjectNull = false;
    if (contractViewModel != null)
      contractViewModelJavaLangObjectNull = true; 
    if (contractViewModelJavaLangObjectNull)
      contractViewModel.navigateContractsList(); 
  }
}

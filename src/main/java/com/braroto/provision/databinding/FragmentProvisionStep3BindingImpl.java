/*
 * Binds the step-3 views to a ProvisionViewModel both ways: the card number and PIN fields show
 * and write back two MutableLiveData strings, and the error title and text are filled from a
 * LiveData of PopupModel. setViewModel, the LiveData callbacks through onFieldChange, and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. The text
 * watchers that push edits back are installed only on the full-rebind bit.
 */
package com.braroto.provision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.braroto.provision.BR;
import com.braroto.provision.R;
import com.braroto.provision.adapters.ProvisionBindingAdapters;
import com.braroto.provision.viewmodels.ProvisionViewModel;
import com.elroro.coreui.base.PopupModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentProvisionStep3BindingImpl extends FragmentProvisionStep3Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slot 0 is the root. Slots 1 to 4 (error title and text, card number and PIN) are found by tag,
   * the rest by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  @NonNull
  public final ConstraintLayout mboundView0;
  
  static {
    // Each id maps to its slot in the 14-entry array that mapBindings fills, and the second
    // constructor casts by these slots, e.g. slot 13 to the MaterialButton btnContinue, so a slot
    // change here needs the same change there.
    sViewsWithIds.put(R.id.provisionHeaderTitleTextView, 5);
    sViewsWithIds.put(R.id.fragmentProvisionHeaderGroup, 6);
    sViewsWithIds.put(R.id.provisionErrorGroup, 7);
    sViewsWithIds.put(R.id.provisionIconCardNumberImageView, 8);
    sViewsWithIds.put(R.id.provisionIconTextCardNumberTextInputLayout, 9);
    sViewsWithIds.put(R.id.provisionCardPinImageView, 10);
    sViewsWithIds.put(R.id.provisionPinTextInputLayout, 11);
    sViewsWithIds.put(R.id.provisionCantAccessTextView, 12);
    sViewsWithIds.put(R.id.btnContinue, 13);
  }
  
  /**
   * Bits: 0x1 viewModel.cardnumber, 0x2 viewModel.accespin, 0x4 viewModel.errorMessage,
   * 0x8 viewModel, 0x10 a full rebind.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Inverse of viewModel.cardnumber: the typed text is set on the LiveData; a null view model or
   * LiveData drops the edit.
   */
  public InverseBindingListener provisionCardNumberEdiTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String passedValue = TextViewBindingAdapter.getTextString(provisionCardNumberEdiText);
      // mViewModel is read when the edit happens, so text goes to whichever view model is bound at
      // that moment.
      ProvisionViewModel viewModel = mViewModel;
      MutableLiveData<String> viewModelCardnumber = viewModel != null ? viewModel.getCardnumber() : null;
      if (viewModelCardnumber != null)
        viewModelCardnumber.setValue(passedValue); 
    }
  };
  
  /**
   * Inverse of viewModel.accespin, in the same way.
   */
  public InverseBindingListener provisionPinEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String passedValue = TextViewBindingAdapter.getTextString(provisionPinEditText);
      ProvisionViewModel viewModel = mViewModel;
      MutableLiveData<String> viewModelAccespin = viewModel != null ? viewModel.getAccespin() : null;
      if (viewModelAccespin != null)
        viewModelAccespin.setValue(passedValue); 
    }
  };
  
  public FragmentProvisionStep3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills 14 slots: views with binding tags land in slots 0
    // to 4, the nine ids in sViewsWithIds in their listed slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  
  public FragmentProvisionStep3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 passed as local field count sizes the observer slots 0 to 2 that
    // updateLiveDataRegistration and onFieldChange use.
    super(bindingComponent, root, 3, (MaterialButton)bindings[13], (Group)bindings[6], (TextView)bindings[12], (TextInputEditText)bindings[3], (ImageView)bindings[10], (Group)bindings[7], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[5], (ImageView)bindings[8], (TextInputLayout)bindings[9], (TextInputEditText)bindings[4], (TextInputLayout)bindings[11]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    // The tags that located slots 0 to 4 are cleared once mapped; views found by id keep theirs.
    this.provisionCardNumberEdiText.setTag(null);
    this.provisionErrorTextTextView.setTag(null);
    this.provisionErrorTitleTextView.setTag(null);
    this.provisionPinEditText.setTag(null);
    setRootTag(root);
    // Queues the first executeBindings with the full-rebind bit, the only bit that installs the
    // two text watchers.
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x10 alone passes every guard in executeBindings, since the masks
      // 0x1f, 0x19, 0x1a, 0x1c and 0x10 all contain it.
      this.mDirtyFlags = 0x10L;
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
   * Only BR.viewModel is accepted and other ids return false without change; a non-null value of
   * another type fails the cast with ClassCastException.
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
      // Bit 0x8 lies in the masks 0x19, 0x1a and 0x1c, so the next executeBindings re-reads all
      // three LiveData from the new view model and moves their observers, or drops them when the
      // view model is null.
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when the LiveData observed in slot 0, 1 or 2 emits; each case sets only its own bit
    // and returns true so a rebind follows. For example, a new PIN sets 0x2, which passes only the
    // 0x1a guard, so only provisionPinEditText is rewritten.
    switch (localFieldId) {
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 0x1L;
        } 
        return true;
      case 1:
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
        } 
        return true;
      case 2:
        synchronized (this) {
          this.mDirtyFlags |= 0x4L;
        } 
        return true;
    } 
    return false;
  }
  
  public void executeBindings() {
    long dirtyFlags = 0L;
    // Copies and zeroes the flags under the lock, so a change arriving during this run sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ProvisionViewModel viewModel = this.mViewModel;
    String viewModelCardnumberGetValue = null;
    String viewModelAccespinGetValue = null;
    PopupModel viewModelErrorMessageGetValue = null;
    if ((dirtyFlags & 0x1fL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        MutableLiveData<String> viewModelCardnumber = viewModel != null ? viewModel.getCardnumber() : null;
        // Re-points observer slot 0 at the current card number LiveData, so onFieldChange(0)
        // follows it and not one from an earlier view model.
        updateLiveDataRegistration(0, viewModelCardnumber);
        viewModelCardnumberGetValue = viewModelCardnumber != null ? viewModelCardnumber.getValue() : null;
      } 
      if ((dirtyFlags & 0x1aL) != 0L) {
        MutableLiveData<String> viewModelAccespin = viewModel != null ? viewModel.getAccespin() : null;
        updateLiveDataRegistration(1, viewModelAccespin);
        viewModelAccespinGetValue = viewModelAccespin != null ? viewModelAccespin.getValue() : null;
      } 
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData<PopupModel> viewModelErrorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
        updateLiveDataRegistration(2, viewModelErrorMessage);
        // Any null along the chain leaves the value null, and that null still reaches both popup
        // adapters below.
        viewModelErrorMessageGetValue = viewModelErrorMessage != null ? viewModelErrorMessage.getValue() : null;
      } 
    } 
    // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a value that
    // came from the watcher does not echo back into the field.
    if ((dirtyFlags & 0x19L) != 0L)
      TextViewBindingAdapter.setText(this.provisionCardNumberEdiText, viewModelCardnumberGetValue); 
    if ((dirtyFlags & 0x10L) != 0L) {
      // setTextWatcher replaces the watcher it added before, so reinstalling on each full rebind
      // does not stack listeners.
      TextViewBindingAdapter.setTextWatcher(this.provisionCardNumberEdiText, null, null, null, provisionCardNumberEdiTextandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.provisionPinEditText, null, null, null, provisionPinEditTextandroidTextAttrChanged);
    } 
    if ((dirtyFlags & 0x1cL) != 0L) {
      ProvisionBindingAdapters.getPopupText(this.provisionErrorTextTextView, viewModelErrorMessageGetValue);
      ProvisionBindingAdapters.getPopupTitle(this.provisionErrorTitleTextView, viewModelErrorMessageGetValue);
    } 
    if ((dirtyFlags & 0x1aL) != 0L)
      TextViewBindingAdapter.setText(this.provisionPinEditText, viewModelAccespinGetValue); 
  }
}

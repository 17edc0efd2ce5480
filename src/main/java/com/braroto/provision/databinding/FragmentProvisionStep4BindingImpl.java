/*
 * Binds the step-4 views to a ProvisionViewModel. The SMS code field shows and writes back the
 * smsotp MutableLiveData, tvPhoneNumber shows the msisdn of the provisionInitResponse LiveData,
 * and a tap on tvSmsHelp calls the view model's smsHelp. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags that executeBindings consumes, and the text watcher and
 * click listener are attached only on the full-rebind bit. The progress bar and the PIN text are
 * mapped but receive no bound values here.
 */
package com.braroto.provision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.provision.BR;
import com.braroto.provision.R;
import com.braroto.provision.generated.callback.OnClickListener;
import com.braroto.provision.models.ProvisionInitResponse;
import com.braroto.provision.viewmodels.ProvisionViewModel;

public class FragmentProvisionStep4BindingImpl extends FragmentProvisionStep4Binding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slot 0 is the root. Slots 1 to 3 (tvPhoneNumber, etSmsCode, tvSmsHelp) are found by tag, 4
   * and 5 by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  @NonNull
  public final LinearLayout mboundView0;
  
  /**
   * Created once with this binding as its listener and source id 1, and attached to tvSmsHelp on a
   * full rebind.
   */
  @Nullable
  public final View.OnClickListener mCallback7;
  
  static {
    // Only slots 4 and 5 are found by id; slots 1 to 3 come from binding tags, and the
    // constructor's casts rely on this slot order.
    sViewsWithIds.put(R.id.provisionLoadingCheckProgressBar, 4);
    sViewsWithIds.put(R.id.provisionCorrectPinTextView, 5);
  }
  
  /**
   * Bits: 0x1 viewModel.smsotp, 0x2 viewModel.provisionInitResponse, 0x4 viewModel, 0x8 a full
   * rebind.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Inverse of viewModel.smsotp: the code as typed, placeholders included.
   */
  public InverseBindingListener etSmsCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String passedValue = TextViewBindingAdapter.getTextString(etSmsCode);
      // Read at edit time, so a null view model or a null smsotp drops the typed code.
      ProvisionViewModel viewModel = mViewModel;
      MutableLiveData<String> viewModelSmsotp = viewModel != null ? viewModel.getSmsotp() : null;
      if (viewModelSmsotp != null)
        viewModelSmsotp.setValue(passedValue); 
    }
  };
  
  public FragmentProvisionStep4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  public FragmentProvisionStep4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 sizes observer slots 0 (smsotp) and 1 (provisionInitResponse).
    super(bindingComponent, root, 2, (EditText)bindings[2], (TextView)bindings[5], (ProgressBar)bindings[4], (TextView)bindings[1], (TextView)bindings[3]);
    this.mDirtyFlags = -1L;
    this.etSmsCode.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.tvPhoneNumber.setTag(null);
    this.tvSmsHelp.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the listener exists when the first full rebind attaches it.
    this.mCallback7 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone passes every guard in executeBindings, because masks 0xf, 0xd, 0xe and 0x8 all
      // contain it.
      this.mDirtyFlags = 0x8L;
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
      setViewModel((ProvisionViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setViewModel(@Nullable ProvisionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x4 lies in 0xd and 0xe, so both LiveData are re-read and re-registered; the watcher and
      // click listener stay, as they look up mViewModel when they run.
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A new response sets 0x2: 0x2 & 0xd is 0, so the SMS field is left alone, and 0x2 & 0xe is
    // 0x2, so only tvPhoneNumber is refreshed.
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
    } 
    return false;
  }
  
  /**
   * sourceId is not checked, since mCallback7 is the only callback; a tap with no view model bound
   * does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId, View view) {
    ProvisionViewModel viewModel = this.mViewModel;
    if (viewModel != null)
      viewModel.smsHelp(); 
  }
  
  public void executeBindings() {
    long dirtyFlags = 0L;
    // Flags are copied and zeroed under the lock, so changes during this run set new bits for the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ProvisionViewModel viewModel = this.mViewModel;
    String viewModelSmsotpGetValue = null;
    String viewModelProvisionInitResponseMsisdn = null;
    if ((dirtyFlags & 0xfL) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        MutableLiveData<String> viewModelSmsotp = viewModel != null ? viewModel.getSmsotp() : null;
        updateLiveDataRegistration(0, viewModelSmsotp);
        viewModelSmsotpGetValue = viewModelSmsotp != null ? viewModelSmsotp.getValue() : null;
      } 
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData<ProvisionInitResponse> viewModelProvisionInitResponse = viewModel != null ? viewModel.getProvisionInitResponse() : null;
        updateLiveDataRegistration(1, viewModelProvisionInitResponse);
        ProvisionInitResponse viewModelProvisionInitResponseGetValue = viewModelProvisionInitResponse != null ? viewModelProvisionInitResponse.getValue() : null;
        // msisdn stays null when the view model, LiveData or response is null, and that null is
        // still written to tvPhoneNumber.
        viewModelProvisionInitResponseMsisdn = viewModelProvisionInitResponseGetValue != null ? viewModelProvisionInitResponseGetValue.getMsisdn() : null;
      } 
    } 
    if ((dirtyFlags & 0xdL) != 0L)
      TextViewBindingAdapter.setText(this.etSmsCode, viewModelSmsotpGetValue); 
    // Attached only on a full rebind; both handlers read mViewModel when they fire, so a new view
    // model needs no reattaching.
    if ((dirtyFlags & 0x8L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.etSmsCode, null, null, null, etSmsCodeandroidTextAttrChanged);
      this.tvSmsHelp.setOnClickListener(this.mCallback7);
    } 
    if ((dirtyFlags & 0xeL) != 0L)
      TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelProvisionInitResponseMsisdn); 
  }
}

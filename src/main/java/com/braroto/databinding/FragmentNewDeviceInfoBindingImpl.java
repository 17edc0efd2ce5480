/*
 * Binds the new-device info layout to a NewDeviceViewModel. The deviceBrand and deviceModel
 * LiveData strings are written into two TextViews, and a click on the continue view calls
 * setFragmentToNavigate(1). Pending work is kept as bits in mDirtyFlags: LiveData changes set 0x1
 * and 0x2, setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears
 * these bits under the lock, re-registers the observers on local fields 0 and 1, and updates only
 * the TextViews whose masks match.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;
import com.braroto.generated.callback.OnClickListener;

public class FragmentNewDeviceInfoBindingImpl extends FragmentNewDeviceInfoBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding expressions and are found by id into slots 3 to 6. The
        // root (slot 0) and the brand and model TextViews (slots 1 and 2) are found through tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.btnContinue, 3);
        sViewsWithIds.put(R.id.ivDevice, 4);
        sViewsWithIds.put(R.id.tvParagraph1, 5);
        sViewsWithIds.put(R.id.tvParagraph2, 6);
    }
    // 0x1 deviceBrand, 0x2 deviceModel, 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;

    public FragmentNewDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, numbered 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentNewDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields. The casts pair each slot with the
        // base-class field it fills, for example slot 1 with tvDeviceBrand and slot 2 with
        // tvDeviceModel.
        super(bindingComponent, root, 2
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceBrand.setTag(null);
        this.tvDeviceModel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so that the first pass fills both TextViews and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask that executeBindings tests, so assigning it alone
                // forces a full refresh.
                mDirtyFlags = 0x8L;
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
        // 3 is the viewModel variable id. Any other id is rejected with false.
        if (3 == variableId) {
            setViewModel((NewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the bindable property. The scheduled rebind re-reads both LiveData
        // fields, because 0x4 is part of both 0xd and 0xe.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the deviceBrand LiveData and id 1 is deviceModel, matching the ids given
                // to updateLiveDataRegistration.
                return onChangeViewModelDeviceBrand((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceModel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceBrand(MutableLiveData<String> ViewModelDeviceBrand, int fieldId) {
        // A fieldId of 0 signals a new LiveData value. Returning true makes the base class
        // schedule a rebind for the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceModel(MutableLiveData<String> ViewModelDeviceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock lets changes that arrive during the
            // update queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelDeviceBrand = null;
        String viewModelDeviceModelGetValue = null;
        LiveData<String> viewModelDeviceModel = null;
        NewDeviceViewModel viewModel = mViewModel;
        String viewModelDeviceBrandGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // For example, when only deviceModel changes the flags are 0x2. Then 0x2 & 0xd = 0
            // skips the brand, while 0x2 & 0xe = 0x2 re-reads and re-sets the model text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceBrand
                        viewModelDeviceBrand = viewModel.getDeviceBrand();
                    }
                    // Registering even a null LiveData removes the observer from a previously
                    // bound view model's LiveData.
                    updateLiveDataRegistration(0, viewModelDeviceBrand);

                    if (viewModelDeviceBrand != null) {
                        // read viewModel.deviceBrand.getValue()
                        viewModelDeviceBrandGetValue = viewModelDeviceBrand.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceModel
                        viewModelDeviceModel = viewModel.getDeviceModel();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceModel);

                    if (viewModelDeviceModel != null) {
                        // read viewModel.deviceModel.getValue()
                        viewModelDeviceModelGetValue = viewModelDeviceModel.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on full invalidation. The click callback looks up
            // mViewModel when it fires, so later view model changes need no re-attachment.
            this.btnContinue.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceBrand, viewModelDeviceBrandGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceModel, viewModelDeviceModelGetValue);
        }
    }
    /**
     * sourceId is ignored because this binding creates only one click callback, with id 1. A click
     * with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // viewModel
        NewDeviceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Always passes 1, whichever view was clicked.
            viewModel.setFragmentToNavigate(1);
        }
    }
}

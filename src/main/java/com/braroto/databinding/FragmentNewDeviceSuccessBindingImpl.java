/*
 * Binds the new-device success layout. Its one piece of view work is attaching a click listener to
 * tvSalir that calls navigateToProvision on the current view model. No LiveData is observed, so
 * the local field count is 0 and onFieldChange always returns false. setViewModel sets bit 0x1,
 * which executeBindings only clears. Only the 0x2 bit from invalidateAll leads to a view update.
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

import com.braroto.R;
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel;
import com.braroto.generated.callback.OnClickListener;

public class FragmentNewDeviceSuccessBindingImpl extends FragmentNewDeviceSuccessBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by id, into slots 1 and 2. The root is slot 0, which is why
        // three slots are mapped.
        sViewsWithIds.put(R.id.tvSalir, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
    // 0x1 viewModel, 0x2 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;

    public FragmentNewDeviceSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentNewDeviceSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slot 2 is the TextView and slot 1 is tvSalir, in the order the base
        // constructor expects.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so that the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests. Assigning it guarantees the listener
                // is set on the next pass.
                mDirtyFlags = 0x2L;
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
        // 3 is the viewModel variable id. Any other id returns false.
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
            // Bit 0x1 does not match the 0x2 test in executeBindings, so a new model triggers no
            // view changes. The click callback still uses it because it reads mViewModel at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewDeviceViewModel viewModel = mViewModel;

        // True only after invalidateAll, which in practice means the pass that follows
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSalir.setOnClickListener(mCallback5);
        }
    }
    /**
     * sourceId is not checked because only one click callback, with id 1, exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewDeviceViewModel viewModel = mViewModel;



        // A click while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.navigateToProvision();
        }
    }
}

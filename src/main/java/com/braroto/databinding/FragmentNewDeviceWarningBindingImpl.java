/*
 * Binds a layout whose root is a constraint layout and whose seven identified child views are
 * found once through a slot map and handed to the generated base class. Nothing is observed, so
 * executeBindings only clears the dirty flags. The view model given through setVariable or
 * setViewModel is stored but never read into any view.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

public class FragmentNewDeviceWarningBindingImpl extends FragmentNewDeviceWarningBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only the views listed in
     * sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
     * which is why mapBindings is asked for 8 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContainerTop, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.tvWarning, 3);
        sViewsWithIds.put(R.id.tvParagraph1, 4);
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.tvParagraph2, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before
     * anything reads it.
     */
    public long mDirtyFlags = -1L;


    public FragmentNewDeviceWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers here must match those put in sViewsWithIds; for example, slot 5 holds the
     * left guideline. The local field count is 0 because no observable value is registered.
     */
    public FragmentNewDeviceWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock is the whole pass. Afterwards
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No LiveData or observable field is registered, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted, and it is cast to the new-device view model. Any other
        // id returns false and changes nothing, and a value of another type throws
        // ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel ViewModel) {
        // Stores the reference only, without setting a dirty bit or requesting a rebind;
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }
}

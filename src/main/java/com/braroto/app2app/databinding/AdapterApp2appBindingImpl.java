/*
 * Concrete binding for adapter_app2app, built by DataBinderMapperImpl when a root view carries
 * that layout's tag. It follows the same dirty-flag cycle as ActivityApp2appBindingImpl, using
 * four array slots instead of eleven, and it binds no variables or observed fields.
 */
package com.braroto.app2app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.app2app.R;

public class AdapterApp2appBindingImpl extends AdapterApp2appBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is lineaTop, 2 is txtItem and 3 is imgItem, with 0 kept for the root, hence the
        // size 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineaTop, 1);
        sViewsWithIds.put(R.id.txtItem, 2);
        sViewsWithIds.put(R.id.imgItem, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * -1 marks the binding as pending until the first executeBindings; invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public AdapterApp2appBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdapterApp2appBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // imgItem is slot 3 but the first view argument, so this order must follow the parent
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0, (ImageFilterView) bindings[3], (View) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, since executeBindings reads no variable.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind leads to executeBindings, which resets the flag to 0 under the same lock.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

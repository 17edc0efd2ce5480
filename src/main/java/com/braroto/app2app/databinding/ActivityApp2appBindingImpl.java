/*
 * Concrete binding for activity_app2app. It maps the layout's views into an array by id, hands
 * them to ActivityApp2appBinding, and tracks a single dirty flag. The layout binds no variables or
 * observed fields, so a rebind only clears that flag. invalidateAll sets the flag and requests a
 * rebind, and hasPendingBindings reports it as pending until executeBindings runs.
 */
package com.braroto.app2app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.app2app.R;
import com.google.android.material.button.MaterialButton;

public class ActivityApp2appBindingImpl extends ActivityApp2appBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so ten ids plus
        // the root need the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHeader, 1);
        sViewsWithIds.put(R.id.swapIcon, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.circleDestination, 4);
        sViewsWithIds.put(R.id.circleSource, 5);
        sViewsWithIds.put(R.id.txtInicial, 6);
        sViewsWithIds.put(R.id.scopesHeader, 7);
        sViewsWithIds.put(R.id.scopesRecycler, 8);
        sViewsWithIds.put(R.id.btnDeny, 9);
        sViewsWithIds.put(R.id.btnAllow, 10);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityApp2appBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // sIncludes is null because no included bound layouts are declared, so mapBindings fills
        // slots from sViewsWithIds and the root only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityApp2appBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are reordered into the parent's parameter order, e.g. btnAllow comes from slot 10
        // and btnDeny from slot 9; 0 observed fields are tracked.
        super(bindingComponent, root, 0, (MaterialButton) bindings[10], (MaterialButton) bindings[9], (View) bindings[4], (View) bindings[5], (ImageView) bindings[1], (TextView) bindings[7], (RecyclerView) bindings[8], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root once it has been used to pick this binding, then
        // setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags between invalidateAll and the later rebind.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no change is ever handled here.
        return false;
    }
}

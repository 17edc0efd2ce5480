/*
 * Concrete binding for the contact-list layout. It maps the root ConstraintLayout and the
 * RecyclerView into a two-slot array and passes both to the base class. No expression in this
 * layout reads the view model, so setViewmodel only stores the reference, onFieldChange reports
 * nothing, and executeBindings just clears the dirty word.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallevia.BR;
import com.gallevia.R;

public class FragmentDestinataryContactListBindingImpl extends FragmentDestinataryContactListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, at slot 1. Slot 0 is the root, which also serves as
        // bottomSheetContact.
        sViewsWithIds.put(R.id.list, 1);
    }

    public FragmentDestinataryContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentDestinataryContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so bottomSheetContact and getRoot() refer to the same object.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.bottomSheetContact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. It keeps hasPendingBindings true until the first
                // executeBindings pass.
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
        // Only the viewmodel variable is accepted; other ids return false, and a wrong type fails
        // the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel Viewmodel) {
        // Stores the reference for getViewmodel. Since this layout binds no view model expression,
        // no dirty bit or rebind is involved.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the word is the whole pass. Its only effect is that hasPendingBindings
            // returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Writes a DestinataryVO into an editable beneficiary row. setBeneficiary registers the item as
 * the one observed field, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits, reads the first letter, name, checked and edit-mode
 * values once, and pushes them to the icon, text and checkbox. A null item yields null texts and
 * false booleans.
 */
package com.gallevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallevia.BR;

public class FragmentDestinataryListItemEditableBindingImpl extends FragmentDestinataryListItemEditableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id lookups, all four views are found by tag.
        sViewsWithIds = null;
    }
    // runtime fields
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the registered DestinataryVO, and its notifications are the only ones
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeBeneficiary((com.gallevia.presentation.destinatary.model.DestinataryVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeneficiary(com.gallevia.presentation.destinatary.model.DestinataryVO Beneficiary, int fieldId) {
        // A notification that carries a single property id instead of BR._all returns false, so
        // the row is not refreshed; only a whole-object change marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FragmentDestinataryListItemEditableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDestinataryListItemEditableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 container, 1 icon, 2 receiver text, 3 checkbox.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.beneficiaryCheckDelete.setTag(null);
        this.container.setTag(null);
        this.firstLetterIcon.setTag(null);
        this.receiverText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 tests, so a full invalidation rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.beneficiary == variableId) {
            setBeneficiary((com.gallevia.presentation.destinatary.model.DestinataryVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeneficiary(@Nullable com.gallevia.presentation.destinatary.model.DestinataryVO Beneficiary) {
        // Replaces the observer on the previous item with one on this item; null only removes the
        // old one.
        updateRegistration(0, Beneficiary);
        this.mBeneficiary = Beneficiary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.beneficiary);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beneficiaryFirstLetter = null;
        java.lang.String beneficiaryBeneficiary = null;
        boolean beneficiaryChecked = false;
        boolean beneficiaryEditMode = false;
        com.gallevia.presentation.destinatary.model.DestinataryVO beneficiary = mBeneficiary;

        // Either bit rereads all four values; with a null beneficiary they stay at their null and
        // false defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                if (beneficiary != null) {
                    // read beneficiary.firstLetter
                    beneficiaryFirstLetter = beneficiary.getFirstLetter();
                    // read beneficiary.beneficiary
                    beneficiaryBeneficiary = beneficiary.getBeneficiary();
                    // read beneficiary.checked
                    beneficiaryChecked = beneficiary.getChecked();
                    // read beneficiary.editMode
                    beneficiaryEditMode = beneficiary.getEditMode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, the checkbox is passed false for visibility and is unchecked, and both
            // texts are set to null.
            com.elroro.coreutils.BindingUtils.setIsVisible(this.beneficiaryCheckDelete, beneficiaryEditMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.beneficiaryCheckDelete, beneficiaryChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLetterIcon, beneficiaryFirstLetter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverText, beneficiaryBeneficiary);
        }
    }
}

/*
 * Fills the signer row. setSigner stores the value, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and writes the signer's
 * initials into imgCuentaTarjeta and its name and surname into mboundView2. The constructor maps
 * the layout's four views into an array indexed by slot. Its call to invalidateAll sets bit 0x2,
 * so the first pass runs even when no signer has been given.
 */
package com.braroto.braroto_sign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.braroto_sign.BR;
import com.braroto.braroto_sign.R;

public class ItemExpressionDataSignerBindingImpl extends ItemExpressionDataSignerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ly_image_container is located by id and stored at slot 3. The second constructor reads
        // bindings[3] as the LinearLayout for lyImageContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_image_container, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemExpressionDataSignerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array to slots 0 to 3, which are exactly the indices
        // the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemExpressionDataSignerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.currencyContainer.setTag(null);
        this.imgCuentaTarjeta.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets a dirty bit before any signer arrives, so the first executeBindings writes both
        // text views. Those views get null text if no signer is set by then.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setSigner call that lands during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signerNameSurname = null;
        java.lang.String signerNameInitials = null;
        com.braroto.abancasign.presentation.model.SignerVO signer = mSigner;

        // The mask 0x3 covers both the signer bit and the invalidateAll bit. After the constructor
        // the flags are 0x2, and after a setSigner call before the first pass they are 0x3; either
        // value passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null signer leaves both strings null, so both views are set to null text
                // instead of keeping the previous row's values.
                if (signer != null) {
                    // read signer.nameSurname
                    signerNameSurname = signer.getNameSurname();
                    // read signer.nameInitials
                    signerNameInitials = signer.getNameInitials();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgCuentaTarjeta, signerNameInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, signerNameSurname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signer
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.signer == variableId) {
                setSigner((com.braroto.abancasign.presentation.model.SignerVO) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSigner(@Nullable com.braroto.abancasign.presentation.model.SignerVO Signer) {
        this.mSigner = Signer;
        synchronized(this) {
            // Bit 0x1 records the signer change. notifyPropertyChanged then tells observers of
            // this binding that the signer property changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signer);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, from any setter or invalidateAll call until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object _boundField, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // triggers a rebind.
        return false;
    }
}

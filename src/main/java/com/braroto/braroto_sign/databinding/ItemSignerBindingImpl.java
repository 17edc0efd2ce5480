/*
 * Renders one signer row. The name goes into a text view, and the icon is picked from the signer's
 * signed state: a check drawable when signed, a close drawable otherwise. setSigner stores the
 * value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings refreshes
 * both views when either bit is present. No click handling or observable fields are involved, so
 * onFieldChange always returns false.
 */
package com.braroto.braroto_sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.braroto_sign.BR;

public class ItemSignerBindingImpl extends ItemSignerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped, so the three slots hold just the root layout and the two
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSignerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSignerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.closeImageView.setTag(null);
        // The root layout is kept only in this class and gets its tag cleared like the two bound
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameSurnameTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass fills both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so this bit alone refreshes the name and the icon.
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
        // Any other id returns false and stores nothing; a non-signer value makes the cast throw
        // ClassCastException.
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
            // 0x1 & 0x3 = 0x1, so the next pass rewrites both the name and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signer);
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
            // Taking and zeroing the bits under the lock keeps a setSigner that runs during this
            // pass from being lost.
            mDirtyFlags = 0;
        }
        boolean signerSigned = false;
        com.braroto.abancasign.presentation.model.SignerVO signer = mSigner;
        android.graphics.drawable.Drawable signerSignedItemSignerCloseImageViewAndroidDrawableIcCheckGreen24pxItemSignerCloseImageViewAndroidDrawableIcCloseRed24px = null;
        java.lang.String signerNameSurname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null signer leaves signerSigned false and the name null, so the view gets a
                // null name and the close drawable.
                if (signer != null) {
                    // read signer.signed
                    signerSigned = signer.isSigned();
                    // read signer.nameSurname
                    signerNameSurname = signer.getNameSurname();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(signerSigned) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read signer.signed ? @drawable/ic_check_green_24px : @drawable/ic_close_red_24px
                signerSignedItemSignerCloseImageViewAndroidDrawableIcCheckGreen24pxItemSignerCloseImageViewAndroidDrawableIcCloseRed24px = ((signerSigned) ? (getDrawableFromResource(closeImageView, com.braroto.braroto_sign.R.drawable.ic_check_green_24px)) : (getDrawableFromResource(closeImageView, com.braroto.braroto_sign.R.drawable.ic_close_red_24px)));
        }
        // Worked example: signed true loads ic_check_green_24px and signed false loads
        // ic_close_red_24px, each resolved for closeImageView; both views are written together in
        // the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeImageView, signerSignedItemSignerCloseImageViewAndroidDrawableIcCheckGreen24pxItemSignerCloseImageViewAndroidDrawableIcCloseRed24px);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSurnameTextView, signerNameSurname);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signer
        flag 1 (0x2L): null
    flag mapping end*/
}

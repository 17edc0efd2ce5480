/*
 * Binds R.layout.fragment_fpsetup. mapBindings walks the root once and fills a 7-slot array: slot
 * 0 is the root ConstraintLayout, slot 1 the included buttons binding, and slots 2 to 6 the views
 * with ids. The second constructor casts those slots into the base class fields. The layout
 * declares no variables, so the only dirty flag is 0x1. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are also forwarded to the included binding
 * fpSetupButtonsContainer.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;

public class FragmentFpsetupBindingImpl extends FragmentFpsetupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The buttons layout included at the root fills slot 1 with its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the view that holds the include, here the root. The included layout's binding
        // is written into slot 1 of the bindings array.
        sIncludes.setIncludes(0,
            new String[] {"layout_buttons_principal_secondary"},
            new int[] {1},
            new int[] {com.teldelix.widgetsdemo.R.layout.layout_buttons_principal_secondary});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the constructor: toolbar 2, guideline 3,
        // animation 4, title 5, body 6.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.gGuidelineHorizontalCenter, 3);
        sViewsWithIds.put(R.id.ivFPSetup, 4);
        sViewsWithIds.put(R.id.tvFPSetupTitle, 5);
        sViewsWithIds.put(R.id.tvFPSetupBody, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFpsetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root, the include and five id'd views. It must exceed the
        // largest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentFpsetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the view can
        // be traced back to the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        fpSetupButtonsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (fpSetupButtonsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows this
        // fragment's lifecycle.
        fpSetupButtonsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. No expression reads them, so the pass
            // only runs the included binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(fpSetupButtonsContainer);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the card movements layout to its views, with no bound expressions. The static id table
 * tells the data binding library which array slot each identified view goes to. The constructor
 * maps the inflated tree once and hands those views to the parent. The dirty-flag methods only
 * track whether a rebind is pending. A view model can be set, but nothing reads it during binding.
 */
package com.braroto.empresas.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.cards.BR;
import com.braroto.empresas.cards.R;

public class FragmentCardMovementsBindingImpl extends FragmentCardMovementsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout, so the seven ids fill slots 1 to 7 of the eight-slot
        // array that the constructor builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLoading, 1);
        sViewsWithIds.put(R.id.pbLoading, 2);
        sViewsWithIds.put(R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.clNoMovements, 4);
        sViewsWithIds.put(R.id.noMovementsImage, 5);
        sViewsWithIds.put(R.id.noMovementsText, 6);
        sViewsWithIds.put(R.id.rvMovementsRecyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentCardMovementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCardMovementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable value is watched, which is why onFieldChange always returns
        // false. The casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression is bound here, so a pass only clears the pending flag. Bit 0x2, set by
            // invalidateAll, is the only flag ever raised.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel ViewModel) {
        // Stores the reference without raising a flag or requesting a rebind, since no view reads
        // it.
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

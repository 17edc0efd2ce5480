/*
 * Drives the list screen from a LiveData<ListConfigurationVO>, whose value supplies four
 * visibility ints: one each for the list, the progress bar and the included empty and error
 * layouts. The setters store a variable, set a dirty bit and request a rebind. executeBindings
 * then reads the current value, applies the visibilities and hands the listener and the LiveData
 * to the included bindings, then runs their pending bindings. Invalidation, pending-work checks
 * and the lifecycle owner are forwarded to both included bindings so they stay in step with this
 * one.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;
import com.elroro.R;

public class FragmentListBindingImpl extends FragmentListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at slot 0 includes empty_list_view and error_list_view, whose bindings land in
        // slots 3 and 4. The progress bar and RecyclerView take slots 1 and 2, giving 5 slots.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_view", "error_list_view"},
            new int[] {3, 4},
            new int[] {R.layout.empty_list_view, R.layout.error_list_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final com.elroro.databinding.EmptyListViewBinding mboundView01;
    @Nullable
    public final com.elroro.databinding.ErrorListViewBinding mboundView02;

    public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used only by the configuration LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elroro.databinding.EmptyListViewBinding) bindings[3];
        // Marks each included binding as contained in this one, so the library treats it as a
        // child binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.elroro.databinding.ErrorListViewBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.progressIndicatorList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the configuration LiveData, registered in setConfigurationList.
                return onChangeConfigurationList((androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigurationList(androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> ConfigurationList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList = mConfigurationList;
        // Every visibility starts at 0, which is View.VISIBLE. With no LiveData or a null value,
        // the list, the progress bar and both included layouts are all shown.
        int configurationListListVisibility = 0;
        int configurationListErrorVisibility = 0;
        com.elroro.core.common.ListConfigurationVO configurationListValue = null;
        int configurationListEmptyVisibility = 0;
        com.elroro.core.common.OnListEventListener listener = mListener;
        int configurationListValueProgressVisibility = 0;

        // 0x5 covers configurationList plus full rebind. A listener-only change (0x2) skips
        // reading the value and only passes the listener on, through the 0x6 test.
        if ((dirtyFlags & 0x5L) != 0) {
                if (configurationList != null) {
                    // read ConfigurationList.getValue()
                    configurationListValue = configurationList.getValue();
                }

                if (configurationListValue != null) {
                    // read ConfigurationList.getValue().getProgressVisibility()
                    configurationListValueProgressVisibility = configurationListValue.getProgressVisibility();
                    // read ConfigurationList.getValue().getListVisibility()
                    configurationListListVisibility = configurationListValue.getListVisibility();
                    // read ConfigurationList.getValue().getEmptyVisibility()
                    configurationListEmptyVisibility = configurationListValue.getEmptyVisibility();
                    // read ConfigurationList.getValue().getErrorVisibility()
                    configurationListErrorVisibility = configurationListValue.getErrorVisibility();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView01.setListener(listener);
                this.mboundView02.setListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.list.setVisibility(configurationListListVisibility);
                this.mboundView01.getRoot().setVisibility(configurationListEmptyVisibility);
                // The empty-view binding gets the LiveData itself, not its value, so that binding
                // can observe the configuration on its own.
                this.mboundView01.setConfigurationList(configurationList);
                this.mboundView02.getRoot().setVisibility(configurationListErrorVisibility);
                this.progressIndicatorList.setVisibility(configurationListValueProgressVisibility);
        }
        // The child bindings run on every pass, after this pass has updated their variables, so
        // their views show the new values in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    // 0x1L: configurationList, 0x2L: listener, 0x4L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding still has dirty bits.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so that a full rebind here also refreshes
        // everything they display.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.configurationList == variableId) {
                setConfigurationList((androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO>) variable);
            }
            else if (BR.listener == variableId) {
                setListener((com.elroro.core.common.OnListEventListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setConfigurationList(@Nullable androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> ConfigurationList) {
        // Registering before storing moves the slot 0 observer from the previous LiveData to this
        // one. A null argument leaves slot 0 unobserved.
        updateLiveDataRegistration(0, ConfigurationList);
        this.mConfigurationList = ConfigurationList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.configurationList);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.elroro.core.common.OnListEventListener Listener) {
        // The listener is stored but not observed, so a new one reaches the included bindings only
        // on the next executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings need the owner too, or they cannot observe the LiveData that is
        // handed to them.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }
}

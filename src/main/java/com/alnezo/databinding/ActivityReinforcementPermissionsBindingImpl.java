/*
 * Implements the reinforcement permissions binding: the constructor finds every view through
 * mapBindings, clears the tags on the root and the three buttons, creates one click listener per
 * button and marks the binding dirty. The first executeBindings pass sees flag 0x2 and attaches
 * the listeners; later setViewModel calls only set flag 0x1, which no view reads, so the buttons
 * are not rebound. On a click, _internalCallbackOnClick reads mViewModel at that moment and calls
 * dismiss, setNeverShow or setup on it, skipping the call when no view model is set. mDirtyFlags
 * is guarded by the instance lock in every method that touches it.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnezo.BR;
import com.alnezo.R;

public class ActivityReinforcementPermissionsBindingImpl extends ActivityReinforcementPermissionsBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 12 of the bindings array; slots 0 to 3, the root and the
        // three buttons, are absent here and are the views whose tags the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.requestAppPermissionsMainBackground, 5);
        sViewsWithIds.put(R.id.requestAppPermissionsMessageBackground, 6);
        sViewsWithIds.put(R.id.padding, 7);
        sViewsWithIds.put(R.id.guideline_image_bottom, 8);
        sViewsWithIds.put(R.id.requestAppPermissionsIcon, 9);
        sViewsWithIds.put(R.id.requestAppPermissionsTitle, 10);
        sViewsWithIds.put(R.id.requestAppPermissionsMessage, 11);
        sViewsWithIds.put(R.id.buttons_container, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Listener for requestAppPermissionsLaterButton, carrying source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Listener for requestAppPermissionsNoShowButton, source id 2; mCallback3, id 3, serves
     * requestAppPermissionsGoButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 13 is the slot count: the root, the three buttons and the nine views in sViewsWithIds.
     */
    public ActivityReinforcementPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go in the parent's field order, not slot order, so each cast must match the slot
     * its view was mapped to: the go button is slot 3, the later button slot 1, the no-show button
     * slot 2.
     */
    public ActivityReinforcementPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the three buttons now that they are held in fields;
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.requestAppPermissionsGoButton.setTag(null);
        this.requestAppPermissionsLaterButton.setTag(null);
        this.requestAppPermissionsNoShowButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.elroro.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.elroro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elroro.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2 and requests a rebind, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x2 is the only bit executeBindings acts on, so
            // dropping an earlier 0x1 changes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after
            // invalidateAll or setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
            // false.
            if (BR.viewModel == variableId) {
                // The cast throws ClassCastException if variable is of another type; null passes
                // through and clears the view model.
                setViewModel((com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model dirty, but executeBindings does not test it, so a new
            // view model takes effect at the next click rather than at the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copies and clears the flags under the lock, so a flag set during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;
        // Example: after invalidateAll the flags are 0x2, the test passes and all three listeners
        // are set; after only setViewModel they are 0x1 and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.requestAppPermissionsGoButton.setOnClickListener(mCallback3);
            this.requestAppPermissionsLaterButton.setOnClickListener(mCallback1);
            this.requestAppPermissionsNoShowButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * Click entry point: sourceId is the id given to the listener (1 later, 2 no-show, 3 go), and
     * each case reads mViewModel at click time and does nothing if it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel = mViewModel;



        // Any other sourceId matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.setNeverShow();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setup();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for empty_list_view that keeps the icon and both texts in step with a LiveData
 * list configuration and sends button clicks to the listener's onContactClick. Setters and
 * LiveData change events set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock and redraws only what they cover. Bit 0x1 marks the
 * configuration, 0x2 the listener and 0x4 a full refresh, which is also what attaches the click
 * callback.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.elroro.BR;
import com.elroro.R;
import com.elroro.core.common.DataBindingAdapter;
import com.elroro.core.common.ListConfigurationVO;

public class EmptyListViewBindingImpl extends EmptyListViewBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button callback created with source id 1, the id _internalCallbackOnClick receives on a tap.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public EmptyListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot view array: root at 0, icon 1, the two texts 2 and 3, button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EmptyListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the configuration LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are cleared once the views have been captured.
        this.button.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.elroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, but 0x4 also passes the 0x5 mask, so the first
                // pass fills texts and icon as well as the click listener.
                mDirtyFlags = 0x4L;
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
        // Unknown variable ids return false so the caller knows nothing was set.
        if (BR.listener == variableId) {
            setListener((com.elroro.core.common.OnListEventListener) variable);
        }
        else if (BR.configurationList == variableId) {
            setConfigurationList((LiveData<com.elroro.core.common.ListConfigurationVO>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationList(@Nullable LiveData<ListConfigurationVO> ConfigurationList) {
        // Registering in slot 0 replaces any LiveData watched before, so value changes of the new
        // one arrive at onFieldChange with local field id 0.
        updateLiveDataRegistration(0, (LiveData<ListConfigurationVO>) ConfigurationList);
        this.mConfigurationList = ConfigurationList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.configurationList);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.elroro.core.common.OnListEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new listener redraws nothing;
            // clicks read mListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigurationList((LiveData<ListConfigurationVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigurationList(LiveData<ListConfigurationVO> ConfigurationList, int fieldId) {
        // Only a whole-value change of the LiveData marks the configuration dirty; other field ids
        // are ignored.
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
        // Snapshot and reset under the lock, so flags set during this pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        com.elroro.core.common.OnListEventListener listener = mListener;
        androidx.lifecycle.LiveData<com.elroro.core.common.ListConfigurationVO> configurationList = mConfigurationList;
        java.lang.Integer errorIconResourceBoxed = null;
        java.lang.String contractItemsText = null;
        java.lang.String noItemsText = null;
        int errorIconResource = 0;

        // 0x5 covers the configuration and full-refresh bits: flags 0x4 after invalidateAll give
        // 0x4 & 0x5 = 0x4, so the values are computed.
        if ((dirtyFlags & 0x5L) != 0) {
            ListConfigurationVO configurationListValue = null;
            java.lang.String itemName = null;

            if (configurationList != null) {
                configurationListValue = configurationList.getValue();
            }
            // With no LiveData or no value yet, both the icon id and the item name stay null.
            if (configurationListValue != null) {
                errorIconResourceBoxed = configurationListValue.getErrorIconResource();
                itemName = configurationListValue.getItemName();
            }
            // A null icon id unboxes to 0.
            errorIconResource = ViewDataBinding.safeUnbox(errorIconResourceBoxed);
            // Both texts insert the item name into their string resources.
            noItemsText = java.lang.String.format(this.textView.getResources().getString(R.string.you_have_no_items), itemName);
            contractItemsText = java.lang.String.format(this.textView3.getResources().getString(R.string.contract_items), itemName);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full-refresh pass; the same callback object is reused afterwards.
            this.button.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapter.setImageViewResource(this.iconImage, errorIconResource);
            TextViewBindingAdapter.setText(this.textView, noItemsText);
            TextViewBindingAdapter.setText(this.textView3, contractItemsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.elroro.core.common.OnListEventListener listener = mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;



        // A click with no listener set does nothing.
        mListenerJavaLangObjectNull = (listener) != (null);
        if (mListenerJavaLangObjectNull) {


            listener.onContactClick();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configurationList
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds an activity_denied_permission view tree to a PermissionVO and a PermissionViewModel. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears those bits under the lock and updates only what they cover: the title, subtitle and both
 * button labels from the PermissionVO, and the three click listeners when invalidateAll has set
 * 0x8. Clicks arrive in _internalCallbackOnClick with source ids 1 to 3. The two buttons swap
 * roles, finishing or opening settings, depending on whether the permission is mandatory.
 */
package com.alnezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnezo.BR;
import com.alnezo.R;

public class ActivityDeniedPermissionBindingImpl extends ActivityDeniedPermissionBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    /**
     * Lists views that have ids but no binding tag. The numbers are their slots in the bindings
     * array: 6 is the scroll layout and 7 the animation view, and the constructor casts them from
     * those slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notGrantedPermissionsInfoLayout, 6);
        sViewsWithIds.put(R.id.notGrantedPermissionsImage, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4, mCallback5 and mCallback6 carry source ids 1, 2 and 3. executeBindings sets them
     * on the toolbar, the text button and the rounded button respectively.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ActivityDeniedPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, numbered 0 to 7. Slots 6 and 7 come from
        // sViewsWithIds; the others come from views carrying binding tags, which the constructor
        // then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityDeniedPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is tracked. Slot 5 becomes the rounded button, 4
        // the text button, 3 the subtitle, 2 the title and 1 the toolbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.btnRoundedDeniedPermission.setTag(null);
        this.btnTextDeniedPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notGrantedPermissionsSubtitle.setTag(null);
        this.notGrantedPermissionsTitle.setTag(null);
        this.toolbar.setTag(null);
        // Once the binding tags are cleared, setRootTag marks the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback5 = new com.elroro.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.elroro.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elroro.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings fills in the text and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a PermissionVO change, 0x2 for a view model change and 0x8
                // for a full refresh. Setting 0x8 alone is enough, because the text block tests
                // the mask 0x9, which includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which no block in executeBindings acts
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than these three, for example BR.viewmodel (11). This lets
        // the caller see that this layout does not use the variable.
        boolean variableSet = true;
        if (BR.permissionVO == variableId) {
            // The cast throws ClassCastException for a value of another type, while null passes
            // through and clears the variable.
            setPermissionVO((com.alnezo.presentation.model.PermissionVO) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.alnezo.presentation.viewmodel.PermissionViewModel) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionVO(@Nullable com.alnezo.presentation.model.PermissionVO PermissionVO) {
        this.mPermissionVO = PermissionVO;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to copy and zero
            // mDirtyFlags. A change made during a rebind is therefore kept for the next pass
            // rather than lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.permissionVO);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alnezo.presentation.viewmodel.PermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so no view changes. The click handlers read
            // mViewModel when a click happens, so a new view model takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every call reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnTextDeniedPermissionText = null;
        boolean permissionVOMandatory = false;
        java.lang.String btnRoundedDeniedPermissionText = null;
        com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
        // These are the values used when permissionVO is null: 0 for title and subtitle and false
        // for mandatory, so the buttons get the non-mandatory labels.
        int permissionVOSubtitle = 0;
        int permissionVOTitle = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                if (permissionVO != null) {
                    // read permissionVO.title
                    permissionVOTitle = permissionVO.getTitle();
                    // read permissionVO.mandatory
                    permissionVOMandatory = permissionVO.isMandatory();
                    // read permissionVO.subtitle
                    permissionVOSubtitle = permissionVO.getSubtitle();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(permissionVOMandatory) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(permissionVOMandatory) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // button labels depend on whether the permission is mandatory
                btnTextDeniedPermissionText = ((permissionVOMandatory) ? (btnTextDeniedPermission.getResources().getString(R.string.button_permissions_not_now)) : (btnTextDeniedPermission.getResources().getString(R.string.button_permissions_open_settings)));
                // When mandatory, the text button reads "not now" and the rounded button "open
                // settings". Otherwise the text button reads "open settings" and the rounded
                // button "continue". Each string comes from its own button's Resources.
                btnRoundedDeniedPermissionText = ((permissionVOMandatory) ? (btnRoundedDeniedPermission.getResources().getString(R.string.button_permissions_open_settings)) : (btnRoundedDeniedPermission.getResources().getString(R.string.button_permissions_continue)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.btnRoundedDeniedPermission, btnRoundedDeniedPermissionText);
            TextViewBindingAdapter.setText(this.btnTextDeniedPermission, btnTextDeniedPermissionText);
            // Title and subtitle are ints passed to TextView.setText(int), which treats them as
            // string resource ids.
            this.notGrantedPermissionsSubtitle.setText(permissionVOSubtitle);
            this.notGrantedPermissionsTitle.setText(permissionVOTitle);
        }
        // Listeners are attached only on a full refresh, and later setter calls do not reattach
        // them. They stay correct because each callback reads mPermissionVO and mViewModel at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRoundedDeniedPermission.setOnClickListener(mCallback6);
            this.btnTextDeniedPermission.setOnClickListener(mCallback5);
            this.toolbar.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Toolbar click: calls onFinish when a view model is set and does nothing when
            // mViewModel is null.
            case 1: {
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFinish();
                }
                break;
            }
            // Text button click: a mandatory PermissionVO finishes and a non-mandatory one opens
            // settings, matching the label set in executeBindings. If either the PermissionVO or
            // the view model is null, the click is ignored.
            case 2: {
                // permissionVO
                com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModelOnGoToSettings = mViewModel;
                // permissionVO.mandatory
                boolean permissionVOMandatory = false;
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModelOnFinish = mViewModel;
                // permissionVO != null
                boolean permissionVOJavaLangObjectNull = false;



                permissionVOJavaLangObjectNull = (permissionVO) != (null);
                if (permissionVOJavaLangObjectNull) {


                    permissionVOMandatory = permissionVO.isMandatory();
                    if (permissionVOMandatory) {
                        boolean viewModelOnFinishJavaLangObjectNull = false;



                        viewModelOnFinishJavaLangObjectNull = (viewModelOnFinish) != (null);
                        if (viewModelOnFinishJavaLangObjectNull) {




                            viewModelOnFinish.onFinish();
                        }
                    }
                    else {
                        boolean viewModelOnGoToSettingsJavaLangObjectNull = false;



                        viewModelOnGoToSettingsJavaLangObjectNull = (viewModelOnGoToSettings) != (null);
                        if (viewModelOnGoToSettingsJavaLangObjectNull) {




                            viewModelOnGoToSettings.onGoToSettings();
                        }
                    }
                }
                break;
            }
            // Rounded button click mirrors case 2. Mandatory goes to settings, matching its "open
            // settings" label, and non-mandatory finishes, matching "continue".
            case 3: {
                // permissionVO
                com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModelOnFinish = mViewModel;
                // permissionVO.mandatory
                boolean permissionVOMandatory = false;
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModelOnGoToSettings = mViewModel;
                // permissionVO != null
                boolean permissionVOJavaLangObjectNull = false;



                permissionVOJavaLangObjectNull = (permissionVO) != (null);
                if (permissionVOJavaLangObjectNull) {


                    permissionVOMandatory = permissionVO.isMandatory();
                    if (permissionVOMandatory) {
                        boolean viewModelOnGoToSettingsJavaLangObjectNull = false;



                        viewModelOnGoToSettingsJavaLangObjectNull = (viewModelOnGoToSettings) != (null);
                        if (viewModelOnGoToSettingsJavaLangObjectNull) {




                            viewModelOnGoToSettings.onGoToSettings();
                        }
                    }
                    else {
                        boolean viewModelOnFinishJavaLangObjectNull = false;



                        viewModelOnFinishJavaLangObjectNull = (viewModelOnFinish) != (null);
                        if (viewModelOnFinishJavaLangObjectNull) {




                            viewModelOnFinish.onFinish();
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

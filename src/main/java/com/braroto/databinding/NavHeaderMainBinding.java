/*
 * Declares the views of the nav_header_main layout: an avatar image, name and last-seen texts, a
 * guideline, and an included ContractsCustomItemBinding. It also holds a bindable
 * OverviewViewModel whose setter is left to a concrete subclass. The inflate and bind overloads
 * resolve to ViewDataBinding with nav_header_main, using DataBindingUtil's default component when
 * none is given.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.features.overview.viewmodels.OverviewViewModel;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
    /**
     * A binding of its own for an included layout, not a plain view, so its views are reached
     * through it.
     */
    @NonNull
    public final ContractsCustomItemBinding btnContractsList;
    @NonNull
    public final Guideline gMarginLeft;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final TextView tvUserLastSeen;
    @NonNull
    public final TextView tvUserName;
    /**
     * Null until setViewModel is called; getViewModel returns it as it is.
     */
    @Bindable
    public OverviewViewModel mViewModel;

    public NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContractsCustomItemBinding btnContractsList
        , Guideline gMarginLeft
        , ImageView ivUserAvatar
        , TextView tvUserLastSeen
        , TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContractsList = btnContractsList;
        // Marks the included binding as contained by this one, so its rebind requests and
        // pending-binding runs are routed through this binding.
        setContainedBinding(this.btnContractsList);
        this.gMarginLeft = gMarginLeft;
        this.ivUserAvatar = ivUserAvatar;
        this.tvUserLastSeen = tvUserLastSeen;
        this.tvUserName = tvUserName;
    }

    public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

    @Nullable
    public OverviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NavHeaderMainBinding) ViewDataBinding.inflateInternal(inflater, com.braroto.R.layout.nav_header_main, null, false, component);
    }
    @Deprecated
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NavHeaderMainBinding) ViewDataBinding.inflateInternal(inflater, com.braroto.R.layout.nav_header_main, root, attachToRoot, component);
    }
    /**
     * Expects the root view of a nav_header_main layout that is already inflated.
     */
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (NavHeaderMainBinding) ViewDataBinding.bind(component, view, com.braroto.R.layout.nav_header_main);
    }
}

/*
 * Gives typed access to the three views of adapter_app2app, namely imgItem, lineaTop and txtItem,
 * with inflate and bind entry points. The short forms fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which go through
 * ViewDataBinding with R.layout.adapter_app2app. The mapper builds AdapterApp2appBindingImpl when
 * the root tag is "layout/adapter_app2app_0".
 */
package com.braroto.app2app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.app2app.R;

public abstract class AdapterApp2appBinding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView imgItem;

    @NonNull
    public final View lineaTop;

    @NonNull
    public final TextView txtItem;

    /**
     * Stores the three views found by the subclass; they are final and never reassigned.
     */
    public AdapterApp2appBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageFilterView imgItem, View lineaTop, TextView txtItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgItem = imgItem;
        this.lineaTop = lineaTop;
        this.txtItem = txtItem;
    }

    @NonNull
    public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the parent's layout params apply without
        // adding the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterApp2appBinding bind(@NonNull View view) {
        // Throws if the view lacks the adapter_app2app tag or carries another layout's tag, as
        // checked in DataBinderMapperImpl.getDataBinder.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_app2app, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_app2app, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterApp2appBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterApp2appBinding) ViewDataBinding.bind(component, view, R.layout.adapter_app2app);
    }
}

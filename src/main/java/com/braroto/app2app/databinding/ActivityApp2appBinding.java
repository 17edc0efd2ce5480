/*
 * Gives typed access to the ten views of the activity_app2app layout, along with the entry points
 * that create it. The non-deprecated inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads, which do the work through
 * ViewDataBinding with R.layout.activity_app2app. The concrete object produced is the one the
 * mapper builds, ActivityApp2appBindingImpl, once the root tag matches. Each view field is final
 * and is set once in the constructor.
 */
package com.braroto.app2app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.app2app.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityApp2appBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAllow;

    @NonNull
    public final MaterialButton btnDeny;

    @NonNull
    public final View circleDestination;

    @NonNull
    public final View circleSource;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final TextView scopesHeader;

    @NonNull
    public final RecyclerView scopesRecycler;

    @NonNull
    public final ImageView swapIcon;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtInicial;

    /**
     * Receives view references already looked up by the subclass; _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    public ActivityApp2appBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAllow, MaterialButton btnDeny, View circleDestination, View circleSource,
            ImageView imgHeader, TextView scopesHeader, RecyclerView scopesRecycler, ImageView swapIcon,
            TextView txtHeader, TextView txtInicial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllow = btnAllow;
        this.btnDeny = btnDeny;
        this.circleDestination = circleDestination;
        this.circleSource = circleSource;
        this.imgHeader = imgHeader;
        this.scopesHeader = scopesHeader;
        this.scopesRecycler = scopesRecycler;
        this.swapIcon = swapIcon;
        this.txtHeader = txtHeader;
        this.txtInicial = txtInicial;
    }

    @NonNull
    public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false the inflated view is returned unattached, and
        // with true it is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApp2appBinding bind(@NonNull View view) {
        // Delegates with the default component, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation for this layout ends here, so R.layout.activity_app2app must stay the
        // layout whose tag DataBinderMapperImpl accepts.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app2app, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment, so the caller must add
        // the returned root to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app2app, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityApp2appBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must carry the activity_app2app layout tag; per getDataBinder, a missing tag
        // throws RuntimeException and a different tag throws IllegalArgumentException.
        return (ActivityApp2appBinding) ViewDataBinding.bind(component, view, R.layout.activity_app2app);
    }
}

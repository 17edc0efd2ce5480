/*
 * Typed holder for the fragment_pin_recovery_error layout: eight view references and a bindable
 * PinRecoveryViewModel, with static factories. The inflate and bind overloads that take no
 * component supply DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which
 * pass the layout id to ViewDataBinding and cast the result. FragmentPinRecoveryErrorBindingImpl
 * locates the views, fills these fields and attaches the click listener.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel;

/**
 * Holds the views of fragment_pin_recovery_error and the viewModel variable. The subclass
 * decides what rebinds when the variable changes.
 */
public abstract class FragmentPinRecoveryErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView btFlatButton;
    /**
     * A LinearLayout acting as the continue control; FragmentPinRecoveryErrorBindingImpl sets its
     * click listener, which calls restartPinRecovery on the view model.
     */
    @NonNull
    public final LinearLayout btnContinue;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textViewMsg;
    @NonNull
    public final TextView textViewMsg2;
    @NonNull
    public final TextView textViewTitle;
    /**
     * Null until setViewModel; the click handler checks for null before use.
     */
    @Bindable
    public PinRecoveryViewModel mViewModel;

    /**
     * FragmentPinRecoveryErrorBindingImpl passes 0 for _localFieldCount, as it watches no
     * observable.
     */
    public FragmentPinRecoveryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btFlatButton
        , LinearLayout btnContinue
        , LinearLayout linearLayout
        , LinearLayout linearLayout2
        , LinearLayout linearLayout3
        , TextView textViewMsg
        , TextView textViewMsg2
        , TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFlatButton = btFlatButton;
        this.btnContinue = btnContinue;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textViewMsg = textViewMsg;
        this.textViewMsg2 = textViewMsg2;
        this.textViewTitle = textViewTitle;
    }

    /**
     * The implementation stores the model, sets flag 0x1, notifies property 3 and requests a
     * rebind; no view is redrawn from that flag.
     */
    public abstract void setViewModel(@Nullable PinRecoveryViewModel viewModel);

    @Nullable
    public PinRecoveryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPinRecoveryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPinRecoveryErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPinRecoveryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false: the tree comes back detached, and the root's layout_
        // parameters are not applied for lack of a parent.
        return (FragmentPinRecoveryErrorBinding) ViewDataBinding.inflateInternal(inflater, com.braroto.R.layout.fragment_pin_recovery_error, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentPinRecoveryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root before the binding is
        // returned.
        return (FragmentPinRecoveryErrorBinding) ViewDataBinding.inflateInternal(inflater, com.braroto.R.layout.fragment_pin_recovery_error, root, attachToRoot, component);
    }
    /**
     * Binds a view that is already inflated from fragment_pin_recovery_error.
     */
    public static FragmentPinRecoveryErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPinRecoveryErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPinRecoveryErrorBinding) ViewDataBinding.bind(component, view, com.braroto.R.layout.fragment_pin_recovery_error);
    }
}

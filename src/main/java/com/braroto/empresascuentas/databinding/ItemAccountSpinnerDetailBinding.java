/*
 * Declares the views and the account variable of the item_account_spinner_detail layout: one
 * TextView, numAccount, and a bindable AccountVO that a subclass must store and render through
 * setAccount. Static inflate and bind methods build the binding either from a LayoutInflater or
 * from an existing View. The short overloads fetch DataBindingUtil's default component and pass it
 * to the deprecated overloads, which call into ViewDataBinding.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.R;

public abstract class ItemAccountSpinnerDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView numAccount;

    /**
     * Read by getAccount and written by the subclass's setAccount; it is null until an account is
     * set.
     */
    @Bindable
    public com.braroto.empresascuentas.presentation.model.AccountVO mAccount;

    public ItemAccountSpinnerDetailBinding(Object _bindingComponent
                                                , View _root
                                                , int _localFieldCount
                                                , android.widget.TextView numAccount
                                                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numAccount = numAccount;
    }

    public abstract void setAccount(@Nullable com.braroto.empresascuentas.presentation.model.AccountVO Account);

    @Nullable
    public com.braroto.empresascuentas.presentation.model.AccountVO getAccount() {
        return mAccount;
    }

    @NonNull
    public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        // The ViewGroup lends layout parameters to the inflated root; when attachToRoot is true,
        // the root is also added to it.
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false, so the caller must add the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountSpinnerDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_account_spinner_detail, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_spinner_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_spinner_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemAccountSpinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_account_spinner_detail);
    }
}

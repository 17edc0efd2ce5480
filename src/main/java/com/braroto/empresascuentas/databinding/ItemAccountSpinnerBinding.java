/*
 * Declares the typed holder for the account spinner item layout, with its four views and one
 * bindable AccountVO. The static inflate and bind overloads load or attach
 * R.layout.item_account_spinner, and a subclass supplies setAccount to fill the views.
 */
package com.braroto.empresascuentas.databinding;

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

import com.braroto.empresascuentas.R;

public abstract class ItemAccountSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMainItem;
    @NonNull
    public final TextView tvAlias;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvIban;
    /**
     * Account shown by the item; getAccount returns it as stored.
     */
    @Bindable
    public com.braroto.empresascuentas.presentation.model.AccountVO mAccount;

    /**
     * View parameters are stored in the order the subclass passes them, so that order must match
     * these fields.
     */
    public ItemAccountSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMainItem, TextView tvAlias, TextView tvHeader, TextView tvIban) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainItem = llMainItem;
        this.tvAlias = tvAlias;
        this.tvHeader = tvHeader;
        this.tvIban = tvIban;
    }

    /**
     * Implementations store the account and decide when the views are refreshed.
     */
    public abstract void setAccount(@Nullable com.braroto.empresascuentas.presentation.model.AccountVO account);

    @Nullable
    public com.braroto.empresascuentas.presentation.model.AccountVO getAccount() {
        return mAccount;
    }

    /**
     * Uses DataBindingUtil's default component; when attachToRoot is true the view is added to
     * root.
     */
    @NonNull
    public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAccountSpinnerBinding>inflateInternal(inflater, R.layout.item_account_spinner, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return ViewDataBinding.<ItemAccountSpinnerBinding>inflateInternal(inflater, R.layout.item_account_spinner, null, false, component);
    }

    public static ItemAccountSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAccountSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the view's binding under this layout id and casts it; a view from another
        // layout fails the cast.
        return (ItemAccountSpinnerBinding)bind(component, view, R.layout.item_account_spinner);
    }
}

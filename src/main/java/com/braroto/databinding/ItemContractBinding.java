/*
 * Declares the views of one item_contract entry and its bindable ClientContractVO, leaving
 * setContract to a concrete subclass. The inflate and bind overloads resolve to ViewDataBinding
 * with item_contract. When no component is passed, they fill in DataBindingUtil's default one.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.features.contractselector.presentation.model.ClientContractVO;

public abstract class ItemContractBinding extends ViewDataBinding {
    @NonNull
    public final TextView contractInitials;
    @NonNull
    public final ConstraintLayout contractItem;
    @NonNull
    public final TextView contractName;
    @NonNull
    public final ProgressBar loadingContract;
    @NonNull
    public final ImageView operationsIcon;
    @NonNull
    public final TextView operationsText;
    /**
     * Holds the last contract given to setContract; it is null until then, and getContract returns
     * it as it is.
     */
    @Bindable
    public ClientContractVO mContract;

    /**
     * The views are fixed here; in ItemContractBindingImpl, contractItem is slot 0, the root of
     * the layout.
     */
    public ItemContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contractInitials
        , ConstraintLayout contractItem
        , TextView contractName
        , ProgressBar loadingContract
        , ImageView operationsIcon
        , TextView operationsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractInitials = contractInitials;
        this.contractItem = contractItem;
        this.contractName = contractName;
        this.loadingContract = loadingContract;
        this.operationsIcon = operationsIcon;
        this.operationsText = operationsText;
    }

    public abstract void setContract(@Nullable ClientContractVO contract);

    @Nullable
    public ClientContractVO getContract() {
        return mContract;
    }

    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemContractBinding) ViewDataBinding.inflateInternal(inflater, com.braroto.R.layout.item_contract, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemContractBinding) ViewDataBinding.inflateInternal(inflater, com.braroto.R.layout.item_contract, root, attachToRoot, component);
    }
    /**
     * Expects the root view of an item_contract layout that is already inflated.
     */
    public static ItemContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemContractBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemContractBinding) ViewDataBinding.bind(component, view, com.braroto.R.layout.item_contract);
    }
}

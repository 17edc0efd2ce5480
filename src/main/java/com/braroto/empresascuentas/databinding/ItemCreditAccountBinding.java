/*
 * Declares the eleven views and the bindable AccountVO of the item_credit_account layout. The
 * views are text views for an account's title, subtitle, tag and balance amounts, a ProgressBar,
 * and the CardView itself. The constructor only stores the views handed in by a subclass, whose
 * setAccount fills them, and getAccount returns whatever was last stored in mAccount. Static
 * inflate and bind methods create the binding from a LayoutInflater or an existing View. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call into
 * ViewDataBinding.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.R;

public abstract class ItemCreditAccountBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView accountAmountAvailable;

    @NonNull
    public final TextView accountAmountBlocked;

    @NonNull
    public final AppCompatTextView accountAmountConsumed;

    /**
     * In the subclass's slot mapping this CardView is slot 0, the layout's root view.
     */
    @NonNull
    public final CardView accountCardView;

    /**
     * The subclass fills it from the total and limited balance cents through
     * AccountUtils.setProgress.
     */
    @NonNull
    public final ProgressBar accountProgressBar;

    @NonNull
    public final AppCompatTextView accountSubTitleText;

    @NonNull
    public final TextView accountTagText;

    @NonNull
    public final TextView accountTitleAvailable;

    /**
     * The subclass writes the blocked balance amount and currency into this view, while
     * accountAmountBlocked is only looked up by id.
     */
    @NonNull
    public final TextView accountTitleBlocked;

    @NonNull
    public final TextView accountTitleConsumed;

    @NonNull
    public final TextView accountTitleText;

    /**
     * Holds the last AccountVO passed to the subclass's setAccount; it is null before any call.
     */
    @Bindable
    public com.braroto.empresascuentas.presentation.model.AccountVO mAccount;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
     */
    public ItemCreditAccountBinding(Object _bindingComponent
                                        , View _root
                                        , int _localFieldCount
                                        , androidx.appcompat.widget.AppCompatTextView accountAmountAvailable
                                        , android.widget.TextView accountAmountBlocked
                                        , androidx.appcompat.widget.AppCompatTextView accountAmountConsumed
                                        , androidx.cardview.widget.CardView accountCardView
                                        , android.widget.ProgressBar accountProgressBar
                                        , androidx.appcompat.widget.AppCompatTextView accountSubTitleText
                                        , android.widget.TextView accountTagText
                                        , android.widget.TextView accountTitleAvailable
                                        , android.widget.TextView accountTitleBlocked
                                        , android.widget.TextView accountTitleConsumed
                                        , android.widget.TextView accountTitleText
                                        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountAmountAvailable = accountAmountAvailable;
        this.accountAmountBlocked = accountAmountBlocked;
        this.accountAmountConsumed = accountAmountConsumed;
        this.accountCardView = accountCardView;
        this.accountProgressBar = accountProgressBar;
        this.accountSubTitleText = accountSubTitleText;
        this.accountTagText = accountTagText;
        this.accountTitleAvailable = accountTitleAvailable;
        this.accountTitleBlocked = accountTitleBlocked;
        this.accountTitleConsumed = accountTitleConsumed;
        this.accountTitleText = accountTitleText;
    }

    public abstract void setAccount(@Nullable com.braroto.empresascuentas.presentation.model.AccountVO Account);

    @Nullable
    public com.braroto.empresascuentas.presentation.model.AccountVO getAccount() {
        return mAccount;
    }

    @NonNull
    public static ItemCreditAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        // group lends layout parameters to the inflated root; with attachToRoot true the root is
        // also added to group.
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCreditAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreditAccountBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_credit_account, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_credit_account, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemCreditAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_credit_account, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemCreditAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_credit_account);
    }
}

/*
 * Declares the views and bindable variable of the item_personalize_account layout. The views are a
 * CheckBox (cbAccountVisible), an EditText (etAccountAlias), three TextViews, an ImageView, two
 * Guidelines, and the CardView that holds them. Its variable is an AccountAliasModel rather than
 * the AccountVO used by the other account rows. setAccount is abstract, so a subclass decides how
 * the model reaches the views. The constructor only stores the views it is given, and the static
 * inflate and bind methods create the binding from a LayoutInflater or an existing View through
 * ViewDataBinding.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.R;

public abstract class ItemPersonalizeAccountBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CheckBox cbAccountVisible;

    @NonNull
    public final CardView cvAccount;

    @NonNull
    public final EditText etAccountAlias;

    /**
     * Guidelines only position other views in a ConstraintLayout; they are exposed like any other
     * view with an id.
     */
    @NonNull
    public final Guideline gLeft;

    @NonNull
    public final Guideline gRight;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final TextView tvAccountInfo;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvAlias;

    /**
     * Holds the last model passed to the subclass's setAccount; getAccount returns it, and it is
     * null before any call.
     */
    @Bindable
    public com.braroto.empresascuentas.config.models.AccountAliasModel mAccount;

    public ItemPersonalizeAccountBinding(Object _bindingComponent
                                            , View _root
                                            , int _localFieldCount
                                            , android.widget.CheckBox cbAccountVisible
                                            , androidx.cardview.widget.CardView cvAccount
                                            , android.widget.EditText etAccountAlias
                                            , androidx.constraintlayout.widget.Guideline gLeft
                                            , androidx.constraintlayout.widget.Guideline gRight
                                            , android.widget.ImageView imageView9
                                            , android.widget.TextView tvAccountInfo
                                            , android.widget.TextView tvAccountNumber
                                            , android.widget.TextView tvAlias
                                            ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAccountVisible = cbAccountVisible;
        this.cvAccount = cvAccount;
        this.etAccountAlias = etAccountAlias;
        this.gLeft = gLeft;
        this.gRight = gRight;
        this.imageView9 = imageView9;
        this.tvAccountInfo = tvAccountInfo;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAlias = tvAlias;
    }

    public abstract void setAccount(@Nullable com.braroto.empresascuentas.config.models.AccountAliasModel Account);

    @Nullable
    public com.braroto.empresascuentas.config.models.AccountAliasModel getAccount() {
        return mAccount;
    }

    @NonNull
    public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. group supplies layout parameters to the root
        // and, when attachToRoot is true, also receives it.
        return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalizeAccountBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_personalize_account in this binding, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_personalize_account, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads pass R.layout.item_personalize_account to
        // inflateInternal, with the given or default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_personalize_account, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPersonalizeAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_personalize_account);
    }
}

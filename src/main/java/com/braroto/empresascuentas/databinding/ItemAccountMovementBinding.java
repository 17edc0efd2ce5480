/*
 * Declares the typed holder for the account-movement item layout. It keeps a final reference to
 * each view and the three bindable variables, and declares abstract setters for an implementation
 * to provide. The static inflate overloads resolve to inflateInternal with
 * R.layout.item_account_movement, and the bind overloads attach to a view that is already
 * inflated. Callers obtain an instance through these factories and then assign the movement and
 * listeners through the setters.
 */
package com.braroto.empresascuentas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.R;
import com.braroto.empresascuentas.presentation.adapter.AccountsMovementAdapter;
import com.braroto.empresascuentas.presentation.adapter.MovementExpandHandler;
import com.braroto.empresascuentas.presentation.model.AccountMovementVO;

public abstract class ItemAccountMovementBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPdf;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final LinearLayout dateHeaderContainer;
    @NonNull
    public final ImageView ivAttachedDoc;
    @NonNull
    public final ImageView ivMovementType;
    @NonNull
    public final LinearLayout lineaInferiorMovimientos;
    @NonNull
    public final LinearLayout llButtonContainer;
    @NonNull
    public final LinearLayout llDateHeader;
    @NonNull
    public final LinearLayout llExpandedInfoContainer;
    @NonNull
    public final LinearLayout llItemContent;
    @NonNull
    public final LinearLayout topHeader;
    @NonNull
    public final TextView tvAccDateTitle;
    @NonNull
    public final TextView tvAccDateValue;
    @NonNull
    public final TextView tvBalanceTitle;
    @NonNull
    public final TextView tvBalanceValue;
    @NonNull
    public final TextView tvConcept;
    @NonNull
    public final TextView tvGroupDate;
    @NonNull
    public final TextView tvMovementAmount;
    @NonNull
    public final TextView tvMovementTime;
    @NonNull
    public final TextView tvTypeTitle;
    @NonNull
    public final TextView tvTypeValue;
    @NonNull
    public final TextView tvValueDateTitle;
    @NonNull
    public final TextView tvValueDateValue;
    @NonNull
    public final View vContinueLine;
    /**
     * Handler read when the item is tapped; it is null until setExpandListener is called.
     */
    @Bindable
    public MovementExpandHandler mExpandListener;
    /**
     * Movement whose fields fill the item's text views.
     */
    @Bindable
    public com.braroto.empresascuentas.presentation.model.AccountMovementVO mMovement;
    /**
     * Holds whatever setPdfListener stores; getPdfListener returns it unchanged.
     */
    @Bindable
    public AccountsMovementAdapter mPdfListener;

    /**
     * The super call registers the root and the number of observed local fields. The view
     * parameters are stored in the order the subclass passes its casts, so that order must match
     * the field list.
     */
    public ItemAccountMovementBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPdf, Button btnShare, LinearLayout dateHeaderContainer, ImageView ivAttachedDoc, ImageView ivMovementType, LinearLayout lineaInferiorMovimientos, LinearLayout llButtonContainer, LinearLayout llDateHeader, LinearLayout llExpandedInfoContainer, LinearLayout llItemContent, LinearLayout topHeader, TextView tvAccDateTitle, TextView tvAccDateValue, TextView tvBalanceTitle, TextView tvBalanceValue, TextView tvConcept, TextView tvGroupDate, TextView tvMovementAmount, TextView tvMovementTime, TextView tvTypeTitle, TextView tvTypeValue, TextView tvValueDateTitle, TextView tvValueDateValue, View vContinueLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPdf = btnPdf;
        this.btnShare = btnShare;
        this.dateHeaderContainer = dateHeaderContainer;
        this.ivAttachedDoc = ivAttachedDoc;
        this.ivMovementType = ivMovementType;
        this.lineaInferiorMovimientos = lineaInferiorMovimientos;
        this.llButtonContainer = llButtonContainer;
        this.llDateHeader = llDateHeader;
        this.llExpandedInfoContainer = llExpandedInfoContainer;
        this.llItemContent = llItemContent;
        this.topHeader = topHeader;
        this.tvAccDateTitle = tvAccDateTitle;
        this.tvAccDateValue = tvAccDateValue;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBalanceValue = tvBalanceValue;
        this.tvConcept = tvConcept;
        this.tvGroupDate = tvGroupDate;
        this.tvMovementAmount = tvMovementAmount;
        this.tvMovementTime = tvMovementTime;
        this.tvTypeTitle = tvTypeTitle;
        this.tvTypeValue = tvTypeValue;
        this.tvValueDateTitle = tvValueDateTitle;
        this.tvValueDateValue = tvValueDateValue;
        this.vContinueLine = vContinueLine;
    }

    /**
     * Implementations store the handler and decide whether a rebind follows.
     */
    public abstract void setExpandListener(@Nullable MovementExpandHandler expandListener);

    @Nullable
    public MovementExpandHandler getExpandListener() {
        return mExpandListener;
    }

    /**
     * Stores the movement to show; null is accepted by the annotation.
     */
    public abstract void setMMovement(@Nullable AccountMovementVO mMovement);

    @Nullable
    public AccountMovementVO getMMovement() {
        return mMovement;
    }

    public abstract void setPdfListener(@Nullable AccountsMovementAdapter pdfListener);

    @Nullable
    public AccountsMovementAdapter getPdfListener() {
        return mPdfListener;
    }

    /**
     * Delegates with DataBindingUtil's default component; with attachToRoot true the inflated view
     * is added to root.
     */
    @NonNull
    public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type.
        return androidx.databinding.ViewDataBinding.<ItemAccountMovementBinding>inflateInternal(inflater, R.layout.item_account_movement, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the caller must add the view to a container.
        return androidx.databinding.ViewDataBinding.<ItemAccountMovementBinding>inflateInternal(inflater, R.layout.item_account_movement, null, false, component);
    }

    /**
     * Binds an existing view using the default component.
     */
    public static ItemAccountMovementBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAccountMovementBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view under this layout id and casts it; a view from another
        // layout fails the cast.
        return (ItemAccountMovementBinding)bind(component, view, R.layout.item_account_movement);
    }
}

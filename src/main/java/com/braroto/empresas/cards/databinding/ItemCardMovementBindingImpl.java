/*
 * Binds one card-movement row: it copies fields of a CardMovementVO into text, date, currency and
 * state views, and sends row and button clicks to two handlers. Setters and invalidateAll record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits
 * under the object lock, clears them and updates only the affected views. Click listeners are
 * attached once, on the full rebind the constructor queues. They read the current handler and
 * movement at click time, so replacing a handler needs no rebind.
 */
package com.braroto.empresas.cards.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braroto.empresas.cards.BR;
import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.generated.callback.OnClickListener;
import com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters;
import com.braroto.empresas.cards.presentation.adapter.CardMovementButtonHandler;
import com.braroto.empresas.cards.presentation.adapter.MovementExpandHandler;
import com.braroto.empresas.cards.presentation.model.BalanceVO;
import com.braroto.empresas.cards.presentation.model.CardMovementVO;
import com.elroro.coreutils.CurrencyUtils;

public class ItemCardMovementBindingImpl extends ItemCardMovementBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each named view id to its slot in the bindings array handed to the constructor (slots
     * 13 to 32). Slots 0 to 12 hold bound views that have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llDateHeader, 13);
        sViewsWithIds.put(R.id.topHeader, 14);
        sViewsWithIds.put(R.id.dateHeaderContainerUp, 15);
        sViewsWithIds.put(R.id.vContinueLine, 16);
        sViewsWithIds.put(R.id.ivMovementType, 17);
        sViewsWithIds.put(R.id.ivStateContracted, 18);
        sViewsWithIds.put(R.id.llExpandedInfoContainer, 19);
        sViewsWithIds.put(R.id.tvCardDateTitle, 20);
        sViewsWithIds.put(R.id.tvPopulationTitle, 21);
        sViewsWithIds.put(R.id.tvPopulationValue, 22);
        sViewsWithIds.put(R.id.tvComerceTitle, 23);
        sViewsWithIds.put(R.id.tvStatusTitle, 24);
        sViewsWithIds.put(R.id.llExpandedInfoContainerMultipocket, 25);
        sViewsWithIds.put(R.id.tvMethodOfPayment, 26);
        sViewsWithIds.put(R.id.tvTimeLimitTitle, 27);
        sViewsWithIds.put(R.id.tvTimeLimitValue, 28);
        sViewsWithIds.put(R.id.tvPendingAmountTitle, 29);
        sViewsWithIds.put(R.id.llButtonContainer, 30);
        sViewsWithIds.put(R.id.btnManage, 31);
        sViewsWithIds.put(R.id.linea_inferior_movimientos, 32);
    }

    /**
     * The row's root layout (slot 0) and the text view in slot 12, which receives the
     * payment-method click.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView12;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with just the
     * full-rebind bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemCardMovementBindingImpl(@Nullable DataBindingComponent tvComerceTitle, @NonNull View root) {
        // Allocates 33 slots, one more than the highest index used (32), and fills them with the
        // layout's views before the main constructor runs.
        this(tvComerceTitle, root, ViewDataBinding.mapBindings(tvComerceTitle, root, 33, sIncludes, sViewsWithIds));
    }

    public ItemCardMovementBindingImpl(DataBindingComponent tvComerceTitle, View root, Object[] bindings) {
        // Passes zero local fields, so no observable objects are watched and onFieldChange never
        // needs to react.
        super(tvComerceTitle, root, 0
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (View) bindings[16]
            );
        // Clears the tags that marked bound views in the layout. The root tag is then set so that
        // later bind calls on the root view find this binding.
        this.ivStateExpanded.setTag(null);
        this.llItemContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvCardDateValue.setTag(null);
        this.tvComerceValue.setTag(null);
        this.tvConcept.setTag(null);
        this.tvGroupDate.setTag(null);
        this.tvMethodOfPaymentValue.setTag(null);
        this.tvMovementAmount.setTag(null);
        this.tvMovementType.setTag(null);
        this.tvPendingAmountValue.setTag(null);
        this.tvStatusValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x8 alone triggers every view update and the listener
            // setup, so any other pending bits add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setExpandListener(@Nullable MovementExpandHandler expandListener) {
        this.mExpandListener = expandListener;
        synchronized(this) {
            // Bit 0x1 marks the expand listener, 0x2 the button handler and 0x4 the movement. Only
            // 0x4 and 0x8 cause views to be rewritten in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expandListener);
        super.requestRebind();
    }
    @Override
    public void setButtonHandler(@Nullable CardMovementButtonHandler buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    @Override
    public void setMMovement(@Nullable CardMovementVO mMovement) {
        this.mMovement = mMovement;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mMovement);
        super.requestRebind();
    }

    /**
     * Generic entry that maps a variable id to its typed setter. It returns false for any other
     * id, and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.expandListener == variableId) {
            setExpandListener((MovementExpandHandler) variable);
        }
        else if (BR.buttonHandler == variableId) {
            setButtonHandler((CardMovementButtonHandler) variable);
        }
        else if (BR.mMovement == variableId) {
            setMMovement((CardMovementVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the dirty bits under the lock, so any setter call made during binding
        // sets fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovementExpandHandler expandListener = mExpandListener;
        CardMovementButtonHandler buttonHandler = mButtonHandler;
        CardMovementVO movement = this.mMovement;
        int movementTypeVisibility = 0;
        String currencyCode = null;
        String concept = null;
        String situation = null;
        Long processDate = null;
        String state = null;
        String operationType = null;
        Long centsAmount = null;
        String centsAmountText = null;
        // 0x4 is the movement, 0x8 a full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            BalanceVO movementAmount = null;
            // A null movement, or a movement with no amount, leaves every value null, so the views
            // below are bound with nulls.
            if (movement != null) {
                concept = movement.getConcept();
                situation = movement.getSituation();
                movementAmount = movement.getMovementAmount();
                processDate = movement.getProcessDate();
                state = movement.getState();
                operationType = movement.getOperationType();
            }
            if (movementAmount != null) {
                currencyCode = movementAmount.getCurrencyCode();
                centsAmount = movementAmount.getCentsAmount();
            }
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the
            // movement-type label. INVISIBLE keeps the label's space in the layout; any other
            // value leaves the visibility at 0, which is View.VISIBLE.
            boolean operationTypeEmpty = TextUtils.isEmpty(operationType);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= operationTypeEmpty ? 0x20L : 0x10L;
            }
            if (operationTypeEmpty) {
                movementTypeVisibility = View.INVISIBLE;
            }
            // For example, centsAmount 1234 becomes the string "1234"; a null amount leaves the
            // text null.
            if (centsAmount != null) {
                centsAmountText = centsAmount.toString();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // processDate feeds two adapters: one fills the detail date and one fills the group
            // header date.
            CardBindingAdapters.setEstadoMovimientoTarjeta(this.ivStateExpanded, state);
            CardBindingAdapters.getMovementDate(this.tvCardDateValue, processDate);
            TextViewBindingAdapter.setText(this.tvComerceValue, concept);
            TextViewBindingAdapter.setText(this.tvConcept, concept);
            CardBindingAdapters.getMovementGroupDate(this.tvGroupDate, processDate);
            TextViewBindingAdapter.setText(this.tvMethodOfPaymentValue, situation);
            CurrencyUtils.setCurrency(this.tvMovementAmount, centsAmount, currencyCode);
            TextViewBindingAdapter.setText(this.tvMovementType, operationType);
            this.tvMovementType.setVisibility(movementTypeVisibility);
            // The pending-amount view first gets the raw cents text and then goes through the
            // currency adapter. Because the adapter runs second, its output takes precedence if it
            // sets the text.
            TextViewBindingAdapter.setText(this.tvPendingAmountValue, centsAmountText);
            CurrencyUtils.setCurrency(this.tvPendingAmountValue, centsAmount, currencyCode);
            TextViewBindingAdapter.setText(this.tvStatusValue, situation);
        }
        // Listeners are attached only on a full rebind, so setting a new handler changes which
        // handler is called without touching the views.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llItemContent.setOnClickListener(mCallback4);
            this.mboundView12.setOnClickListener(mCallback5);
        }
    }

    /**
     * sourceId 1 comes from the row content and toggles expansion, and 2 comes from the view in
     * slot 12 and asks to change the payment method. Both read the fields at click time, and the
     * movement passed on may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MovementExpandHandler expandListener = mExpandListener;
                CardMovementVO movement = this.mMovement;
                // With no handler set, the click is dropped without effect.
                if (expandListener != null) {
                    expandListener.toggleExpand(movement);
                }
                break;
            }
            case 2: {
                CardMovementVO movement = this.mMovement;
                CardMovementButtonHandler buttonHandler = mButtonHandler;
                if (buttonHandler != null) {
                    buttonHandler.changePaymentMethod(movement);
                }
                break;
            }
        }
    }
}

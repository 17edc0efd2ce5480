/*
 * Declares the typed binding for the item_card_movement layout: one final field per view that the
 * layout binds or names, and three bindable variables (an expand handler, a button handler and the
 * movement shown in the row). The concrete subclass supplies the abstract setters, which store a
 * variable and queue a rebind. The static inflate and bind methods are the entry points. They
 * either inflate the layout or attach to an existing view, and return the result cast to this
 * type.
 */
package com.braroto.empresas.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.adapter.CardMovementButtonHandler;
import com.braroto.empresas.cards.presentation.adapter.MovementExpandHandler;
import com.braroto.empresas.cards.presentation.model.CardMovementVO;

public abstract class ItemCardMovementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnManage;

  @NonNull
  public final LinearLayout dateHeaderContainerUp;

  @NonNull
  public final ImageView ivMovementType;

  @NonNull
  public final ImageView ivStateContracted;

  @NonNull
  public final ImageView ivStateExpanded;

  @NonNull
  public final LinearLayout lineaInferiorMovimientos;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llDateHeader;

  @NonNull
  public final LinearLayout llExpandedInfoContainer;

  @NonNull
  public final LinearLayout llExpandedInfoContainerMultipocket;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView tvCardDateTitle;

  @NonNull
  public final TextView tvCardDateValue;

  @NonNull
  public final TextView tvComerceTitle;

  @NonNull
  public final TextView tvComerceValue;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvMethodOfPayment;

  @NonNull
  public final TextView tvMethodOfPaymentValue;

  @NonNull
  public final TextView tvMovementAmount;

  @NonNull
  public final TextView tvMovementType;

  @NonNull
  public final TextView tvPendingAmountTitle;

  @NonNull
  public final TextView tvPendingAmountValue;

  @NonNull
  public final TextView tvPopulationTitle;

  @NonNull
  public final TextView tvPopulationValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTimeLimitTitle;

  @NonNull
  public final TextView tvTimeLimitValue;

  @NonNull
  public final View vContinueLine;

  /**
   * Bindable variables read by the subclass when it binds and when a click comes in. Assign them
   * only through the matching setters, because setting a field directly does not mark the binding
   * dirty, so the views would not refresh.
   */
  @Bindable
  public MovementExpandHandler mExpandListener;

  @Bindable
  public CardMovementButtonHandler mButtonHandler;

  @Bindable
  public CardMovementVO mMovement;

  /**
   * The view arguments arrive in the same order as the fields and are only stored, never checked.
   * Callers must pass each view at the position matching its field, or later casts and view
   * updates will touch the wrong widget.
   */
  public ItemCardMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnManage, LinearLayout dateHeaderContainerUp, ImageView ivMovementType,
      ImageView ivStateContracted, ImageView ivStateExpanded, LinearLayout lineaInferiorMovimientos,
      LinearLayout llButtonContainer, LinearLayout llDateHeader,
      LinearLayout llExpandedInfoContainer, LinearLayout llExpandedInfoContainerMultipocket,
      LinearLayout llItemContent, LinearLayout topHeader, TextView tvCardDateTitle,
      TextView tvCardDateValue, TextView tvComerceTitle, TextView tvComerceValue,
      TextView tvConcept, TextView tvGroupDate, TextView tvMethodOfPayment,
      TextView tvMethodOfPaymentValue, TextView tvMovementAmount, TextView tvMovementType,
      TextView tvPendingAmountTitle, TextView tvPendingAmountValue, TextView tvPopulationTitle,
      TextView tvPopulationValue, TextView tvStatusTitle, TextView tvStatusValue,
      TextView tvTimeLimitTitle, TextView tvTimeLimitValue, View vContinueLine) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManage = btnManage;
    this.dateHeaderContainerUp = dateHeaderContainerUp;
    this.ivMovementType = ivMovementType;
    this.ivStateContracted = ivStateContracted;
    this.ivStateExpanded = ivStateExpanded;
    this.lineaInferiorMovimientos = lineaInferiorMovimientos;
    this.llButtonContainer = llButtonContainer;
    this.llDateHeader = llDateHeader;
    this.llExpandedInfoContainer = llExpandedInfoContainer;
    this.llExpandedInfoContainerMultipocket = llExpandedInfoContainerMultipocket;
    this.llItemContent = llItemContent;
    this.topHeader = topHeader;
    this.tvCardDateTitle = tvCardDateTitle;
    this.tvCardDateValue = tvCardDateValue;
    this.tvComerceTitle = tvComerceTitle;
    this.tvComerceValue = tvComerceValue;
    this.tvConcept = tvConcept;
    this.tvGroupDate = tvGroupDate;
    this.tvMethodOfPayment = tvMethodOfPayment;
    this.tvMethodOfPaymentValue = tvMethodOfPaymentValue;
    this.tvMovementAmount = tvMovementAmount;
    this.tvMovementType = tvMovementType;
    this.tvPendingAmountTitle = tvPendingAmountTitle;
    this.tvPendingAmountValue = tvPendingAmountValue;
    this.tvPopulationTitle = tvPopulationTitle;
    this.tvPopulationValue = tvPopulationValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvTimeLimitTitle = tvTimeLimitTitle;
    this.tvTimeLimitValue = tvTimeLimitValue;
    this.vContinueLine = vContinueLine;
  }

  /**
   * The implementation stores the handler, flags it dirty, notifies property observers and asks
   * for a rebind. The handler is read again on each click, so null is allowed and clicks are then
   * ignored.
   */
  public abstract void setExpandListener(@Nullable MovementExpandHandler expandListener);

  @Nullable
  public MovementExpandHandler getExpandListener() {
    return mExpandListener;
  }

  public abstract void setButtonHandler(@Nullable CardMovementButtonHandler buttonHandler);

  @Nullable
  public CardMovementButtonHandler getButtonHandler() {
    return mButtonHandler;
  }

  /**
   * The odd name setMMovement follows the bindable variable name mMovement and must match the name
   * the setVariable dispatch uses.
   */
  public abstract void setMMovement(@Nullable CardMovementVO mMovement);

  @Nullable
  public CardMovementVO getMMovement() {
    return mMovement;
  }

  /**
   * Uses the application-wide default binding component. When attachToRoot is true the inflated
   * view is added to root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_card_movement and builds whatever binding class the
    // layout maps to. The cast succeeds only because that layout is mapped to a subclass of this
    // type.
    return (ItemCardMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_card_movement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container before it is shown.
   */
  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCardMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_card_movement, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_card_movement. The view must come from that
   * layout, or the cast in the overload below fails.
   */
  public static ItemCardMovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardMovementBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited bind helper, which looks up or creates the binding for this view and
    // layout.
    return (ItemCardMovementBinding)bind(component, view, R.layout.item_card_movement);
  }
}

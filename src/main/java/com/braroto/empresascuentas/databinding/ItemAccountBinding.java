/*
 * Holds typed references to the views of the account item layout, from the card and its rows to
 * three operation buttons, together with the AccountVO the item displays. The static inflate
 * overloads build the layout by id, the shorter ones adding the default binding component, and
 * bind wraps an already inflated view. A concrete subclass implements setAccount, which writes the
 * field that getAccount reads.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.R;
import com.braroto.empresascuentas.presentation.model.AccountVO;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFirstOperation;

  @NonNull
  public final Button btnSecondOperation;

  @NonNull
  public final Button btnThirdOperation;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView cvAccount;

  @NonNull
  public final ImageView ivAccountTypeIcon;

  @NonNull
  public final LinearLayout llAccountAlias;

  @NonNull
  public final LinearLayout llAccountBackground;

  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llAccountNumber;

  @NonNull
  public final AppCompatTextView tvAccountAlias;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceTitle;

  @NonNull
  public final AppCompatTextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  /**
   * Null until setAccount has been called on the concrete binding.
   */
  @Bindable
  public AccountVO mAccount;

  /**
   * Fifteen views follow the three base arguments, and each is stored unchanged in the field of
   * the same name, so argument order must match the parameter list.
   */
  public ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFirstOperation, Button btnSecondOperation, Button btnThirdOperation,
      LinearLayout buttonsContainer, CardView cvAccount, ImageView ivAccountTypeIcon,
      LinearLayout llAccountAlias, LinearLayout llAccountBackground, LinearLayout llAccountBalance,
      LinearLayout llAccountNumber, AppCompatTextView tvAccountAlias, TextView tvAccountBalance,
      TextView tvAccountBalanceTitle, AppCompatTextView tvAccountNumber, TextView tvAccountType) {
    // Passes the component, root view and observed-field count to the base binding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirstOperation = btnFirstOperation;
    this.btnSecondOperation = btnSecondOperation;
    this.btnThirdOperation = btnThirdOperation;
    this.buttonsContainer = buttonsContainer;
    this.cvAccount = cvAccount;
    this.ivAccountTypeIcon = ivAccountTypeIcon;
    this.llAccountAlias = llAccountAlias;
    this.llAccountBackground = llAccountBackground;
    this.llAccountBalance = llAccountBalance;
    this.llAccountNumber = llAccountNumber;
    this.tvAccountAlias = tvAccountAlias;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceTitle = tvAccountBalanceTitle;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
  }

  /**
   * Implemented by the concrete binding, which decides how the new account reaches the views.
   */
  public abstract void setAccount(@Nullable AccountVO account);

  @Nullable
  public AccountVO getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent with the default component; pass false for attachToRoot when
    // a parent such as a RecyclerView adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must supply layout parameters when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_account; the root, when given, supplies layout parameters, and the
    // view is added to it only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an item_account view to this type.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}

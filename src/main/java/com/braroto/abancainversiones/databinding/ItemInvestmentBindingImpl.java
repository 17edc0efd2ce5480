/*
 * Binds one InvestmentVO to the item_investment views. Bit 0x1 of mDirtyFlags marks a new
 * investment and bit 0x2 marks a full refresh, and executeBindings acts when either is set (mask
 * 0x3). setInvestment and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the flags under the lock, then reads alias, icon, code and total balance, and writes them
 * into the four display views.
 */
package com.braroto.abancainversiones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.abancainversiones.BR;
import com.braroto.inversiones.presentation.model.InvestmentVO;

public class ItemInvestmentBindingImpl extends ItemInvestmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starting at -1 sets every bit, so the first executeBindings always binds, even before
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ItemInvestmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the 5 views into an array. Index 0 is the root LinearLayout, which the
    // next constructor relies on when casting.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemInvestmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the mapBindings order: 0 container, 1 icon, 2 name, 3 number, 4 balance.
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[0]
        );
    this.imageViewInversionType.setTag(null);
    this.inversionName.setTag(null);
    this.inversionNumero.setTag(null);
    this.inversionSaldo.setTag(null);
    this.investmentContainer.setTag(null);
    // setRootTag records this binding on the root, replacing the layout tag that the mapper
    // checked.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 replaces any pending 0x1 bit. The 0x2 bit alone still passes
        // executeBindings' 0x3 mask, so nothing is lost.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false without changing anything. A value for id 8 that is not an
    // InvestmentVO throws ClassCastException.
    if (BR.investment == variableId) {
      setInvestment((InvestmentVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInvestment(@Nullable InvestmentVO Investment) {
    this.mInvestment = Investment;
    synchronized(this) {
      // OR keeps a pending 0x2 refresh. For example, 2 | 1 gives 3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.investment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a setInvestment during binding sets
    // fresh bits for the next pass instead of being cleared.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // If investment is null, the icon stays 0 and the strings and balance stay null. The views
    // then receive those empty values.
    int imageViewInversionTypeAndroidIntResourceImageViewInversionTypeImageViewDrawableResource = 0;
    Long balanceGetCentsAmount = null;
    java.lang.String investmentAlias = null;
    com.braroto.inversiones.presentation.model.InvestmentVO investment = mInvestment;
    java.lang.String investmentCode = null;
    com.braroto.inversiones.presentation.model.BalanceVO investmentTotalBalance = null;
    java.lang.String balanceGetCurrencyCode = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // read investment != null
        boolean investmentJavaLangObjectNull = false;

        investmentJavaLangObjectNull = (investment) != (null);
        if (investmentJavaLangObjectNull) {
          investmentAlias = investment.getAlias();
          imageViewInversionTypeAndroidIntResourceImageViewInversionTypeImageViewDrawableResource = investment.getIconResource();
          investmentCode = investment.getCode();
          investmentTotalBalance = investment.getTotalBalance();
        }

        // Amount and currency stay null when the investment has no total balance. Both are then
        // passed to setSizedCurrency as null.
        if (investmentTotalBalance != null) {
          // read balance.getCentsAmount()
          balanceGetCentsAmount = investmentTotalBalance.getCentsAmount();
          // read balance.getCurrencyCode()
          balanceGetCurrencyCode = investmentTotalBalance.getCurrencyCode();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.elroro.core.common.DataBindingAdapter.setImageViewResource(this.imageViewInversionType, imageViewInversionTypeAndroidIntResourceImageViewInversionTypeImageViewDrawableResource);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inversionName, investmentAlias);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inversionNumero, investmentCode);
      com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.inversionSaldo, balanceGetCentsAmount, balanceGetCurrencyCode);
    }
  }
}

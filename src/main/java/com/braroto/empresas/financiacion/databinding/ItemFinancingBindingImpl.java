/*
 * Fills the seven item_financing views from the bound FinancingVO. setFinancing and invalidateAll
 * each set a dirty bit and request a rebind. executeBindings later takes and clears the bits under
 * the lock. When either bit is set, it walks from financing to the alias, the number and the two
 * label/balance pairs, and treats each null link as empty. No observable fields are registered, so
 * changes made inside a FinancingVO appear only after setFinancing or invalidateAll runs again.
 */
package com.braroto.empresas.financiacion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.financiacion.BR;
import com.braroto.empresas.financiacion.presentation.model.BalanceVO;
import com.braroto.empresas.financiacion.presentation.model.FinancingVO;

import kotlin.Pair;

public class ItemFinancingBindingImpl extends ItemFinancingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because mapBindings finds all seven views by their binding tags, in slots 0 to 6.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits: 0x1 financing changed, 0x2 everything invalidated.
   */
  public long mDirtyFlags = -1L;

  public ItemFinancingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, one slot for each view the next constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemFinancingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]
        );
    // Clears the tags that mapBindings used to find each view once the view is stored in its
    // field.
    this.financingContainer.setTag(null);
    this.tvFinancingAlias.setTag(null);
    this.tvFinancingNumber.setTag(null);
    this.tvBalanceLeftTitle.setTag(null);
    this.tvBalanceLeftValue.setTag(null);
    this.tvBalanceRightTitle.setTag(null);
    this.tvBalanceRightValue.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first executeBindings fills every view even if financing is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x2 on its own already makes executeBindings refresh
        // every view.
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
    // Any id other than BR.financing (24) returns false and changes nothing, so a caller can tell
    // the variable is not declared here.
    if (BR.financing == variableId) {
      setFinancing((FinancingVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFinancing(@Nullable FinancingVO Financing) {
    this.mFinancing = Financing;
    synchronized(this) {
      // The bit is set even when the same object is passed again, so every call rewrites all six
      // texts on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.financing);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a setFinancing that arrives during this pass
      // sets a fresh bit, and the next pass picks it up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FinancingVO financing = mFinancing;
    String financingAlias = null;
    String financingNumber = null;
    Pair<String, BalanceVO> left = null;
    Pair<String, BalanceVO> right = null;
    String leftType = null;
    String rightType = null;
    BalanceVO leftBalance = null;
    BalanceVO rightBalance = null;
    Long leftCents = null;
    String leftCurrency = null;
    Long rightCents = null;
    String rightCurrency = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (financing != null) {
          // Uses the description only when the alias is null. An empty alias is kept. Example:
          // alias null and description "Credit line" gives "Credit line".
          financingAlias = financing.getAlias() != null ? financing.getAlias() : financing.getDescription();
          financingNumber = financing.getNumber();
          // Each info pair holds a type label first and a BalanceVO second. A null pair leaves
          // both its type and its balance null.
          left = financing.getInfoBalanceLeft();
          right = financing.getInfoBalanceRight();
        }
        if (left != null) {
          leftType = left.getFirst();
          leftBalance = left.getSecond();
        }
        if (right != null) {
          rightType = right.getFirst();
          rightBalance = right.getSecond();
        }
        if (leftBalance != null) {
          leftCents = leftBalance.getCentsAmount();
          leftCurrency = leftBalance.getCurrencyCode();
        }
        if (rightBalance != null) {
          rightCents = rightBalance.getCentsAmount();
          rightCurrency = rightBalance.getCurrencyCode();
        }
    }
    // Uses the same 0x3 mask as the check above, so the setters run exactly when the values were
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinancingAlias, financingAlias);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinancingNumber, financingNumber);
      // A null type becomes an empty string before it reaches the adapter. Amounts and currency
      // codes go to setCurrency as they are, null included.
      com.braroto.empresas.financiacion.presentation.adapter.FinancingBindingAdapter.setbalanceLeft(this.tvBalanceLeftTitle, leftType == null ? "" : leftType);
      com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvBalanceLeftValue, leftCents, leftCurrency);
      com.braroto.empresas.financiacion.presentation.adapter.FinancingBindingAdapter.setbalanceRight(this.tvBalanceRightTitle, rightType == null ? "" : rightType);
      com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvBalanceRightValue, rightCents, rightCurrency);
    }
  }
}

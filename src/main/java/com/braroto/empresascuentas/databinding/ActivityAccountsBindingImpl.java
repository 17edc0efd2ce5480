/*
 * Concrete binding for activity_accounts that copies the selected account from an
 * AccountDetailViewModel into the header views. Setting the view model, or a change in its
 * selectedAccount LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and walks viewModel, selectedAccount, its value and the two
 * balances, with a null check at each step. It then writes the IBAN, the type label and both
 * balances. The LiveData is registered as local field 0 during executeBindings, which is how
 * onFieldChange learns of later changes.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.empresascuentas.BR;
import com.braroto.empresascuentas.R;

public class ActivityAccountsBindingImpl extends ActivityAccountsBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to 5,
   * absent here, hold the views this binding writes to.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.appbar, 7);
    sViewsWithIds.put(R.id.ivAccountType, 8);
    sViewsWithIds.put(R.id.llBalances, 9);
    sViewsWithIds.put(R.id.tlAccountsTabLayout, 10);
    sViewsWithIds.put(R.id.vpAccounts, 11);
    sViewsWithIds.put(R.id.fabFilterMovements, 12);
  }
  // dirty flags: 0x1 selectedAccount, 0x2 viewModel, 0x4 full rebind
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * 13 is the number of slots, one more than the highest index, 12, used in sViewsWithIds.
   */
  public ActivityAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: only the selectedAccount LiveData is observed, in slot 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
    // Clearing the tags used for lookup leaves the root as the only tagged view, and setRootTag
    // then marks it with this binding.
    this.collapsingToolbar.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewCuentaIban.setTag(null);
    this.tvAccountType.setTag(null);
    this.tvAvailableBalance.setTag(null);
    this.tvBalance.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to run every binding, even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so earlier bits are replaced; bit 0x4 alone already passes the 0x7
        // mask in executeBindings.
        mDirtyFlags = 0x4L;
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
    // Only BR.viewModel (3) is accepted; any other id, including BR.viewmodel (11), returns false
    // and leaves the binding unchanged.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel ViewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the selectedAccount LiveData registered in executeBindings; other ids
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedAccount((androidx.lifecycle.MutableLiveData<com.braroto.empresascuentas.presentation.model.AccountVO>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedAccount(androidx.lifecycle.MutableLiveData<com.braroto.empresascuentas.presentation.model.AccountVO> ViewModelSelectedAccount, int fieldId) {
    // Only a report with BR._all sets bit 0x1; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock means a change made while the views are being
    // written sets fresh bits and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelAccountType = 0;
    com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel viewModel = mViewModel;
    java.lang.String viewModelAccountTypeGetResourcesGetStringViewMode = null;
    java.lang.String viewModelAccountIban = null;
    androidx.lifecycle.MutableLiveData<com.braroto.empresascuentas.presentation.model.AccountVO> viewModelSelectedAccount = null;
    com.braroto.empresascuentas.presentation.model.BalanceVO viewModelSelectedAccountValueAvailableBalance = null;
    java.lang.Long viewModelSelectedAccountValueAvailableBalanceCentsAmount = null;
    java.lang.String viewModelSelectedAccountValueAvailableBalanceCurrency = null;
    com.braroto.empresascuentas.presentation.model.AccountVO viewModelSelectedAccountValue = null;
    java.lang.String viewModelSelectedAccountValueAvailableBalanceCurrencyCode = null;
    com.braroto.empresascuentas.presentation.model.BalanceVO viewModelSelectedAccountValueTotalBalance = null;
    java.lang.Long viewModelSelectedAccountValueTotalBalanceCentsAmount = null;
    java.lang.String viewModelSelectedAccountValueTotalBalanceCurrencyCode = null;

    // 0x7 covers all three bits, so any change, whatever its source, recomputes every value below.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.selectedAccount
          viewModelSelectedAccount = viewModel.getSelectedAccount();
        }
        // Runs even when viewModelSelectedAccount is null, so a replaced or removed view model
        // stops feeding changes into local field 0.
        updateLiveDataRegistration(0, viewModelSelectedAccount);


        if (viewModelSelectedAccount != null) {
          // read viewModel.selectedAccount.getValue()
          viewModelSelectedAccountValue = viewModelSelectedAccount.getValue();
        }


        // When no account is selected, every read stays null or 0, and the setters below receive
        // those defaults.
        if (viewModelSelectedAccountValue != null) {
          // read viewModel.selectedAccount.getValue().getAvailableBalance()
          viewModelSelectedAccountValueAvailableBalance = viewModelSelectedAccountValue.getAvailableBalance();
          // read viewModel.selectedAccount.getValue().getTotalBalance()
          viewModelSelectedAccountValueTotalBalance = viewModelSelectedAccountValue.getTotalBalance();
          // read viewModel.selectedAccount.getValue().getType()
          viewModelAccountType = viewModelSelectedAccountValue.getType();
          // read viewModel.selectedAccount.getValue().getIban()
          viewModelAccountIban = viewModelSelectedAccountValue.getIban();
        }


        // Example: an available balance with cents amount 12345 passes 12345 and its getCurrency
        // value to tvAvailableBalance, while a null balance passes two nulls.
        if (viewModelSelectedAccountValueAvailableBalance != null) {
          // read viewModel.selectedAccount.getValue().getAvailableBalance().getCentsAmount()
          viewModelSelectedAccountValueAvailableBalanceCentsAmount = viewModelSelectedAccountValueAvailableBalance.getCentsAmount();
          // read viewModel.selectedAccount.getValue().getAvailableBalance().getCurrency()
          viewModelSelectedAccountValueAvailableBalanceCurrency = viewModelSelectedAccountValueAvailableBalance.getCurrency();
          // read viewModel.selectedAccount.getValue().getAvailableBalance().getCurrencyCode()
          viewModelSelectedAccountValueAvailableBalanceCurrencyCode = viewModelSelectedAccountValueAvailableBalance.getCurrencyCode();
        }
        if (viewModelSelectedAccountValueTotalBalance != null) {
          // read viewModel.selectedAccount.getValue().getTotalBalance().getCentsAmount()
          viewModelSelectedAccountValueTotalBalanceCentsAmount = viewModelSelectedAccountValueTotalBalance.getCentsAmount();
          // read viewModel.selectedAccount.getValue().getTotalBalance().getCurrencyCode()
          viewModelSelectedAccountValueTotalBalanceCurrencyCode = viewModelSelectedAccountValueTotalBalance.getCurrencyCode();
        }

        // read the string resource named by viewModel.selectedAccount.getValue().getType()
        if (viewModelAccountType != 0) {
          // A type of 0 skips this lookup and leaves the label null, so tvAccountType is cleared
          // rather than resolving resource id 0.
          viewModelAccountTypeGetResourcesGetStringViewMode = getRoot().getContext().getString(viewModelAccountType);
        }
    }
    // Same mask as above, so the views are written exactly when the values were recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

      // AccountUtils.setIban receives null when no account value is present.
      com.braroto.empresascuentas.presentation.utilities.AccountUtils.setIban(this.textViewCuentaIban, viewModelAccountIban);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountType, viewModelAccountTypeGetResourcesGetStringViewMode);
      // Uses the available balance's getCurrency value as the currency argument.
      com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvAvailableBalance, viewModelSelectedAccountValueAvailableBalanceCentsAmount, viewModelSelectedAccountValueAvailableBalanceCurrency);
      // The total balance, formatted with its currency code.
      com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvBalance, viewModelSelectedAccountValueTotalBalanceCentsAmount, viewModelSelectedAccountValueTotalBalanceCurrencyCode);
    }
  }
}

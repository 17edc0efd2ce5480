/*
 * Feeds the selected card and the config visibility from CardDetailViewModel into the views and
 * the included configuration binding. Setters and LiveData callbacks set bits in mDirtyFlags under
 * the instance lock: 0x1 configVisible, 0x2 included binding changed, 0x4 selectedCard, 0x8 view
 * model replaced, 0x10 full invalidation. executeBindings takes the bits and reads only the
 * LiveData whose masks intersect them. It re-registers observers in slots 0 and 2, writes the
 * views, and always ends by running the included binding's own pass. configVisible switches
 * between showing the configuration panel and showing the coordinator layout.
 */
package com.braroto.empresas.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.braroto.empresas.cards.BR;
import com.braroto.empresas.cards.R;
import com.braroto.empresas.cards.presentation.model.CardVO;
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel;

public class FragmentCardDetailBindingImpl extends FragmentCardDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen binding slots. The root (slot 0) contains one include, fragment_cards_configuration,
    // whose binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
            new String[] {"fragment_cards_configuration"},
            new int[] {4},
            new int[] {R.layout.fragment_cards_configuration});
    // Views found by id fill slots 5 to 15. Slots 1 to 3 (the coordinator and the two card text
    // views) come from binding tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.collapsing_toolbar, 6);
    sViewsWithIds.put(R.id.detalleLayout, 7);
    sViewsWithIds.put(R.id.relativeLayoutTarjetaContainer, 8);
    sViewsWithIds.put(R.id.ivCard, 9);
    sViewsWithIds.put(R.id.imagenChip, 10);
    sViewsWithIds.put(R.id.iv_nfc, 11);
    sViewsWithIds.put(R.id.cardExpirationTitle, 12);
    sViewsWithIds.put(R.id.iv_flecha, 13);
    sViewsWithIds.put(R.id.tlCardsTabLayout, 14);
    sViewsWithIds.put(R.id.vpCards, 15);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final CoordinatorLayout mboundView1;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x10.
   */
  public long mDirtyFlags = -1L;

  public FragmentCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
    );
  }

  public FragmentCardDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields match the cases in onFieldChange: 0 is the configVisible LiveData, 1 the
    // included binding, 2 the selectedCard LiveData.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
        , (com.braroto.empresas.cards.presentation.utils.ToxoObservableRelativeLayout) bindings[7]
        , (com.braroto.empresas.cards.databinding.FragmentCardsConfigurationBinding) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (com.braroto.empresas.cards.presentation.utils.AspectRatioImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.google.android.material.tabs.TabLayout) bindings[14]
        , (androidx.viewpager.widget.ViewPager) bindings[15]
        );
    this.cardExpirationValue.setTag(null);
    this.cardNumberValue.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone lies in every mask executeBindings tests (0x1d, 0x19, 0x1c, 0x18), so the
        // next pass rewrites every bound view.
        mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own flags, so it is invalidated separately for its views to
    // refresh too.
    fgLoanDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, since this binding's pass runs
    // it at the end.
    if (fgLoanDetail.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CardDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in masks 0x19, 0x1c and 0x18, so a new model re-reads both LiveData and is passed
      // on to the included binding.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included binding receives the same owner for its own LiveData observers.
    super.setLifecycleOwner(lifecycleOwner);
    fgLoanDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelConfigVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeFgLoanDetail((com.braroto.empresas.cards.databinding.FragmentCardsConfigurationBinding) object, fieldId);
      case 2 :
        return onChangeViewModelSelectedCard((androidx.lifecycle.MutableLiveData<com.braroto.empresas.cards.presentation.model.CardVO>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelConfigVisible(MutableLiveData<Boolean> ViewModelConfigVisible,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFgLoanDetail(FragmentCardsConfigurationBinding FgLoanDetail,
      int fieldId) {
    // Flag 0x2 marks this binding dirty; the included binding's views are refreshed by its own
    // pass at the end of executeBindings.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedCard(MutableLiveData<CardVO> ViewModelSelectedCard,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared together under the lock, so changes made during the pass set
      // fresh bits for the next one.
      mDirtyFlags = 0;
    }
    int viewModelConfigVisibleViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfigVisible = null;
    int viewModelConfigVisibleViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData<com.braroto.empresas.cards.presentation.model.CardVO> viewModelSelectedCard = null;
    com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel viewModel = mViewModel;
    boolean viewModelConfigVisibleGetValueBooleanValue = false;
    java.lang.String viewModelSelectedCard1Pan = null;
    java.lang.String viewModelSelectedCard1ExpiryDate = null;
    java.lang.CharSequence cardNumber = null;
    java.lang.Boolean viewModelConfigVisibleGetValue = null;
    com.braroto.empresas.cards.presentation.model.CardVO viewModelSelectedCard1 = null;

    if ((dirtyFlags & 0x1dL) != 0) {

      // 0x19 means the config LiveData changed, the model was replaced or everything was
      // invalidated.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.configVisible
          viewModelConfigVisible = viewModel.getConfigVisible();
        }
        // Moves the slot-0 observer to the current LiveData, or drops it when viewModel is null.
        updateLiveDataRegistration(0, viewModelConfigVisible);

        if (viewModelConfigVisible != null) {
          // read viewModel.configVisible.getValue()
          viewModelConfigVisibleGetValue = viewModelConfigVisible.getValue();
        }
        // read safeUnbox(viewModel.configVisible.getValue())
        viewModelConfigVisibleGetValueBooleanValue = safeUnbox(viewModelConfigVisibleGetValue);
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelConfigVisibleGetValueBooleanValue) {
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x80L;
          }
        }
        // read viewModel.configVisible.getValue() ? View.VISIBLE : View.GONE
        viewModelConfigVisibleViewVISIBLEViewGONE = ((viewModelConfigVisibleGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.configVisible.getValue() ? View.GONE : View.VISIBLE
        viewModelConfigVisibleViewGONEViewVISIBLE = ((viewModelConfigVisibleGetValueBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }

      // 0x1c means the selected card changed, the model was replaced or everything was
      // invalidated.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedCard
          viewModelSelectedCard = viewModel.getSelectedCard();
        }
        updateLiveDataRegistration(2, viewModelSelectedCard);

        if (viewModelSelectedCard != null) {
          // read viewModel.selectedCard.getValue()
          viewModelSelectedCard1 = viewModelSelectedCard.getValue();
        }
        // With no selected card both strings stay null, and the null Pan is still passed to
        // cardNumberFormat below.
        if (viewModelSelectedCard1 != null) {
          // read viewModel.selectedCard.getValue().getExpiryDate()
          viewModelSelectedCard1ExpiryDate = viewModelSelectedCard1.getExpiryDate();
          // read viewModel.selectedCard.getValue().getPan()
          viewModelSelectedCard1Pan = viewModelSelectedCard1.getPan();
        }

        // read TransferibleUtils.cardNumberFormat(viewModel.selectedCard.getValue().getPan())
        cardNumber = com.elroro.coreutils.TransferibleUtils.cardNumberFormat(viewModelSelectedCard1Pan);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {
      com.braroto.empresas.cards.presentation.adapter.CardBindingAdapters.getMovementDate(this.cardExpirationValue, viewModelSelectedCard1ExpiryDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberValue, cardNumber);
      // The included binding receives the CardVO itself, or null when none is selected.
      this.fgLoanDetail.setCard(viewModelSelectedCard1);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.fgLoanDetail.getRoot().setVisibility(viewModelConfigVisibleViewVISIBLEViewGONE);
      this.mboundView1.setVisibility(viewModelConfigVisibleViewGONEViewVISIBLE);
    }
    // 0x18: the included binding needs the model again only when it was replaced or everything was
    // invalidated.
    if ((dirtyFlags & 0x18L) != 0) {
      this.fgLoanDetail.setViewModel(viewModel);
    }
    // Runs the included binding's pending pass after its variables and root visibility have been
    // set above.
    executeBindingsOn(fgLoanDetail);
  }
}

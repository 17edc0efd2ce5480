/*
 * Typed access to the views of the operation detail layout and to one bindable variable, an
 * OperationDetailViewModel. The constructor only stores the views it is given. None of them is a
 * nested binding, so unlike the operation box binding it registers no contained binding. The
 * concrete subclass implements setViewModel, and the static inflate and bind methods reach
 * ViewDataBinding with this layout's resource id, where bind checks the root tag through
 * DataBinderMapperImpl.
 */
package com.braroto.braroto_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel;
import com.braroto.abancasign.presentation.widget.AccountInfoView;

public abstract class FragmentOperationDetailBinding extends ViewDataBinding {
  /**
   * Four of these fields are AccountInfoView widgets, while accountInfoPeriodicity is a plain
   * TextView.
   */
  @NonNull
  public final AccountInfoView accountInfoBeneficiary;

  @NonNull
  public final AccountInfoView accountInfoFrom;

  @NonNull
  public final AccountInfoView accountInfoPayer;

  @NonNull
  public final TextView accountInfoPeriodicity;

  @NonNull
  public final AccountInfoView accountInfoTo;

  @NonNull
  public final LinearLayout buttonContainerOperationDetail;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so those
   * views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group dateGroup;

  @NonNull
  public final ConstraintLayout detailTitleContainer;

  @NonNull
  public final TextView expandableListIcon;

  @NonNull
  public final ProgressBar operationDetailLoading;

  @NonNull
  public final CardView signOperationCardView;

  @NonNull
  public final TextView signOperationDescription;

  @NonNull
  public final TextView signOperationEndDate;

  @NonNull
  public final TextView signOperationRemainingDays;

  /**
   * Typed as ProgressBar, which displays a value but takes no user input.
   */
  @NonNull
  public final ProgressBar signOperationSeekbar;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View signOperationSeparator;

  @NonNull
  public final TextView signOperationStartDate;

  @NonNull
  public final TextView signOperationTitle;

  /**
   * This is an AppCompatTextView, while the other text fields here are plain TextView.
   */
  @NonNull
  public final AppCompatTextView signOperationValue;

  @NonNull
  public final ImageView signerExpandableIcon;

  @NonNull
  public final RecyclerView signerExpandableList;

  /**
   * Holds the view model last stored by setViewModel, and getViewModel returns it; it is null
   * until assigned.
   */
  @Bindable
  public OperationDetailViewModel mViewModel;

  public FragmentOperationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountInfoView accountInfoBeneficiary, AccountInfoView accountInfoFrom,
      AccountInfoView accountInfoPayer, TextView accountInfoPeriodicity,
      AccountInfoView accountInfoTo, LinearLayout buttonContainerOperationDetail,
      ConstraintLayout clContainer, ConstraintLayout constraintLayout, Group dateGroup,
      ConstraintLayout detailTitleContainer, TextView expandableListIcon,
      ProgressBar operationDetailLoading, CardView signOperationCardView,
      TextView signOperationDescription, TextView signOperationEndDate,
      TextView signOperationRemainingDays, ProgressBar signOperationSeekbar,
      View signOperationSeparator, TextView signOperationStartDate, TextView signOperationTitle,
      AppCompatTextView signOperationValue, ImageView signerExpandableIcon,
      RecyclerView signerExpandableList) {
    // The subclass passes the number of observed fields, which the base uses to size its field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoBeneficiary = accountInfoBeneficiary;
    this.accountInfoFrom = accountInfoFrom;
    this.accountInfoPayer = accountInfoPayer;
    this.accountInfoPeriodicity = accountInfoPeriodicity;
    this.accountInfoTo = accountInfoTo;
    this.buttonContainerOperationDetail = buttonContainerOperationDetail;
    this.clContainer = clContainer;
    this.constraintLayout = constraintLayout;
    this.dateGroup = dateGroup;
    this.detailTitleContainer = detailTitleContainer;
    this.expandableListIcon = expandableListIcon;
    this.operationDetailLoading = operationDetailLoading;
    this.signOperationCardView = signOperationCardView;
    this.signOperationDescription = signOperationDescription;
    this.signOperationEndDate = signOperationEndDate;
    this.signOperationRemainingDays = signOperationRemainingDays;
    this.signOperationSeekbar = signOperationSeekbar;
    this.signOperationSeparator = signOperationSeparator;
    this.signOperationStartDate = signOperationStartDate;
    this.signOperationTitle = signOperationTitle;
    this.signOperationValue = signOperationValue;
    this.signerExpandableIcon = signerExpandableIcon;
    this.signerExpandableList = signerExpandableList;
  }

  /**
   * Abstract, so storing and binding the view model is left to the
   * FragmentOperationDetailBindingImpl that the mapper creates for this layout.
   */
  public abstract void setViewModel(@Nullable OperationDetailViewModel viewModel);

  @Nullable
  public OperationDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOperationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource id, so the mapper is asked for the binding that matches
    // fragment_operation_detail.
    return ViewDataBinding.inflateInternal(inflater, com.braroto.braroto_sign.R.layout.fragment_operation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, com.braroto.braroto_sign.R.layout.fragment_operation_detail, null, false, component);
  }

  public static FragmentOperationDetailBinding bind(@NonNull View view) {
    // The default component is used, and DataBinderMapperImpl accepts the view only if its tag is
    // layout/fragment_operation_detail_0. Any other tag throws IllegalArgumentException, and a
    // view with no tag throws RuntimeException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id and a matching tag, the mapper returns a
    // FragmentOperationDetailBindingImpl.
    return (FragmentOperationDetailBinding)bind(component, view, com.braroto.braroto_sign.R.layout.fragment_operation_detail);
  }
}

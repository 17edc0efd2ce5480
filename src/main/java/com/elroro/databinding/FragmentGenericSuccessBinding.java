/*
 * Holds typed references to the views of the fragment_generic_success layout and to the
 * GenericSuccessViewModel bound to it. Static inflate and bind methods create an instance from
 * that layout id, either by inflating it or by wrapping a view that is already inflated. Each of
 * the eleven view fields is final and set once in the constructor, so it stays tied to the
 * inflated hierarchy. setViewModel is left to a subclass, which does the actual view updates.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.coreui.operationsuccess.GenericSuccessViewModel;

public abstract class FragmentGenericSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btFlatButton;

  @NonNull
  public final ImageView btnContinueTop;

  @NonNull
  public final FrameLayout flFlatButtonContainer;

  @NonNull
  public final ImageView ghostButton;

  @NonNull
  public final LinearLayout llSuccessContainer;

  @NonNull
  public final RelativeLayout rlAddFavorite;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final Switch sAddFavorite;

  @NonNull
  public final ScrollView svRootContent;

  @NonNull
  public final TextView tvAddFavorite;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * getViewModel reads this field back. The subclass's setViewModel writes it and also schedules a
   * rebind, while assigning the field directly only stores the value.
   */
  @Bindable
  public GenericSuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. It goes straight to
   * ViewDataBinding together with the root view, before the typed view fields are stored.
   */
  public FragmentGenericSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFlatButton, ImageView btnContinueTop, FrameLayout flFlatButtonContainer,
      ImageView ghostButton, LinearLayout llSuccessContainer, RelativeLayout rlAddFavorite,
      ConstraintLayout rlToolbar, Switch sAddFavorite, ScrollView svRootContent,
      TextView tvAddFavorite, TextView tvSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFlatButton = btFlatButton;
    this.btnContinueTop = btnContinueTop;
    this.flFlatButtonContainer = flFlatButtonContainer;
    this.ghostButton = ghostButton;
    this.llSuccessContainer = llSuccessContainer;
    this.rlAddFavorite = rlAddFavorite;
    this.rlToolbar = rlToolbar;
    this.sAddFavorite = sAddFavorite;
    this.svRootContent = svRootContent;
    this.tvAddFavorite = tvAddFavorite;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  /**
   * Implementations receive the model that every bound view reads from. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable GenericSuccessViewModel viewModel);

  @Nullable
  public GenericSuccessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app's default DataBindingComponent. With attachToRoot true, the inflated layout is
   * added to root at once, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_generic_success and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generic_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generic_success, null, false, component);
  }

  public static FragmentGenericSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenericSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to fragment_generic_success before it builds
    // the binding, and the cast assumes the result is this type.
    return (FragmentGenericSuccessBinding)bind(component, view, R.layout.fragment_generic_success);
  }
}

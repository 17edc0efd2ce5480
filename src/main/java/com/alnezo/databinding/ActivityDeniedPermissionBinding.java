/*
 * Declares the typed view references, the three bindable variables and the static factory methods
 * for the activity_denied_permission layout. Each inflate overload without a component, and
 * bind(View), passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. Those
 * counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout value.
 * The setters are left abstract; ActivityDeniedPermissionBindingImpl implements them and reads the
 * fields when it rebinds.
 */
package com.alnezo.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnezo.R;
import com.alnezo.presentation.model.PermissionVO;
import com.alnezo.presentation.viewmodel.PermissionViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityDeniedPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRoundedDeniedPermission;

  @NonNull
  public final MaterialButton btnTextDeniedPermission;

  @NonNull
  public final LottieAnimationView notGrantedPermissionsImage;

  @NonNull
  public final NestedScrollView notGrantedPermissionsInfoLayout;

  @NonNull
  public final TextView notGrantedPermissionsSubtitle;

  @NonNull
  public final TextView notGrantedPermissionsTitle;

  @NonNull
  public final ImageView toolbar;

  @Bindable
  public Context mContext;

  @Bindable
  public PermissionVO mPermissionVO;

  @Bindable
  public PermissionViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount goes to
   * ViewDataBinding, and ActivityDeniedPermissionBindingImpl passes 0 because it observes no
   * fields.
   */
  public ActivityDeniedPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRoundedDeniedPermission, MaterialButton btnTextDeniedPermission,
      LottieAnimationView notGrantedPermissionsImage, NestedScrollView notGrantedPermissionsInfoLayout,
      TextView notGrantedPermissionsSubtitle, TextView notGrantedPermissionsTitle, ImageView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoundedDeniedPermission = btnRoundedDeniedPermission;
    this.btnTextDeniedPermission = btnTextDeniedPermission;
    this.notGrantedPermissionsImage = notGrantedPermissionsImage;
    this.notGrantedPermissionsInfoLayout = notGrantedPermissionsInfoLayout;
    this.notGrantedPermissionsSubtitle = notGrantedPermissionsSubtitle;
    this.notGrantedPermissionsTitle = notGrantedPermissionsTitle;
    this.toolbar = toolbar;
  }

  /**
   * In ActivityDeniedPermissionBindingImpl, setContext only stores the value and sets no dirty
   * bit, so changing the context alone does not cause a rebind.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setPermissionVO(@Nullable PermissionVO permissionVO);

  @Nullable
  public PermissionVO getPermissionVO() {
    return mPermissionVO;
  }

  public abstract void setViewModel(@Nullable PermissionViewModel viewModel);

  @Nullable
  public PermissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_denied_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeniedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_denied_permission, null, false, component);
  }

  public static ActivityDeniedPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeniedPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works when ViewDataBinding.bind resolves the view through DataBinderMapperImpl to
    // ActivityDeniedPermissionBindingImpl, which requires the root tag
    // "layout/activity_denied_permission_0". Any other tag makes that mapper throw
    // IllegalArgumentException.
    return (ActivityDeniedPermissionBinding) ViewDataBinding.bind(component, view, R.layout.activity_denied_permission);
  }
}

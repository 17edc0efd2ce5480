/*
 * Holds the views of the item_movements_filter_period layout, namely two images, the containing
 * row and a label, and the MovementFilterPeriod bound to them. Instances come from the static
 * inflate methods, which inflate the layout, or from bind, which wraps a row that is already
 * inflated. Each view field is final and set once in the constructor. setPeriod is left to a
 * subclass.
 */
package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroro.R;
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod;

public abstract class ItemMovementsFilterPeriodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPeriod;

  @NonNull
  public final ImageView ivPeriodCheck;

  @NonNull
  public final RelativeLayout rlPeriod;

  @NonNull
  public final TextView tvPeriod;

  /**
   * getPeriod reads this field back. Assigning it directly only stores the value and calls nothing
   * else.
   */
  @Bindable
  public MovementFilterPeriod mPeriod;

  /**
   * The four views arrive already located in the inflated row. _localFieldCount goes straight to
   * ViewDataBinding with the root view.
   */
  public ItemMovementsFilterPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPeriod, ImageView ivPeriodCheck, RelativeLayout rlPeriod,
      TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPeriod = ivPeriod;
    this.ivPeriodCheck = ivPeriodCheck;
    this.rlPeriod = rlPeriod;
    this.tvPeriod = tvPeriod;
  }

  public abstract void setPeriod(@Nullable MovementFilterPeriod period);

  @Nullable
  public MovementFilterPeriod getPeriod() {
    return mPeriod;
  }

  @NonNull
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true, the inflated row is added to
    // root at once, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_movements_filter_period, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMovementsFilterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached from any ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_movements_filter_period, null, false, component);
  }

  public static ItemMovementsFilterPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovementsFilterPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the view to item_movements_filter_period, and the cast
    // assumes the result is this type.
    return (ItemMovementsFilterPeriodBinding)bind(component, view, R.layout.item_movements_filter_period);
  }
}

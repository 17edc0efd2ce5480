/*
 * Turns an inflated layout's resource id and root view into the matching binding object for nine
 * layouts, and answers the reverse lookups the data binding library asks for. getDataBinder first
 * maps the R.layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against the expected layout/<name>_0 string before building the binding. getLayoutId
 * goes the other way, from that tag string back to the R.layout id, and convertBrIdToString turns
 * a BR id into its name. collectDependencies names two further mappers to be consulted alongside
 * this one.
 */
package com.elroro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroro.databinding.EmptyListViewBindingImpl;
import com.elroro.databinding.ErrorListViewBindingImpl;
import com.elroro.databinding.FragmentGenericSuccessBindingImpl;
import com.elroro.databinding.FragmentListBindingImpl;
import com.elroro.databinding.ItemMovementsFilterPeriodBindingImpl;
import com.elroro.databinding.ItemOperationBindingImpl;
import com.elroro.databinding.ItemOperationDetailDialogBindingImpl;
import com.elroro.databinding.ItemTransferibleListSelectorBindingImpl;
import com.elroro.databinding.ItemTransferibleSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 9 and are all positive, so they can never be confused with the 0 that
   * SparseIntArray.get returns for a missing key.
   */
  public static final int LAYOUT_EMPTYLISTVIEW = 1;

  public static final int LAYOUT_ERRORLISTVIEW = 2;

  public static final int LAYOUT_FRAGMENTGENERICSUCCESS = 3;

  public static final int LAYOUT_FRAGMENTLIST = 4;

  public static final int LAYOUT_ITEMMOVEMENTSFILTERPERIOD = 5;

  public static final int LAYOUT_ITEMOPERATION = 6;

  public static final int LAYOUT_ITEMOPERATIONDETAILDIALOG = 7;

  public static final int LAYOUT_ITEMTRANSFERIBLELISTSELECTOR = 8;

  public static final int LAYOUT_ITEMTRANSFERIBLESELECTOR = 9;

  /**
   * Keys are R.layout ids and values are the local constants above; a new layout needs an entry
   * here, a constant, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.empty_list_view, LAYOUT_EMPTYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.error_list_view, LAYOUT_ERRORLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.fragment_generic_success, LAYOUT_FRAGMENTGENERICSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.item_movements_filter_period, LAYOUT_ITEMMOVEMENTSFILTERPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.item_operation, LAYOUT_ITEMOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.item_operation_detail_dialog, LAYOUT_ITEMOPERATIONDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.item_transferible_list_selector, LAYOUT_ITEMTRANSFERIBLELISTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elroro.R.layout.item_transferible_selector, LAYOUT_ITEMTRANSFERIBLESELECTOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not one of the nine, so the > 0 test sends any
    // other id straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch; a known layout whose root view has no tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYLISTVIEW: {
          // Example: layoutId R.layout.empty_list_view maps to 1, so the tag must equal
          // layout/empty_list_view_0; a view tagged layout/fragment_list_0 that reaches this case
          // throws IllegalArgumentException naming the received tag.
          if("layout/empty_list_view_0".equals(tag)) {
            return new EmptyListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORLISTVIEW: {
          if("layout/error_list_view_0".equals(tag)) {
            return new ErrorListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICSUCCESS: {
          if("layout/fragment_generic_success_0".equals(tag)) {
            return new FragmentGenericSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVEMENTSFILTERPERIOD: {
          if("layout/item_movements_filter_period_0".equals(tag)) {
            return new ItemMovementsFilterPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_movements_filter_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATION: {
          if("layout/item_operation_0".equals(tag)) {
            return new ItemOperationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONDETAILDIALOG: {
          if("layout/item_operation_detail_dialog_0".equals(tag)) {
            return new ItemOperationDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERIBLELISTSELECTOR: {
          if("layout/item_transferible_list_selector_0".equals(tag)) {
            return new ItemTransferibleListSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_transferible_list_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERIBLESELECTOR: {
          if("layout/item_transferible_selector_0".equals(tag)) {
            return new ItemTransferibleSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_transferible_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer for a null tag as well as for an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids auto-unboxing a missing entry, which would throw NullPointerException;
    // an unknown tag such as layout/other_0 yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in InnerBrLookup, so an unknown BR id yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For any of the nine layouts only the first view's tag is checked, and a missing tag throws;
    // every path that does not throw ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Read only by convertBrIdToString; as a nested holder class its table is filled when the
     * class is first used, not when the outer class loads.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Keyed by the BR ids that the binding classes use.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.period, "period");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.transferible, "transferible");
      sKeys.put(BR.configurationList, "configurationList");
      sKeys.put(BR.operation, "operation");
      sKeys.put(BR.isDestination, "isDestination");
      sKeys.put(BR.operationDetail, "operationDetail");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Read only by getLayoutId, and like InnerBrLookup it is filled on first use of the holder
     * class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key is the exact string getDataBinder compares a view tag with, so the two must be
      // changed together.
      sKeys.put("layout/empty_list_view_0", com.elroro.R.layout.empty_list_view);
      sKeys.put("layout/error_list_view_0", com.elroro.R.layout.error_list_view);
      sKeys.put("layout/fragment_generic_success_0", com.elroro.R.layout.fragment_generic_success);
      sKeys.put("layout/fragment_list_0", com.elroro.R.layout.fragment_list);
      sKeys.put("layout/item_movements_filter_period_0", com.elroro.R.layout.item_movements_filter_period);
      sKeys.put("layout/item_operation_0", com.elroro.R.layout.item_operation);
      sKeys.put("layout/item_operation_detail_dialog_0", com.elroro.R.layout.item_operation_detail_dialog);
      sKeys.put("layout/item_transferible_list_selector_0", com.elroro.R.layout.item_transferible_list_selector);
      sKeys.put("layout/item_transferible_selector_0", com.elroro.R.layout.item_transferible_selector);
    }
  }
}

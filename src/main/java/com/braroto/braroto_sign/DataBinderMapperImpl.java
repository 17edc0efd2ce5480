/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the layout's expected tag string before the matching BindingImpl is built, and getLayoutId runs
 * the reverse lookup from tag to resource id. Two nested holder classes keep the tag and
 * variable-name tables, and collectDependencies supplies other mappers for layouts outside this
 * table.
 */
package com.braroto.braroto_sign;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.braroto_sign.databinding.FragmentOperationBoxBindingImpl;
import com.braroto.braroto_sign.databinding.FragmentOperationDetailBindingImpl;
import com.braroto.braroto_sign.databinding.ItemExpressionDataBindingImpl;
import com.braroto.braroto_sign.databinding.ItemExpressionDataSignerBindingImpl;
import com.braroto.braroto_sign.databinding.ItemFurtherInfoBindingImpl;
import com.braroto.braroto_sign.databinding.ItemLoadingBindingImpl;
import com.braroto.braroto_sign.databinding.ItemOperationBoxBindingImpl;
import com.braroto.braroto_sign.databinding.ItemPendingOperationBoxBindingImpl;
import com.braroto.braroto_sign.databinding.ItemSignerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  public static final int LAYOUT_FRAGMENTOPERATIONBOX = 1;

  public static final int LAYOUT_FRAGMENTOPERATIONDETAIL = 2;

  public static final int LAYOUT_ITEMEXPRESSIONDATA = 3;

  public static final int LAYOUT_ITEMEXPRESSIONDATASIGNER = 4;

  public static final int LAYOUT_ITEMFURTHERINFO = 5;

  public static final int LAYOUT_ITEMLOADING = 6;

  public static final int LAYOUT_ITEMOPERATIONBOX = 7;

  public static final int LAYOUT_ITEMPENDINGOPERATIONBOX = 8;

  public static final int LAYOUT_ITEMSIGNER = 9;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ constants as values. It is filled once in the
   * static block below and sized for its nine entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.fragment_operation_box, LAYOUT_FRAGMENTOPERATIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.fragment_operation_detail, LAYOUT_FRAGMENTOPERATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_expression_data, LAYOUT_ITEMEXPRESSIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_expression_data_signer, LAYOUT_ITEMEXPRESSIONDATASIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_further_info, LAYOUT_ITEMFURTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_operation_box, LAYOUT_ITEMOPERATIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_pending_operation_box, LAYOUT_ITEMPENDINGOPERATIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.braroto_sign.R.layout.item_signer, LAYOUT_ITEMSIGNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.item_signer this yields 9 and reaches the last case. A layout from another
    // module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a view without one is rejected at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTOPERATIONBOX: {
          // The tag must be exactly this string with the _0 suffix, the same key
          // InnerLayoutIdLookup maps back to this resource id. Any other tag throws instead of
          // building the binding.
          if ("layout/fragment_operation_box_0".equals(tag)) {
            return new FragmentOperationBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATIONDETAIL: {
          if ("layout/fragment_operation_detail_0".equals(tag)) {
            return new FragmentOperationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSIONDATA: {
          if ("layout/item_expression_data_0".equals(tag)) {
            return new ItemExpressionDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expression_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSIONDATASIGNER: {
          if ("layout/item_expression_data_signer_0".equals(tag)) {
            return new ItemExpressionDataSignerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expression_data_signer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFURTHERINFO: {
          if ("layout/item_further_info_0".equals(tag)) {
            return new ItemFurtherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_further_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONBOX: {
          if ("layout/item_operation_box_0".equals(tag)) {
            return new ItemOperationBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPENDINGOPERATIONBOX: {
          if ("layout/item_pending_operation_box_0".equals(tag)) {
            return new ItemPendingOperationBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_operation_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNER: {
          if ("layout/item_signer_0".equals(tag)) {
            return new ItemSignerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_signer is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, because HashMap.get returns null for a missing key and
    // that is turned into 0 below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always has an element
    // to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the nine layouts here, the first view must carry a tag or this throws. Tagged or not, no
    // binding is built from a view array, and the method ends with null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the data binding library and of the other modules whose layouts are used here,
    // such as com.elroro's error_list_view included by fragment_operation_box.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new instance of each mapper is created on every call, and the list is sized for exactly
    // these three.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only ids listed in InnerBrLookup
    // map to a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the table in a nested class means its static block runs only when convertBrIdToString
   * first touches it, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 is only an initial size. The table holds the 13 ids put below, each with the
     * name BR gives that id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(27, "handler");
      sKeys.put(28, "period");
      sKeys.put(20, "listener");
      sKeys.put(3, "viewModel");
      sKeys.put(29, "transferible");
      sKeys.put(30, "configurationList");
      sKeys.put(22, "operation");
      sKeys.put(31, "isDestination");
      sKeys.put(32, "operationDetail");
      sKeys.put(19, "expressionData");
      sKeys.put(21, "operationsAdapter");
      sKeys.put(23, "signer");
    }
  }

  /**
   * Uses the same lazy holder pattern as InnerBrLookup and is read only by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key must equal the tag string tested in getDataBinder for the same layout, so the
      // tag-to-id and id-to-tag paths agree.
      sKeys.put("layout/fragment_operation_box_0", com.braroto.braroto_sign.R.layout.fragment_operation_box);
      sKeys.put("layout/fragment_operation_detail_0", com.braroto.braroto_sign.R.layout.fragment_operation_detail);
      sKeys.put("layout/item_expression_data_0", com.braroto.braroto_sign.R.layout.item_expression_data);
      sKeys.put("layout/item_expression_data_signer_0", com.braroto.braroto_sign.R.layout.item_expression_data_signer);
      sKeys.put("layout/item_further_info_0", com.braroto.braroto_sign.R.layout.item_further_info);
      sKeys.put("layout/item_loading_0", com.braroto.braroto_sign.R.layout.item_loading);
      sKeys.put("layout/item_operation_box_0", com.braroto.braroto_sign.R.layout.item_operation_box);
      sKeys.put("layout/item_pending_operation_box_0", com.braroto.braroto_sign.R.layout.item_pending_operation_box);
      sKeys.put("layout/item_signer_0", com.braroto.braroto_sign.R.layout.item_signer);
    }
  }
}

/*
 * Lets the data binding library create bindings for the financiacion module's layouts and
 * translate ids back to names. getDataBinder resolves a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag and builds ItemFinancingBindingImpl when
 * the tag matches; an unknown id returns null. collectDependencies names the base adapters mapper
 * and com.elroro's mapper for the library to consult. getLayoutId and convertBrIdToString map a
 * tag string or BR id back through the two inner tables.
 */
package com.braroto.empresas.financiacion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.financiacion.databinding.ItemFinancingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ITEMFINANCING = 1;

  /**
   * SparseIntArray.get yields 0 for missing keys, so internal ids start at 1 and 0 means the
   * layout is not from this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.empresas.financiacion.R.layout.item_financing, LAYOUT_ITEMFINANCING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, an unlisted layout id gives 0, skips the tag checks and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFINANCING: {
          // Only the exact tag layout/item_financing_0 builds a binding; any other tag throws.
          if ("layout/item_financing_0".equals(tag)) {
            return new ItemFinancingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_financing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known id a missing tag throws, but no case builds a binding here, so this overload
    // only returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown or null tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unlisted id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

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
      sKeys.put(24, "financing");
    }

    public InnerBrLookup() {}
  }

  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_financing_0", com.braroto.empresas.financiacion.R.layout.item_financing);
    }

    public InnerLayoutIdLookup() {}
  }
}

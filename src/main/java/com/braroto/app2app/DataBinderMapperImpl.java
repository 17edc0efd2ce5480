/*
 * Resolves this module's two layouts to their binding classes. A layout resource id is first
 * narrowed to a local number, 1 or 2, through INTERNAL_LAYOUT_ID_LOOKUP; the root view's tag then
 * picks and checks the binding to build. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString turns variable ids into names. Layouts this mapper does not list yield
 * null or 0.
 */
package com.braroto.app2app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.app2app.databinding.ActivityApp2appBindingImpl;
import com.braroto.app2app.databinding.AdapterApp2appBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYAPP2APP = 1;

  public static final int LAYOUT_ADAPTERAPP2APP = 2;

  /**
   * Keys are layout resource ids and values are the local case numbers; SparseIntArray.get returns
   * 0 for a missing key, which is why callers treat 0 as unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.app2app.R.layout.activity_app2app, LAYOUT_ACTIVITYAPP2APP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.app2app.R.layout.adapter_app2app, LAYOUT_ADAPTERAPP2APP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists three further mappers from other packages so that their layouts can be resolved as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.adapter_app2app gives 2 and reaches the second case, while a layout not in
    // the table gives 0 and returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPP2APP: {
          // The tag must equal this exact string; a tagged view from another layout fails with
          // IllegalArgumentException instead of building a mismatched binding.
          if ("layout/activity_app2app_0".equals(tag)) {
            return new ActivityApp2appBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app2app is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAPP2APP: {
          if ("layout/adapter_app2app_0".equals(tag)) {
            return new AdapterApp2appBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_app2app is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and with no cases in the switch below, a known
      // layout whose first view is tagged still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag and for any tag not in InnerLayoutIdLookup; for example,
    // "layout/activity_app2app_0" maps to R.layout.activity_app2app.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so only the ids listed in
    // InnerBrLookup produce a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Each key equals the BR constant of the same name, such as 27 for handler and 3 for
     * viewModel.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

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
    }

    public InnerBrLookup() {}
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same two tag strings that getDataBinder checks, keyed to their layout resource
     * ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_app2app_0", com.braroto.app2app.R.layout.activity_app2app);
      sKeys.put("layout/adapter_app2app_0", com.braroto.app2app.R.layout.adapter_app2app);
    }

    public InnerLayoutIdLookup() {}
  }
}

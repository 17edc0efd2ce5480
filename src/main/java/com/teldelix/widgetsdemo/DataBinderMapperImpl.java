/*
 * The data binding runtime asks this mapper for a binding given a layout id and its root view or
 * views. The id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number, and an
 * unknown id leads to a null return. For the known layout, the root view's tag must match the
 * expected tag string before LayoutButtonsPrincipalSecondaryBindingImpl is built. getLayoutId and
 * convertBrIdToString do the reverse lookups, from a tag and from a BR id.
 */
package com.teldelix.widgetsdemo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the widget library's one bound layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buttons_principal_secondary, LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why local numbers start at 1 and
    // the check is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY: {
          // Only this exact tag string is accepted; any other tag on a view of this layout raises
          // IllegalArgumentException.
          if ("layout/layout_buttons_principal_secondary_0".equals(tag)) {
            return new LayoutButtonsPrincipalSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buttons_principal_secondary is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The array form checks the first view's tag but builds no binding, so it returns null for
    // every id.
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
    // Maps a tag string back to its layout resource id; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the base adapters mapper as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is _all, the id that stands for every bindable property.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_buttons_principal_secondary_0", R.layout.layout_buttons_principal_secondary);
    }
  }
}

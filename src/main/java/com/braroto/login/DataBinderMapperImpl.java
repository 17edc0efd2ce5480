/*
 * Data binding asks this mapper for a binding by layout resource id, and for a layout resource id
 * by a view's tag. getDataBinder turns the resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected string and
 * builds the matching Impl class. getLayoutId goes the other way, from tag to resource id. Layouts
 * this module does not know yield null or 0.
 */
package com.braroto.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.databinding.ActivityLoginBindingImpl;
import com.braroto.login.databinding.ActivityLoginCardBindingImpl;
import com.braroto.login.databinding.FragmentLoginPinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. Other modules' layouts go through the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout outside this module.
   */
  public static final int LAYOUT_ACTIVITYLOGIN = 1;

  public static final int LAYOUT_ACTIVITYLOGINCARD = 2;

  public static final int LAYOUT_FRAGMENTLOGINPIN = 3;

  /**
   * Keyed by R.layout id; the capacity of 3 matches the three layouts registered below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.login.R.layout.activity_login_card, LAYOUT_ACTIVITYLOGINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.login.R.layout.fragment_login_pin, LAYOUT_FRAGMENTLOGINPIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapter mapper plus two other modules' mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id not in the lookup gives 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module whose root carries no tag cannot be matched, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCARD: {
          if ("layout/activity_login_card_0".equals(tag)) {
            return new ActivityLoginCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPIN: {
          if ("layout/fragment_login_pin_0".equals(tag)) {
            return new FragmentLoginPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all and viewModel have names; any other id returns null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These tags must equal the ones getDataBinder compares, or getLayoutId and getDataBinder
     * disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", com.braroto.login.R.layout.activity_login);
      sKeys.put("layout/activity_login_card_0", com.braroto.login.R.layout.activity_login_card);
      sKeys.put("layout/fragment_login_pin_0", com.braroto.login.R.layout.fragment_login_pin);
    }
  }
}

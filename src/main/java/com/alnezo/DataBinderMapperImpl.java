/*
 * Turns layout values and root-view tags into concrete binding objects for six layouts.
 * getLayoutId maps a tag string to a layout value through InnerLayoutIdLookup, and
 * INTERNAL_LAYOUT_ID_LOOKUP maps that value to a local code from 1 to 6. getDataBinder then checks
 * the view's tag against the expected string before it builds the matching BindingImpl. Layout
 * values it does not know lead to a null return. collectDependencies hands the data binding
 * library three further mappers to merge with this one, and convertBrIdToString names BR ids
 * through InnerBrLookup.
 */
package com.alnezo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnezo.databinding.ActivityDeniedPermissionBindingImpl;
import com.alnezo.databinding.ActivityReinforcementPermissionsBindingImpl;
import com.alnezo.databinding.DialogFpsetupDeleteBindingImpl;
import com.alnezo.databinding.FragmentFpSetupPinBindingImpl;
import com.alnezo.databinding.FragmentFpsetupBindingImpl;
import com.alnezo.databinding.FragmentFpsetupDeleteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 6 and do not follow declaration order (FRAGMENTFPSETUPPIN is 4,
   * FRAGMENTFPSETUP is 5). Each must stay above 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYDENIEDPERMISSION = 1;

  public static final int LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS = 2;

  public static final int LAYOUT_DIALOGFPSETUPDELETE = 3;

  public static final int LAYOUT_FRAGMENTFPSETUP = 5;

  public static final int LAYOUT_FRAGMENTFPSETUPDELETE = 6;

  public static final int LAYOUT_FRAGMENTFPSETUPPIN = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_denied_permission, LAYOUT_ACTIVITYDENIEDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reinforcement_permissions, LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fpsetup_delete, LAYOUT_DIALOGFPSETUPDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_setup_pin, LAYOUT_FRAGMENTFPSETUPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpsetup, LAYOUT_FRAGMENTFPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpsetup_delete, LAYOUT_FRAGMENTFPSETUPDELETE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh mapper instances rather than returning shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id missing from InnerBrLookup; for example, 25
    // (account) is defined in BR but yields null here.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId that is not in the table maps to 0, so the method goes straight to the final
    // return of null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is recognised, a root without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "layout/<name>_0" string that InnerLayoutIdLookup maps to
      // the same layout. Any other tag, such as one belonging to a different layout, throws an
      // IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDENIEDPERMISSION: {
          if ("layout/activity_denied_permission_0".equals(tag)) {
            return new ActivityDeniedPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_denied_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS: {
          if ("layout/activity_reinforcement_permissions_0".equals(tag)) {
            return new ActivityReinforcementPermissionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reinforcement_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFPSETUPDELETE: {
          if ("layout/dialog_fpsetup_delete_0".equals(tag)) {
            return new DialogFpsetupDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fpsetup_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUPPIN: {
          if ("layout/fragment_fp_setup_pin_0".equals(tag)) {
            return new FragmentFpSetupPinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_setup_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUP: {
          if ("layout/fragment_fpsetup_0".equals(tag)) {
            return new FragmentFpsetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpsetup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUPDELETE: {
          if ("layout/fragment_fpsetup_delete_0".equals(tag)) {
            return new FragmentFpsetupDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpsetup_delete is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers test for 0 rather than
    // catching an exception.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // In this multi-root variant, a null or empty array returns null. A known layout still
    // requires views[0] to carry a tag, but every path afterwards returns null, so no binding is
    // built from an array of roots.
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

  /**
   * Names twelve of the thirty-five BR ids, and the capacity of 12 matches the twelve entries.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(30, "configurationList");
      sKeys.put(7, "context");
      sKeys.put(27, "handler");
      sKeys.put(31, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(22, "operation");
      sKeys.put(32, "operationDetail");
      sKeys.put(28, "period");
      sKeys.put(6, "permissionVO");
      sKeys.put(29, "transferible");
      sKeys.put(3, "viewModel");
    }

    public InnerBrLookup() {}
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverses the tag checks in getDataBinder: each "layout/<name>_0" string maps to the same
     * layout value that INTERNAL_LAYOUT_ID_LOOKUP keys on. As a result, a value returned by
     * getLayoutId can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_denied_permission_0", R.layout.activity_denied_permission);
      sKeys.put("layout/activity_reinforcement_permissions_0", R.layout.activity_reinforcement_permissions);
      sKeys.put("layout/dialog_fpsetup_delete_0", R.layout.dialog_fpsetup_delete);
      sKeys.put("layout/fragment_fp_setup_pin_0", R.layout.fragment_fp_setup_pin);
      sKeys.put("layout/fragment_fpsetup_0", R.layout.fragment_fpsetup);
      sKeys.put("layout/fragment_fpsetup_delete_0", R.layout.fragment_fpsetup_delete);
    }

    public InnerLayoutIdLookup() {}
  }
}

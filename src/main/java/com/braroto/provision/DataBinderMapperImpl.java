/*
 * Maps this module's layout resources to their binding classes for the data-binding runtime.
 * getDataBinder turns a layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the exact tag string for that layout before building the
 * binding. The reverse lookups, from tag to layout id and from BR id to name, use two nested
 * tables, which Java fills on first use of each nested class. Layouts from other modules are left
 * to the mappers returned by collectDependencies.
 */
package com.braroto.provision;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.databinding.FragmentProvisionSmshelpBindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep1BindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep3BindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep4BindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTPROVISIONSMSHELP = 1;
  
  public static final int LAYOUT_FRAGMENTPROVISIONSTEP1 = 2;
  
  public static final int LAYOUT_FRAGMENTPROVISIONSTEP3 = 3;
  
  public static final int LAYOUT_FRAGMENTPROVISIONSTEP4 = 4;
  
  public static final int LAYOUT_FRAGMENTPROVISIONSTEP5 = 5;
  
  /**
   * Keys are R.layout ids and values are the local numbers 1 to 5 used by the switch in
   * getDataBinder. SparseIntArray returns 0 for an unknown key, which is why callers test for a
   * value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_smshelp, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_step1, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_step3, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_step4, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provision_step5, 5);
  }
  
  /**
   * Returns three other mappers so the runtime can resolve layouts outside this module; each call
   * builds a new list with new mapper instances.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0, so the method returns null for it rather than
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // An untagged root is rejected with an exception, unlike an unknown layout id, which yields
      // null.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Local number 1 leaves the switch through break and is checked after it. Numbers 2 to 5
      // each return a binding or throw inside their own case, and any other number returns null.
      switch (localizedLayoutId) {
        default:
          return null;
        case 5:
          // The tag is compared by exact string equality; any other tag, such as one for a
          // different layout, throws IllegalArgumentException naming the received value.
          if ("layout/fragment_provision_step5_0".equals(tag))
            return new FragmentProvisionStep5BindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_provision_step5 is invalid. Received: " + tag);
        case 4:
          if ("layout/fragment_provision_step4_0".equals(tag))
            return new FragmentProvisionStep4BindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_provision_step4 is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_provision_step3_0".equals(tag))
            return new FragmentProvisionStep3BindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_provision_step3 is invalid. Received: " + tag);
        case 2:
          if ("layout/fragment_provision_step1_0".equals(tag))
            return new FragmentProvisionStep1BindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_provision_step1 is invalid. Received: " + tag);
        case 1:
          break;
      } 
      if ("layout/fragment_provision_smshelp_0".equals(tag))
        return new FragmentProvisionSmshelpBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for fragment_provision_smshelp is invalid. Received: " + tag);
    } 
    return null;
  }
  
  /**
   * Reverse lookup from a tag such as "layout/fragment_provision_step1_0" to its R.layout id; a
   * null or unknown tag gives 0.
   */
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    Integer tmpVal = (Integer)(InnerLayoutIdLookup.sKeys.get(tag));
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  /**
   * Returns null for any id not in InnerBrLookup, which lists only ten BR ids; for example card
   * (5) gives null.
   */
  public String convertBrIdToString(int localId) {
    return (String)InnerBrLookup.sKeys.get(localId);
  }
  
  /**
   * With no views or an unknown layout this returns null, with an untagged first view it throws,
   * and in every other case it still returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0)
      return null; 
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0)
      return null; 
    if (views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys;
    
    static {
      SparseArray<String> sparseArray = new SparseArray<>(11);
      sKeys = sparseArray;
      sparseArray.put(0, "_all");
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
  }
  
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys;
    
    static {
      HashMap<String, Integer> hashMap = new HashMap<>(5);
      sKeys = hashMap;
      hashMap.put("layout/fragment_provision_smshelp_0", R.layout.fragment_provision_smshelp);
      sKeys.put("layout/fragment_provision_step1_0", R.layout.fragment_provision_step1);
      sKeys.put("layout/fragment_provision_step3_0", R.layout.fragment_provision_step3);
      sKeys.put("layout/fragment_provision_step4_0", R.layout.fragment_provision_step4);
      sKeys.put("layout/fragment_provision_step5_0", R.layout.fragment_provision_step5);
    }
  }
}

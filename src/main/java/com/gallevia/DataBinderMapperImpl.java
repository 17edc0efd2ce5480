/*
 * Builds the data-binding object for a view inflated from one of this module's fourteen layouts.
 * The data-binding library passes in an R.layout id, which is turned into an internal number from
 * 1 to 14; the view's tag string then chooses the binding class. The same tags also map back to
 * layout ids, and BR ids map back to variable names. collectDependencies supplies four more
 * mappers for layouts this one does not know.
 */
package com.gallevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevia.databinding.ActivityBeneficiaryBindingImpl;
import com.gallevia.databinding.FragmentDestinataryAddBindingImpl;
import com.gallevia.databinding.FragmentDestinataryContactListBindingImpl;
import com.gallevia.databinding.FragmentDestinataryListBindingImpl;
import com.gallevia.databinding.FragmentDestinataryListDialogItemBindingImpl;
import com.gallevia.databinding.FragmentDestinataryListItemEditableBindingImpl;
import com.gallevia.databinding.FragmentInternalTransferBindingImpl;
import com.gallevia.databinding.FragmentSendMoneyBindingImpl;
import com.gallevia.databinding.FragmentSendMoneyImmediatelyBindingImpl;
import com.gallevia.databinding.FragmentTransferBindingImpl;
import com.gallevia.databinding.ItemCurrencyBindingImpl;
import com.gallevia.databinding.ItemPayerBindingImpl;
import com.gallevia.databinding.ItemTransferableBindingImpl;
import com.gallevia.databinding.ItemTransferableSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers 1 to 14 that getDataBinder switches on instead of R.layout ids. The static
   * table below uses the same literals, so a number changed here must also change there.
   */
  public static final int LAYOUT_ACTIVITYBENEFICIARY = 1;
  
  public static final int LAYOUT_FRAGMENTDESTINATARYADD = 2;
  
  public static final int LAYOUT_FRAGMENTDESTINATARYCONTACTLIST = 3;
  
  public static final int LAYOUT_FRAGMENTDESTINATARYLIST = 4;
  
  public static final int LAYOUT_FRAGMENTDESTINATARYLISTDIALOGITEM = 5;
  
  public static final int LAYOUT_FRAGMENTDESTINATARYLISTITEMEDITABLE = 6;
  
  public static final int LAYOUT_FRAGMENTINTERNALTRANSFER = 7;
  
  public static final int LAYOUT_FRAGMENTSENDMONEY = 8;
  
  public static final int LAYOUT_FRAGMENTSENDMONEYIMMEDIATELY = 9;
  
  public static final int LAYOUT_FRAGMENTTRANSFER = 10;
  
  public static final int LAYOUT_ITEMCURRENCY = 11;
  
  public static final int LAYOUT_ITEMPAYER = 12;
  
  public static final int LAYOUT_ITEMTRANSFERABLE = 13;
  
  public static final int LAYOUT_ITEMTRANSFERABLESELECTOR = 14;
  
  /**
   * Maps an R.layout resource id to its internal number. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout belongs to another module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beneficiary, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destinatary_add, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destinatary_contact_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destinatary_list, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destinatary_list_dialog_item, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destinatary_list_item_editable, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_transfer, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_money, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_money_immediately, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payer, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transferable, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transferable_selector, 14);
  }
  
  /**
   * Turns layoutId into its internal number and checks the view's tag against "layout/<name>_0"
   * before building that layout's binding. For a layout outside the table it returns null, and
   * another mapper can handle it. Example: R.layout.item_payer becomes 12, and the tag
   * "layout/item_payer_0" yields an ItemPayerBindingImpl.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so this test rejects the 0 that the lookup returns for unknown
    // layouts.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // With no tag there is nothing to compare, so the method throws instead of picking a
      // binding.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      switch (localizedLayoutId) {
        // Reached only by an internal number that has no case here. Each value the table holds, 1
        // to 14, has one.
        default:
          return null;
        case 1:
          if ("layout/activity_beneficiary_0".equals(tag))
            return new ActivityBeneficiaryBindingImpl(component, view); 
          // Each layout accepts only its own "_0" tag. Any other tag throws, and the message names
          // the layout and the tag it got. The cases below follow the same pattern.
          throw new IllegalArgumentException("The tag for activity_beneficiary is invalid. Received: " + tag);
        case 14:
          if ("layout/item_transferable_selector_0".equals(tag))
            return new ItemTransferableSelectorBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_transferable_selector is invalid. Received: " + tag);
        case 13:
          if ("layout/item_transferable_0".equals(tag))
            return new ItemTransferableBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_transferable is invalid. Received: " + tag);
        case 12:
          if ("layout/item_payer_0".equals(tag))
            return new ItemPayerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_payer is invalid. Received: " + tag);
        case 11:
          if ("layout/item_currency_0".equals(tag))
            return new ItemCurrencyBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_currency is invalid. Received: " + tag);
        case 10:
          if ("layout/fragment_transfer_0".equals(tag))
            return new FragmentTransferBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
        case 9:
          if ("layout/fragment_send_money_immediately_0".equals(tag))
            return new FragmentSendMoneyImmediatelyBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_send_money_immediately is invalid. Received: " + tag);
        case 8:
          if ("layout/fragment_send_money_0".equals(tag))
            return new FragmentSendMoneyBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_send_money is invalid. Received: " + tag);
        case 7:
          if ("layout/fragment_internal_transfer_0".equals(tag))
            return new FragmentInternalTransferBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_internal_transfer is invalid. Received: " + tag);
        case 6:
          if ("layout/fragment_destinatary_list_item_editable_0".equals(tag))
            return new FragmentDestinataryListItemEditableBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_destinatary_list_item_editable is invalid. Received: " + tag);
        case 5:
          if ("layout/fragment_destinatary_list_dialog_item_0".equals(tag))
            return new FragmentDestinataryListDialogItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_destinatary_list_dialog_item is invalid. Received: " + tag);
        case 4:
          if ("layout/fragment_destinatary_list_0".equals(tag))
            return new FragmentDestinataryListBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_destinatary_list is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_destinatary_contact_list_0".equals(tag))
            return new FragmentDestinataryContactListBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_destinatary_contact_list is invalid. Received: " + tag);
        // Case 2 leaves the switch, and the code after it handles fragment_destinatary_add.
        // Example: the add layout's id becomes 2, and the tag "layout/fragment_destinatary_add_0"
        // produces a FragmentDestinataryAddBindingImpl.
        case 2:
          break;
      } 
      if ("layout/fragment_destinatary_add_0".equals(tag))
        return new FragmentDestinataryAddBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for fragment_destinatary_add is invalid. Received: " + tag);
    } 
    return null;
  }
  
  /**
   * Variant for a layout whose root is several views. It returns null for every input and throws
   * only when views is non-empty, the layout is in the table and the first view has no tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
        Object tag = views[0].getTag();
        if (tag == null)
          throw new RuntimeException("view must have a tag"); 
      } 
    } 
    return null;
  }
  
  /**
   * Lists the mappers of four other modules, starting with the androidx base-adapters one. The
   * data-binding library can ask them about layouts and ids that this mapper does not cover.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Maps a view tag to its R.layout id through InnerLayoutIdLookup. Example:
   * "layout/item_currency_0" gives R.layout.item_currency, while a null or unlisted tag gives 0.
   */
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  /**
   * Returns the variable name stored for a BR id. SparseArray.get returns null for a missing key,
   * and the table holds 22 of BR's 35 ids, so 25 (account), for instance, yields null.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }
  
  /**
   * Being a nested class, this table is built only when first used, which here is the first call
   * to convertBrIdToString.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);
    
    static {
      // Each key must equal the BR constant of the same name; for example, 6 matches
      // BR.permissionVO.
      sKeys.put(0, "_all");
      sKeys.put(6, "permissionVO");
      sKeys.put(7, "context");
      sKeys.put(3, "viewModel");
      sKeys.put(27, "handler");
      sKeys.put(28, "period");
      sKeys.put(20, "listener");
      sKeys.put(29, "transferible");
      sKeys.put(30, "configurationList");
      sKeys.put(22, "operation");
      sKeys.put(31, "isDestination");
      sKeys.put(32, "operationDetail");
      sKeys.put(9, "centsAmountFormatted");
      sKeys.put(10, "beneficiary");
      sKeys.put(11, "viewmodel");
      sKeys.put(12, "transferable");
      sKeys.put(13, "destination");
      sKeys.put(14, "currency");
      sKeys.put(15, "from");
      sKeys.put(16, "commission");
      sKeys.put(17, "source");
      sKeys.put(18, "payer");
    }
  }
  
  /**
   * Inverse of the tag checks in getDataBinder: tag string to resource id. The keys must match
   * those tags exactly, including the "_0" suffix. Like InnerBrLookup, it is built on its first
   * use, in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);
    
    static {
      sKeys.put("layout/activity_beneficiary_0", R.layout.activity_beneficiary);
      sKeys.put("layout/fragment_destinatary_add_0", R.layout.fragment_destinatary_add);
      sKeys.put("layout/fragment_destinatary_contact_list_0", R.layout.fragment_destinatary_contact_list);
      sKeys.put("layout/fragment_destinatary_list_0", R.layout.fragment_destinatary_list);
      sKeys.put("layout/fragment_destinatary_list_dialog_item_0", R.layout.fragment_destinatary_list_dialog_item);
      sKeys.put("layout/fragment_destinatary_list_item_editable_0", R.layout.fragment_destinatary_list_item_editable);
      sKeys.put("layout/fragment_internal_transfer_0", R.layout.fragment_internal_transfer);
      sKeys.put("layout/fragment_send_money_0", R.layout.fragment_send_money);
      sKeys.put("layout/fragment_send_money_immediately_0", R.layout.fragment_send_money_immediately);
      sKeys.put("layout/fragment_transfer_0", R.layout.fragment_transfer);
      sKeys.put("layout/item_currency_0", R.layout.item_currency);
      sKeys.put("layout/item_payer_0", R.layout.item_payer);
      sKeys.put("layout/item_transferable_0", R.layout.item_transferable);
      sKeys.put("layout/item_transferable_selector_0", R.layout.item_transferable_selector);
    }
  }
}

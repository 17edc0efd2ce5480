/*
 * Connects this module's layouts to their generated binding classes for the data-binding runtime.
 * A layout resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the view's tag against the one string expected for that index and
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to a
 * resource id, and convertBrIdToString turns variable ids into names. collectDependencies hands
 * the runtime four further mappers, so layouts from those packages can be resolved too.
 */
package com.braroto.empresascuentas;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.databinding.ActivityAccountsBindingImpl;
import com.braroto.empresascuentas.databinding.FragmentAccountMovementsBindingImpl;
import com.braroto.empresascuentas.databinding.FragmentPersonalizeAccountsListBindingImpl;
import com.braroto.empresascuentas.databinding.FragmentPersonalizeAccountsResponseOkBindingImpl;
import com.braroto.empresascuentas.databinding.ItemAccountBindingImpl;
import com.braroto.empresascuentas.databinding.ItemAccountMovementBindingImpl;
import com.braroto.empresascuentas.databinding.ItemAccountSpinnerBindingImpl;
import com.braroto.empresascuentas.databinding.ItemAccountSpinnerDetailBindingImpl;
import com.braroto.empresascuentas.databinding.ItemCreditAccountBindingImpl;
import com.braroto.empresascuentas.databinding.ItemPersonalizeAccountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, so 0, which SparseIntArray.get returns for an unknown key, can mean
   * the layout is not handled here.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTS = 1;

  public static final int LAYOUT_FRAGMENTACCOUNTMOVEMENTS = 2;

  public static final int LAYOUT_FRAGMENTPERSONALIZEACCOUNTSLIST = 3;

  public static final int LAYOUT_FRAGMENTPERSONALIZEACCOUNTSRESPONSEOK = 4;

  public static final int LAYOUT_ITEMACCOUNT = 5;

  public static final int LAYOUT_ITEMACCOUNTMOVEMENT = 6;

  public static final int LAYOUT_ITEMACCOUNTSPINNER = 7;

  public static final int LAYOUT_ITEMACCOUNTSPINNERDETAIL = 8;

  public static final int LAYOUT_ITEMCREDITACCOUNT = 9;

  public static final int LAYOUT_ITEMPERSONALIZEACCOUNT = 10;

  /**
   * Keyed by R.layout ids and valued by the LAYOUT_ constants; it is filled once in the static
   * block below, before any lookup can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Registration order does not matter; only the key-value pairs are read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts, LAYOUT_ACTIVITYACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_movements, LAYOUT_FRAGMENTACCOUNTMOVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalize_accounts_list, LAYOUT_FRAGMENTPERSONALIZEACCOUNTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalize_accounts_response_ok, LAYOUT_FRAGMENTPERSONALIZEACCOUNTSRESPONSEOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_movement, LAYOUT_ITEMACCOUNTMOVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_spinner, LAYOUT_ITEMACCOUNTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_spinner_detail, LAYOUT_ITEMACCOUNTSPINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_account, LAYOUT_ITEMCREDITACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personalize_account, LAYOUT_ITEMPERSONALIZEACCOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_account maps to 5 (LAYOUT_ITEMACCOUNT), and the view's tag must then
    // equal "layout/item_account_0"; a resource id from another module maps to 0 and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag cannot be matched to a variant, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTS: {
          if ("layout/activity_accounts_0".equals(tag)) {
            return new ActivityAccountsBindingImpl(component, view);
          }
          // Each layout has only a _0 tag here, so any other tag on a known layout is rejected.
          throw new IllegalArgumentException("The tag for activity_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMOVEMENTS: {
          if ("layout/fragment_account_movements_0".equals(tag)) {
            return new FragmentAccountMovementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_movements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZEACCOUNTSLIST: {
          if ("layout/fragment_personalize_accounts_list_0".equals(tag)) {
            return new FragmentPersonalizeAccountsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalize_accounts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZEACCOUNTSRESPONSEOK: {
          if ("layout/fragment_personalize_accounts_response_ok_0".equals(tag)) {
            return new FragmentPersonalizeAccountsResponseOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalize_accounts_response_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTMOVEMENT: {
          if ("layout/item_account_movement_0".equals(tag)) {
            return new ItemAccountMovementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_movement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTSPINNER: {
          if ("layout/item_account_spinner_0".equals(tag)) {
            return new ItemAccountSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTSPINNERDETAIL: {
          if ("layout/item_account_spinner_detail_0".equals(tag)) {
            return new ItemAccountSpinnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_spinner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITACCOUNT: {
          if ("layout/item_credit_account_0".equals(tag)) {
            return new ItemCreditAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALIZEACCOUNT: {
          if ("layout/item_personalize_account_0".equals(tag)) {
            return new ItemPersonalizeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personalize_account is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper built no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays yield null before views[0] is read.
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_account_0" gives R.layout.item_account; the null check on the next
    // line makes a missing key return 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so an id such as 4 (buttonHandler)
    // yields null while 25 yields "account".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each added mapper covers the layouts of another package, and the runtime consults them along
    // with this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable ids whose names this mapper can report; as a nested class, its table is
   * built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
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
      sKeys.put(1, "expandListener");
      sKeys.put(2, "mMovement");
      sKeys.put(25, "account");
      sKeys.put(26, "pdfListener");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag string maps to the R.layout id whose
   * binding expects it, and, like InnerBrLookup, it is built on first access.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_accounts_0", com.braroto.empresascuentas.R.layout.activity_accounts);
      sKeys.put("layout/fragment_account_movements_0", com.braroto.empresascuentas.R.layout.fragment_account_movements);
      sKeys.put("layout/fragment_personalize_accounts_list_0", com.braroto.empresascuentas.R.layout.fragment_personalize_accounts_list);
      sKeys.put("layout/fragment_personalize_accounts_response_ok_0", com.braroto.empresascuentas.R.layout.fragment_personalize_accounts_response_ok);
      sKeys.put("layout/item_account_0", com.braroto.empresascuentas.R.layout.item_account);
      sKeys.put("layout/item_account_movement_0", com.braroto.empresascuentas.R.layout.item_account_movement);
      sKeys.put("layout/item_account_spinner_0", com.braroto.empresascuentas.R.layout.item_account_spinner);
      sKeys.put("layout/item_account_spinner_detail_0", com.braroto.empresascuentas.R.layout.item_account_spinner_detail);
      sKeys.put("layout/item_credit_account_0", com.braroto.empresascuentas.R.layout.item_credit_account);
      sKeys.put("layout/item_personalize_account_0", com.braroto.empresascuentas.R.layout.item_personalize_account);
    }
  }
}

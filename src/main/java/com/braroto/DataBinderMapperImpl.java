/*
 * Connects layout resource ids to the binding classes for this package's eighteen layouts, and
 * resolves binding variable ids to names. getDataBinder turns a layout id into a local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag string to layout id, through InnerLayoutIdLookup. Layouts not registered here yield null or
 * 0, and collectDependencies supplies mappers for other packages. All lookup tables are static and
 * are filled once, when their class is first initialized.
 */
package com.braroto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.databinding.ActivityOverviewBindingImpl;
import com.braroto.databinding.ActivityPersonalizeMenuBindingImpl;
import com.braroto.databinding.ContractsCustomItemBindingImpl;
import com.braroto.databinding.FragmentContractsBindingImpl;
import com.braroto.databinding.FragmentNewDeviceInfoBindingImpl;
import com.braroto.databinding.FragmentNewDeviceSuccessBindingImpl;
import com.braroto.databinding.FragmentNewDeviceWarningBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryActiveCardBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryCardInfoBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryCvvBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryDateBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryErrorBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryOtpBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryPhoneNumberBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryRequirementsBindingImpl;
import com.braroto.databinding.FragmentPinRecoverySuccessBindingImpl;
import com.braroto.databinding.ItemContractBindingImpl;
import com.braroto.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout id this class does not handle. Each constant must match exactly one case in
   * getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYOVERVIEW = 1;

  public static final int LAYOUT_ACTIVITYPERSONALIZEMENU = 2;

  public static final int LAYOUT_CONTRACTSCUSTOMITEM = 3;

  public static final int LAYOUT_FRAGMENTCONTRACTS = 4;

  public static final int LAYOUT_FRAGMENTNEWDEVICEINFO = 5;

  public static final int LAYOUT_FRAGMENTNEWDEVICESUCCESS = 6;

  public static final int LAYOUT_FRAGMENTNEWDEVICEWARNING = 7;

  public static final int LAYOUT_FRAGMENTPINRECOVERYACTIVECARD = 8;

  public static final int LAYOUT_FRAGMENTPINRECOVERYCARDINFO = 9;

  public static final int LAYOUT_FRAGMENTPINRECOVERYCVV = 10;

  public static final int LAYOUT_FRAGMENTPINRECOVERYDATE = 11;

  public static final int LAYOUT_FRAGMENTPINRECOVERYERROR = 12;

  public static final int LAYOUT_FRAGMENTPINRECOVERYOTP = 13;

  public static final int LAYOUT_FRAGMENTPINRECOVERYPHONENUMBER = 14;

  public static final int LAYOUT_FRAGMENTPINRECOVERYREQUIREMENTS = 15;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSUCCESS = 16;

  public static final int LAYOUT_ITEMCONTRACT = 17;

  public static final int LAYOUT_NAVHEADERMAIN = 18;

  /**
   * Keys are R.layout ids and values are the local numbers above. For example,
   * R.layout.item_contract maps to 17, which selects the LAYOUT_ITEMCONTRACT case. The initial
   * capacity of 18 matches the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout needs an entry here and a matching entry in InnerLayoutIdLookup. A layout left
    // out of this block makes getDataBinder return null for it, even if its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overview, LAYOUT_ACTIVITYOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalize_menu, LAYOUT_ACTIVITYPERSONALIZEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contracts_custom_item, LAYOUT_CONTRACTSCUSTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contracts, LAYOUT_FRAGMENTCONTRACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_info, LAYOUT_FRAGMENTNEWDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_success, LAYOUT_FRAGMENTNEWDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_warning, LAYOUT_FRAGMENTNEWDEVICEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_active_card, LAYOUT_FRAGMENTPINRECOVERYACTIVECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_card_info, LAYOUT_FRAGMENTPINRECOVERYCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_cvv, LAYOUT_FRAGMENTPINRECOVERYCVV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_date, LAYOUT_FRAGMENTPINRECOVERYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_error, LAYOUT_FRAGMENTPINRECOVERYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_otp, LAYOUT_FRAGMENTPINRECOVERYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_phone_number, LAYOUT_FRAGMENTPINRECOVERYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_requirements, LAYOUT_FRAGMENTPINRECOVERYREQUIREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_success, LAYOUT_FRAGMENTPINRECOVERYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract, LAYOUT_ITEMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Returns a fresh list of new mapper instances on each call, thirteen in all, which matches the
   * list's initial capacity. This class neither keeps nor reuses them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.braroto.braroto_sign.DataBinderMapperImpl());
    result.add(new com.braroto.abancainversiones.DataBinderMapperImpl());
    result.add(new com.braroto.app2app.DataBinderMapperImpl());
    result.add(new com.braroto.empresas.cards.DataBinderMapperImpl());
    result.add(new com.braroto.empresas.financiacion.DataBinderMapperImpl());
    result.add(new com.braroto.empresascuentas.DataBinderMapperImpl());
    result.add(new com.braroto.login.DataBinderMapperImpl());
    result.add(new com.braroto.provision.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.gallevia.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view. A layout id missing from the lookup gives 0, and the method then
   * returns null without touching the view. A registered id requires a non-null tag equal to the
   * expected string, otherwise the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // layouts may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed string and throws IllegalArgumentException, naming
      // the received tag, when it differs; no case falls through to another. Example: layoutId
      // R.layout.fragment_pin_recovery_cvv gives 10, and only the tag
      // "layout/fragment_pin_recovery_cvv_0" yields a FragmentPinRecoveryCvvBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOVERVIEW: {
          // equals is called on the literal, so a tag of a non-String type simply fails the
          // comparison instead of throwing.
          if ("layout/activity_overview_0".equals(tag)) {
            return new ActivityOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALIZEMENU: {
          if ("layout/activity_personalize_menu_0".equals(tag)) {
            return new ActivityPersonalizeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalize_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTSCUSTOMITEM: {
          if ("layout/contracts_custom_item_0".equals(tag)) {
            return new ContractsCustomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contracts_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTS: {
          if ("layout/fragment_contracts_0".equals(tag)) {
            return new FragmentContractsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contracts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICEINFO: {
          if ("layout/fragment_new_device_info_0".equals(tag)) {
            return new FragmentNewDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICESUCCESS: {
          if ("layout/fragment_new_device_success_0".equals(tag)) {
            return new FragmentNewDeviceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICEWARNING: {
          if ("layout/fragment_new_device_warning_0".equals(tag)) {
            return new FragmentNewDeviceWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYACTIVECARD: {
          if ("layout/fragment_pin_recovery_active_card_0".equals(tag)) {
            return new FragmentPinRecoveryActiveCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_active_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYCARDINFO: {
          if ("layout/fragment_pin_recovery_card_info_0".equals(tag)) {
            return new FragmentPinRecoveryCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYCVV: {
          if ("layout/fragment_pin_recovery_cvv_0".equals(tag)) {
            return new FragmentPinRecoveryCvvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_cvv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYDATE: {
          if ("layout/fragment_pin_recovery_date_0".equals(tag)) {
            return new FragmentPinRecoveryDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYERROR: {
          if ("layout/fragment_pin_recovery_error_0".equals(tag)) {
            return new FragmentPinRecoveryErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYOTP: {
          if ("layout/fragment_pin_recovery_otp_0".equals(tag)) {
            return new FragmentPinRecoveryOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYPHONENUMBER: {
          if ("layout/fragment_pin_recovery_phone_number_0".equals(tag)) {
            return new FragmentPinRecoveryPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYREQUIREMENTS: {
          if ("layout/fragment_pin_recovery_requirements_0".equals(tag)) {
            return new FragmentPinRecoveryRequirementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_requirements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSUCCESS: {
          if ("layout/fragment_pin_recovery_success_0".equals(tag)) {
            return new FragmentPinRecoverySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACT: {
          if ("layout/item_contract_0".equals(tag)) {
            return new ItemContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract is invalid. Received: " + tag);
        }
        // This is the last local number, 18. Adding a layout takes a new constant, a lookup entry,
        // a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch either returns or throws.
    return null;
  }

  /**
   * Reverses the tag check above, turning a tag string such as "layout/item_contract_0" into
   * R.layout.item_contract. It returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static block, so the tag map is built on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, hence the explicit null check
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Binds a layout whose binding spans several root views. A null or empty array returns null
   * before any lookup, and for a registered layout only views[0] is checked for a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every path returns null; none of this
      // package's layouts is bound here from several views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the name of a binding variable id. SparseArray.get returns null for an id with no
   * entry, such as any id above 34.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the names for binding variable ids 0 to 34, keyed by id. The map is built the first time
   * convertBrIdToString touches this class.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Entry 0 is "_all". Names are case sensitive, so "viewModel" (3) and "viewmodel" (11) are
      // separate ids, as are "transferable" (12) and "transferible" (29).
      sKeys.put(0, "_all");
      sKeys.put(1, "expandListener");
      sKeys.put(2, "mMovement");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "buttonHandler");
      sKeys.put(5, "card");
      sKeys.put(6, "permissionVO");
      sKeys.put(7, "context");
      sKeys.put(8, "investment");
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
      sKeys.put(19, "expressionData");
      sKeys.put(20, "listener");
      sKeys.put(21, "operationsAdapter");
      sKeys.put(22, "operation");
      sKeys.put(23, "signer");
      sKeys.put(24, "financing");
      sKeys.put(25, "account");
      sKeys.put(26, "pdfListener");
      sKeys.put(27, "handler");
      sKeys.put(28, "period");
      sKeys.put(29, "transferible");
      sKeys.put(30, "configurationList");
      sKeys.put(31, "isDestination");
      sKeys.put(32, "operationDetail");
      sKeys.put(33, "contractViewModel");
      sKeys.put(34, "contract");
    }
  }

  /**
   * Holds the tag-to-layout map used only by getLayoutId. It keeps the inverse of the strings that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must be exactly the string tested in the matching getDataBinder case, or
      // getLayoutId and getDataBinder will disagree about which tag belongs to which layout.
      sKeys.put("layout/activity_overview_0", R.layout.activity_overview);
      sKeys.put("layout/activity_personalize_menu_0", R.layout.activity_personalize_menu);
      sKeys.put("layout/contracts_custom_item_0", R.layout.contracts_custom_item);
      sKeys.put("layout/fragment_contracts_0", R.layout.fragment_contracts);
      sKeys.put("layout/fragment_new_device_info_0", R.layout.fragment_new_device_info);
      sKeys.put("layout/fragment_new_device_success_0", R.layout.fragment_new_device_success);
      sKeys.put("layout/fragment_new_device_warning_0", R.layout.fragment_new_device_warning);
      sKeys.put("layout/fragment_pin_recovery_active_card_0", R.layout.fragment_pin_recovery_active_card);
      sKeys.put("layout/fragment_pin_recovery_card_info_0", R.layout.fragment_pin_recovery_card_info);
      sKeys.put("layout/fragment_pin_recovery_cvv_0", R.layout.fragment_pin_recovery_cvv);
      sKeys.put("layout/fragment_pin_recovery_date_0", R.layout.fragment_pin_recovery_date);
      sKeys.put("layout/fragment_pin_recovery_error_0", R.layout.fragment_pin_recovery_error);
      sKeys.put("layout/fragment_pin_recovery_otp_0", R.layout.fragment_pin_recovery_otp);
      sKeys.put("layout/fragment_pin_recovery_phone_number_0", R.layout.fragment_pin_recovery_phone_number);
      sKeys.put("layout/fragment_pin_recovery_requirements_0", R.layout.fragment_pin_recovery_requirements);
      sKeys.put("layout/fragment_pin_recovery_success_0", R.layout.fragment_pin_recovery_success);
      sKeys.put("layout/item_contract_0", R.layout.item_contract);
      // This is the eighteenth entry, one per local layout constant, matching the capacity given
      // above.
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }
  }
}

/*
 * Resolves this module's layouts to their binding classes. getDataBinder turns a layout resource
 * id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * constructs the matching binding. getLayoutId and convertBrIdToString answer the reverse lookups
 * from tag strings and from BR ids. Layouts and ids this class does not know yield null or 0, and
 * collectDependencies lists the other mappers to consult.
 */
package com.braroto.empresas.cards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresas.cards.databinding.ActivityCardDetailBindingImpl;
import com.braroto.empresas.cards.databinding.FragmentCardDetailBindingImpl;
import com.braroto.empresas.cards.databinding.FragmentCardMovementsBindingImpl;
import com.braroto.empresas.cards.databinding.FragmentCardsConfigurationBindingImpl;
import com.braroto.empresas.cards.databinding.ItemCardBindingImpl;
import com.braroto.empresas.cards.databinding.ItemCardMovementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which lets
   * 0 mean an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYCARDDETAIL = 1;

  public static final int LAYOUT_FRAGMENTCARDDETAIL = 2;

  public static final int LAYOUT_FRAGMENTCARDMOVEMENTS = 3;

  public static final int LAYOUT_FRAGMENTCARDSCONFIGURATION = 4;

  public static final int LAYOUT_ITEMCARD = 5;

  public static final int LAYOUT_ITEMCARDMOVEMENT = 6;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_detail, LAYOUT_ACTIVITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_detail, LAYOUT_FRAGMENTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_movements, LAYOUT_FRAGMENTCARDMOVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_configuration, LAYOUT_FRAGMENTCARDSCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_movement, LAYOUT_ITEMCARDMOVEMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the item_card layout id maps to 5 and is handled below; a layout id that is not in
    // the table gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDDETAIL: {
          // Each case accepts only the tag "layout/<name>_0". A root with any other tag throws
          // IllegalArgumentException naming that tag; for example, an item_card root tagged
          // "layout/item_card_movement_0" fails the LAYOUT_ITEMCARD case.
          if ("layout/activity_card_detail_0".equals(tag)) {
            return new ActivityCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAIL: {
          if ("layout/fragment_card_detail_0".equals(tag)) {
            return new FragmentCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDMOVEMENTS: {
          if ("layout/fragment_card_movements_0".equals(tag)) {
            return new FragmentCardMovementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_movements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSCONFIGURATION: {
          if ("layout/fragment_cards_configuration_0".equals(tag)) {
            return new FragmentCardsConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDMOVEMENT: {
          if ("layout/item_card_movement_0".equals(tag)) {
            return new ItemCardMovementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_movement is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks the first view's tag; every input that does not
    // throw ends in null.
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
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and this lookup holds only 14 of the BR ids.
    // For example, beneficiary (10) is in BR but returns null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below; the first is the androidx base adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys must equal the BR constant values; for example, 27 maps to "handler" and 5 to "card".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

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
      sKeys.put(1, "expandListener");
      sKeys.put(2, "mMovement");
      sKeys.put(4, "buttonHandler");
      sKeys.put(5, "card");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags matched in getDataBinder. Values are layout resource ids from
     * com.braroto.R.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_card_detail_0", com.braroto.R.layout.activity_card_detail);
      sKeys.put("layout/fragment_card_detail_0", com.braroto.R.layout.fragment_card_detail);
      sKeys.put("layout/fragment_card_movements_0", com.braroto.R.layout.fragment_card_movements);
      sKeys.put("layout/fragment_cards_configuration_0", com.braroto.R.layout.fragment_cards_configuration);
      sKeys.put("layout/item_card_0", com.braroto.R.layout.item_card);
      sKeys.put("layout/item_card_movement_0", com.braroto.R.layout.item_card_movement);
    }
  }
}

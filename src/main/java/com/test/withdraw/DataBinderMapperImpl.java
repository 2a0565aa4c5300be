/*
 * Resolves data-binding classes for eight withdraw layouts. getLayoutId turns a root view's tag
 * string into a layout id through LayoutIdMap. getDataBinder maps a layout id through
 * viewIdToLayoutId to a case index from 1 to 8, checks the view's tag against that layout's
 * "layout/<name>_0" string, and builds the matching binding. collectDependencies returns further
 * mappers that a caller can consult for layouts this one does not register. Both lookup tables are
 * filled in static initializers when the class loads and are only read afterwards.
 */
package com.test.withdraw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.withdraw.module.ViewIds;
import app.withdraw.module.binding.WithdrawDialogFragmentRedpacketBinding;
import app.withdraw.module.binding.WithdrawDialogWelcomeBinding;
import app.withdraw.module.binding.FragmentWithdrawCoinHistoryBinding;
import app.withdraw.module.binding.WithdrawDialogFragmentRedpacketResultBinding;
import app.withdraw.module.binding.WithdrawItemCardBinding;
import app.withdraw.module.binding.WithdrawLayoutMainBinding;
import app.withdraw.module.binding.WithdrawFragmentMainBinding;
import app.withdraw.module.binding.WithdrawDialogFragmentHistoryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id to the index of its binding in getDataBinder.
  public static final SparseIntArray viewIdToLayoutId;

  static {
    // Capacity 8 matches the eight entries. Indices start at 1 because SparseIntArray.get returns
    // 0 for a missing key, and getDataBinder treats 0 as a layout it does not handle.
    viewIdToLayoutId = new SparseIntArray(8);
    viewIdToLayoutId.put(ViewIds.fragment_withdraw_coin_history, 1);
    viewIdToLayoutId.put(ViewIds.withdraw_dialog_fragment_history, 2);
    viewIdToLayoutId.put(ViewIds.withdraw_dialog_fragment_redpacket, 3);
    viewIdToLayoutId.put(ViewIds.withdraw_dialog_fragment_redpacket_result, 4);
    viewIdToLayoutId.put(ViewIds.withdraw_dialog_welcome, 5);
    viewIdToLayoutId.put(ViewIds.withdraw_fragment_main, 6);
    viewIdToLayoutId.put(ViewIds.withdraw_item_card, 7);
    viewIdToLayoutId.put(ViewIds.withdraw_layout_main, 8);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers get one "no layout"
    // result for both cases.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/withdraw_item_card_0" yields ViewIds.withdraw_item_card. Any string outside
    // the eight keys gives null here, which becomes 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layoutId gives 0 from SparseIntArray.get, so the method skips straight to
    // the final return null.
    int id  = viewIdToLayoutId.get(layoutId);
    if(id > 0) {
      // The tag is read before the switch because every case compares it against its layout's
      // expected tag string. A view with no tag fails at once with a RuntimeException instead of
      // returning a null binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for ViewIds.withdraw_dialog_welcome, id is 5 and the tag must equal
      // "layout/withdraw_dialog_welcome_0". A tag for any other layout or variant throws an
      // IllegalArgumentException that names the received tag.
      switch(id) {
        case 1: {
          if("layout/fragment_withdraw_coin_history_0".equals(tag)) {
            return new FragmentWithdrawCoinHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_coin_history is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/withdraw_dialog_fragment_history_0".equals(tag)) {
            return new WithdrawDialogFragmentHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_fragment_history is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/withdraw_dialog_fragment_redpacket_0".equals(tag)) {
            return new WithdrawDialogFragmentRedpacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_fragment_redpacket is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/withdraw_dialog_fragment_redpacket_result_0".equals(tag)) {
            return new WithdrawDialogFragmentRedpacketResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_fragment_redpacket_result is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/withdraw_dialog_welcome_0".equals(tag)) {
            return new WithdrawDialogWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog_welcome is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/withdraw_fragment_main_0".equals(tag)) {
            return new WithdrawFragmentMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_fragment_main is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/withdraw_item_card_0".equals(tag)) {
            return new WithdrawItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_item_card is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/withdraw_layout_main_0".equals(tag)) {
            return new WithdrawLayoutMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_layout_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the eight registered ids.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int id  = viewIdToLayoutId.get(layoutId);
    // Only the first view's tag is checked. There is no case for any of this module's layouts
    // here, so even a tagged, registered layout ends at return null.
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 equals the number of mappers added below, so the list never grows. A new list of
    // new instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {

    /**
     * The keys are exactly the tag strings that getDataBinder checks, so getLayoutId and
     * getDataBinder agree on which tag belongs to each layout id.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

    static {
      layoutIds.put("layout/fragment_withdraw_coin_history_0", ViewIds.fragment_withdraw_coin_history);
      layoutIds.put("layout/withdraw_dialog_fragment_history_0", ViewIds.withdraw_dialog_fragment_history);
      layoutIds.put("layout/withdraw_dialog_fragment_redpacket_0", ViewIds.withdraw_dialog_fragment_redpacket);
      layoutIds.put("layout/withdraw_dialog_fragment_redpacket_result_0", ViewIds.withdraw_dialog_fragment_redpacket_result);
      layoutIds.put("layout/withdraw_dialog_welcome_0", ViewIds.withdraw_dialog_welcome);
      layoutIds.put("layout/withdraw_fragment_main_0", ViewIds.withdraw_fragment_main);
      layoutIds.put("layout/withdraw_item_card_0", ViewIds.withdraw_item_card);
      layoutIds.put("layout/withdraw_layout_main_0", ViewIds.withdraw_layout_main);
    }
  }
}

/*
 * Maps layout resource ids to data binding classes for four layouts in this module. A layout id is
 * first translated through layoutCodes into a small local code. The root view's tag is then
 * checked against an expected value before the matching binding is built, and a mismatch throws.
 * TagLayoutIds gives the reverse lookup from a tag string to a layout id, and ooOo0OoO lists
 * further mappers that are returned alongside this one. Both lookup tables are filled once in
 * static initializers.
 */
package com.mc.cpyr.walk_run.module_sleep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0OoO.oOooo0oO.Ooo0Oo0;
import o0OoO.oOooo0oO.oOOooooO_2;

import app.walkrun.sleep.module.res.binding.BaseBindingFragment;
import app.crypto.codec.ByteDecryptor;

public class DataBinderMapperImpl extends Ooo0Oo0 {

  /**
   * Local codes start at 1, so 0 can stand for a layout this mapper does not know.
   */
  private static final int LAYOUT_SLEEP_CONTENT = 1;

  private static final int LAYOUT_SLEEP_PANEL = 2;

  private static final int LAYOUT_RESULT = 3;

  private static final int LAYOUT_BASE_BINDING_FRAGMENT = 4;

  /**
   * Keys are layout resource ids and values are the local codes above; the table is sized for its
   * four entries.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(app.crypto.codec.LayoutIds.layout_sleep_content, LAYOUT_SLEEP_CONTENT);
    layoutCodes.put(app.crypto.codec.LayoutIds.layout_sleep_panel, LAYOUT_SLEEP_PANEL);
    layoutCodes.put(app.crypto.codec.LayoutIds.layout_result, LAYOUT_RESULT);
    layoutCodes.put(app.crypto.codec.LayoutIds.layout_base_binding_fragment, LAYOUT_BASE_BINDING_FRAGMENT);
  }

  @Override
  public ViewDataBinding o00o0O0(oOOooooO_2 component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layout gives 0 and the method
    // falls through to return null. For example, layout_result yields 3 and selects the
    // LAYOUT_RESULT case.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a binding, so for a known layout it is
      // rejected with an exception rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptString(new byte[] {}, 35));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SLEEP_CONTENT: {
          if(ByteDecryptor.decryptString(new byte[] {}, 218).equals(tag)) {
            return new app.walkrun.sleep.module.res.binding.SleepContentBinding(component, view);
          }
          // The tag is appended to the message so the unexpected value appears in the error.
          throw new IllegalArgumentException(ByteDecryptor.decryptString(new byte[] {}, 200) + tag);
        }
        case  LAYOUT_SLEEP_PANEL: {
          if(ByteDecryptor.decryptBytes(new byte[] {}, 12).equals(tag)) {
            return new app.walkrun.sleep.module.res.binding.SleepPanelBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptString(new byte[] {}, 141) + tag);
        }
        case  LAYOUT_RESULT: {
          if(ByteDecryptor.decryptBytes(new byte[] {}, 167).equals(tag)) {
            return new app.walkrun.sleep.module.res.binding.ResultKt(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[] {}, 122) + tag);
        }
        case  LAYOUT_BASE_BINDING_FRAGMENT: {
          if(ByteDecryptor.decryptBytes(new byte[] {}, 74).equals(tag)) {
            return new BaseBindingFragment(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptString(new byte[] {}, 73) + tag);
        }
      }
    }
    // Null is the result for any layout id that is absent from layoutCodes.
    return null;
  }

  @Override
  public ViewDataBinding o0Ooo0oO(oOOooooO_2 component, View[] view, int layoutId) {
    // An absent or empty array has no root view to inspect, so null is returned before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, and every
      // other path ends by returning null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptString(new byte[] {}, 53));
      }
    }
    return null;
  }

  @Override
  public int Ooo0Oo0(String tag) {
    // A null tag and an unknown tag both give 0, the same value layoutCodes uses for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<Ooo0Oo0> ooOo0OoO() {
    // Capacity 17 matches the seventeen mappers added below, and a new list of new instances is
    // built on every call.
    final ArrayList<Ooo0Oo0> result = new ArrayList<Ooo0Oo0>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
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

  // Maps view tags to their layout ids.
  public static class TagLayoutIds {
    /**
     * Filled once in the static block below, with one entry for each layout id that layoutCodes
     * also holds.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(4);

    static {
      layoutIdsByTag.put(ByteDecryptor.decryptString(new byte[] {}, 130), app.crypto.codec.LayoutIds.layout_sleep_content);
      layoutIdsByTag.put(ByteDecryptor.decryptBytes(new byte[] {}, 218), app.crypto.codec.LayoutIds.layout_sleep_panel);
      layoutIdsByTag.put(ByteDecryptor.decryptBytes(new byte[] {}, 205), app.crypto.codec.LayoutIds.layout_result);
      layoutIdsByTag.put(ByteDecryptor.decryptString(new byte[] {}, 162), app.crypto.codec.LayoutIds.layout_base_binding_fragment);
    }
  }
}

/*
 * Resolves data-binding requests for this module's two scratcher layouts and returns a fixed list
 * of further mappers. A layout resource id is first turned into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view path then checks the root view's tag against an
 * expected string before it builds ScratcherABinding or ScratcherBBinding. IdLookup maps tag
 * strings back to layout ids for Ooo0Oo0(String). Both tables are filled in static initializers
 * and are only read afterwards.
 */
package com.mc.cpyr.module_scratchers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0OoO.oOooo0oO.Ooo0Oo0;
import o0OoO.oOooo0oO.oOOooooO_2;

import app.crypto.codec.ByteDecryptor;
import app.module.feature.scratchers.LayoutConstants;
import app.module.feature.scratchers.databinding.ScratcherABinding;
import app.module.feature.scratchers.databinding.ScratcherBBinding;

public class DataBinderMapperImpl extends Ooo0Oo0 {

  /**
   * Local indices start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTA = 1;

  private static final int LAYOUT_FRAGMENTB = 2;

  // Maps layout resource ids to the local layout index
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // Adding a layout takes an entry here, a new index constant, a case in the switch of o00o0O0
    // and a tag in IdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_A, LAYOUT_FRAGMENTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_B, LAYOUT_FRAGMENTB);
  }

  /**
   * Returns the layout id that IdLookup holds for the tag, or 0 when the tag is null or not in the
   * table.
   */
  @Override
  public int Ooo0Oo0(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = IdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Here i is a layout resource id; an id not in the lookup gives index 0, so the method skips all
   * checks and returns null.
   */
  @Override
  public ViewDataBinding o00o0O0(oOOooooO_2 bindingComponent, View view, int i) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout must carry a tag on its root view, so a missing tag fails at once.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 238));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTA: {
          // The tag must equal the expected string exactly; any other tag throws
          // IllegalArgumentException with the found tag appended to the message.
          if(ByteDecryptor.decryptString(new byte[]{}, 141).equals(tag)) {
            return new ScratcherABinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 35) + tag);
        }
        case  LAYOUT_FRAGMENTB: {
          if(ByteDecryptor.decryptBytes(new byte[]{}, 216).equals(tag)) {
            return new ScratcherBBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 50) + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-view variant: it returns null for a null or empty array and checks only the first view's
   * tag. When that check does not throw, it returns null.
   */
  @Override
  public ViewDataBinding o0Ooo0oO(oOOooooO_2 bindingComponent, View[] views, int i) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptString(new byte[]{}, 77));
      }
    }
    return null;
  }

  @Override
  public List<Ooo0Oo0> ooOo0OoO() {
    // The capacity of 16 equals the number of mappers added below.
    ArrayList<Ooo0Oo0> result = new ArrayList<Ooo0Oo0>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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

  // Maps layout tags to layout resource ids
  public static class IdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      // The keys are produced by ByteDecryptor when the class loads, and lookups need an exact
      // string match.
      sKeys.put(ByteDecryptor.decryptBytes(new byte[]{}, 76), LayoutConstants.LAYOUT_A);
      sKeys.put(ByteDecryptor.decryptString(new byte[]{}, 43), LayoutConstants.LAYOUT_B);
    }
  }
}

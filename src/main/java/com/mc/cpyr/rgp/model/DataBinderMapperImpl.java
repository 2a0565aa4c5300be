/*
 * Resolves data-binding requests for the three model layouts of this module and returns a fixed
 * list of further mappers. A layout resource id is mapped to a local index 1 to 3 by
 * INTERNAL_LAYOUT_ID_LOOKUP. o00o0O0 then requires the root view's tag to equal the string
 * expected for that index before it creates ModelABinding, ModelBBinding or ModelCBinding.
 * IdLookup runs the other way, from tag to layout id, for Ooo0Oo0(String). All tables are built in
 * static initializers and only read later.
 */
package com.mc.cpyr.rgp.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0OoO.oOooo0oO.Ooo0Oo0;
import o0OoO.oOooo0oO.oOOooooO_2;

import app.crypto.codec.ByteDecryptor;
import app.module.feature.rgp.model.databinding.ModelABinding;
import app.module.feature.rgp.model.databinding.ModelBBinding;
import app.module.feature.rgp.model.databinding.ModelCBinding;
import app.module.feature.rgp.model.ModelLayoutConstants;

public class DataBinderMapperImpl extends Ooo0Oo0 {

  /**
   * Indices begin at 1 because 0 is what SparseIntArray.get yields for an unknown id, and the
   * lookup code treats 0 as not ours.
   */
  private static final int LAYOUT_FRAGMENTA = 1;

  private static final int LAYOUT_FRAGMENTB = 2;

  private static final int LAYOUT_FRAGMENTC = 3;

  // Maps layout resource ids to the local layout index
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Each ModelLayoutConstants id maps to one index, and every index needs a matching case in the
    // switch of o00o0O0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ModelLayoutConstants.LAYOUT_A, LAYOUT_FRAGMENTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ModelLayoutConstants.LAYOUT_B, LAYOUT_FRAGMENTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ModelLayoutConstants.LAYOUT_C, LAYOUT_FRAGMENTC);
  }

  /**
   * Returns the layout id stored for the tag in IdLookup, or 0 for a null tag or one with no
   * entry.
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
   * For example, ModelLayoutConstants.LAYOUT_B gives index 2, so the view's tag is tested against
   * the string for that layout. An id that is not registered gives 0 and the method returns null.
   */
  @Override
  public ViewDataBinding o00o0O0(oOOooooO_2 bindingComponent, View view, int i) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every registered layout must have a tag on its root view; a null tag throws
      // RuntimeException before any binding is created.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptString(new byte[]{}, 91));
      }
      switch(localizedLayoutId) {
        // A tag that does not match the expected string throws IllegalArgumentException, and its
        // message ends with the tag that was found.
        case  LAYOUT_FRAGMENTA: {
          if(ByteDecryptor.decryptString(new byte[]{}, 179).equals(tag)) {
            return new ModelABinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 84) + tag);
        }
        case  LAYOUT_FRAGMENTB: {
          if(ByteDecryptor.decryptString(new byte[]{}, 117).equals(tag)) {
            return new ModelBBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptString(new byte[]{}, 145) + tag);
        }
        // The case for LAYOUT_FRAGMENTC follows the same pattern as the two cases above.
        case  LAYOUT_FRAGMENTC: {
          if(ByteDecryptor.decryptString(new byte[]{}, 127).equals(tag)) {
            return new ModelCBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 38) + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-view variant: a null or empty array returns null, and only views[0] is checked for a tag
   * when the layout is known. Every path that does not throw returns null.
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
        throw new RuntimeException(ByteDecryptor.decryptString(new byte[]{}, 20));
      }
    }
    return null;
  }

  @Override
  public List<Ooo0Oo0> ooOo0OoO() {
    // The capacity of 19 equals the number of mappers added below, and the list keeps the order
    // written here.
    ArrayList<Ooo0Oo0> result = new ArrayList<Ooo0Oo0>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids
  public static class IdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      // The tag keys come from ByteDecryptor when the class loads; Ooo0Oo0(String) finds an entry
      // only on an exact match.
      sKeys.put(ByteDecryptor.decryptBytes(new byte[]{}, 8), ModelLayoutConstants.LAYOUT_A);
      sKeys.put(ByteDecryptor.decryptString(new byte[]{}, 96), ModelLayoutConstants.LAYOUT_B);
      sKeys.put(ByteDecryptor.decryptBytes(new byte[]{}, 14), ModelLayoutConstants.LAYOUT_C);
    }
  }
}

/*
 * Resolves data-binding layout ids to generated binding classes for two layouts whose ids come
 * from ViewIds. A layout id is mapped to a local constant, and the root view's tag is compared
 * with an expected string before KitsEntryBinding or KitsTileBinding is constructed. getLayoutId
 * maps tag strings back to ids through NameLookup. collectDependencies lists other mappers,
 * including the appproxy mapper, so their layouts resolve as well.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;
import app.proxy.core.kits.ViewIds;
import app.proxy.core.kits.databinding.KitsEntryBinding;
import app.proxy.core.kits.databinding.KitsTileBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These constants are nonzero because SparseIntArray.get returns 0 for ids that are not
   * registered here.
   */
  private static final int LAYOUT_KITSENTRY = 1;

  private static final int LAYOUT_KITSTILE = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ViewIds.kitsEntry, LAYOUT_KITSENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ViewIds.kitsTile, LAYOUT_KITSTILE);
      }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the lookup gives 0 and leads to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[] {}, 138));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KITSENTRY: {
          // Only an exact match with the expected string builds the binding; otherwise the
          // exception message ends with the actual tag.
          if(!ByteDecryptor.decryptBytes(new byte[] {}, 200).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[] {}, 226) + tag);
          }
          return new KitsEntryBinding(component, view);
        }
        case  LAYOUT_KITSTILE: {
          if(!ByteDecryptor.decode(new byte[] {}, 126).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[] {}, 107) + tag);
          }
          return new KitsTileBinding(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built, so the result is null
      // unless this throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[] {}, 224));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key and an unknown key both give 0.
    if(key == null) {
      return 0;
    }
    Integer id = NameLookup.nameToId.get(key);
    return id != null ? id : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added, one of them com.tz.gg.appproxy's mapper.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout ids.
  public static class NameLookup{

    /**
     * Holds the two tag strings from ByteDecryptor, keyed to the ViewIds constants used in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);

    static {
      nameToId.put(ByteDecryptor.decode(new byte[] {}, 172), ViewIds.kitsEntry);
        nameToId.put(ByteDecryptor.decode(new byte[] {}, 20), ViewIds.kitsTile);
    }
  }
}

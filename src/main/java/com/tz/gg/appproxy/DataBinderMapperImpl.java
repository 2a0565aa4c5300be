/*
 * Resolves data-binding layout ids to generated binding classes for four layouts, checking each
 * root view's tag before building one. A layout id from LayoutIds is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 4. The switch then compares the view's
 * tag with an expected string from ByteDecryptor and constructs the matching binding. getLayoutId
 * goes the other way, from a tag string to a layout id through NameLookup, and collectDependencies
 * lists other modules' mappers so layouts not handled here can be resolved by them.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;
import app.crypto.codec.LayoutIds;
import app.proxy.core.timing.databinding.AdManager;
import app.proxy.core.timing.databinding.ProxyItemBinding;
import app.proxy.core.timing.databinding.ProxyPanelBinding;
import app.proxy.core.timing.databinding.ProxyViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the id is not one of these layouts.
   */
  private static final int LAYOUT_PROXYVIEW = 1;

  private static final int LAYOUT_ADMANAGER = 2;

  private static final int LAYOUT_PROXYITEM = 3;

  private static final int LAYOUT_PROXYPANEL = 4;

  /**
   * Keys are layout resource ids and values are the local constants; the capacity of 4 matches the
   * four entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.proxyView, LAYOUT_PROXYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adManager, LAYOUT_ADMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.proxyItem, LAYOUT_PROXYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.proxyPanel, LAYOUT_PROXYPANEL);
      }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout, so it fails with a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[] {}, 64));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROXYVIEW: {
          // The tag must equal the expected string exactly; on a mismatch the message is a fixed
          // prefix followed by the actual tag, so a wrong tag is reported as it was found.
          if(!ByteDecryptor.decryptBytes(new byte[] {}, 1).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[] {}, 47) + tag);
          }
          return new ProxyViewBinding(component, view);
        }
        case  LAYOUT_ADMANAGER: {
          if(!ByteDecryptor.decode(new byte[] {}, 102).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[] {}, 152) + tag);
          }
          return new AdManager(component, view);
        }
        case  LAYOUT_PROXYITEM: {
          if(!ByteDecryptor.decode(new byte[] {}, 56).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[] {}, 82) + tag);
          }
          return new ProxyItemBinding(component, view);
        }
        case  LAYOUT_PROXYPANEL: {
          if(!ByteDecryptor.decode(new byte[] {}, 41).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[] {}, 66) + tag);
          }
          return new ProxyPanelBinding(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built in this method, so whenever
      // no exception is thrown the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[] {}, 121));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key returns 0, the same result as a key missing from nameToId.
    if(key == null) {
      return 0;
    }
    Integer id = NameLookup.nameToId.get(key);
    return id != null ? id : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout ids.
  public static class NameLookup{

    /**
     * Keys are tag strings from ByteDecryptor, and values are the same LayoutIds constants used as
     * keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(4);

    static {
      nameToId.put(ByteDecryptor.decode(new byte[] {}, 54), LayoutIds.proxyView);
        nameToId.put(ByteDecryptor.decode(new byte[] {}, 253), LayoutIds.adManager);
        nameToId.put(ByteDecryptor.decode(new byte[] {}, 4), LayoutIds.proxyItem);
        nameToId.put(ByteDecryptor.decode(new byte[] {}, 133), LayoutIds.proxyPanel);
    }
  }
}

/*
 * Maps this module's two data-binding layouts to their generated binding classes for the Ooo0Oo0
 * base type. layoutIdMap turns a layout resource id into a local index of 1 or 2. o00o0O0 uses
 * that index to check the root view's tag against an expected string before building
 * ActivityUserInfoSettingBindingImpl or FragmentPurseBindingImpl. LayoutIdLookup holds the reverse
 * table from a name string to a layout resource id, read by Ooo0Oo0(String), and ooOo0OoO returns
 * 19 mapper instances from other packages.
 */
package com.mc.cpyr.running.module_purse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0OoO.oOooo0oO.Ooo0Oo0;
import o0OoO.oOooo0oO.oOOooooO_2;

import app.crypto.codec.ByteDecryptor;
import app.generated.main.running.purse.LayoutRes;
import app.generated.main.running.purse.databinding.ActivityUserInfoSettingBindingImpl;
import app.generated.main.running.purse.databinding.FragmentPurseBindingImpl;

public class DataBinderMapperImpl extends Ooo0Oo0 {
  /**
   * The values are the case labels used in the switch of o00o0O0; capacity 2 matches the two
   * entries added below.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(LayoutRes.activity_user_info_setting, 1);
    layoutIdMap.put(LayoutRes.fragment_purse, 2);
  }

  @Override
  public int Ooo0Oo0(String tag) {
    // A null tag returns 0, the same value as an unknown name.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding o00o0O0(oOOooooO_2 bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the map, so layouts from other modules skip
    // the switch and return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tag on its root view; a missing tag throws a RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decrypt(new byte[]{}, 177));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only an exact match with the expected tag string builds the binding; any other tag
          // throws IllegalArgumentException with the tag appended to the message.
          if(ByteDecryptor.decryptBytes(new byte[]{}, 97).equals(tag)) {
            return new ActivityUserInfoSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 184) + tag);
        }
        case  2: {
          if(ByteDecryptor.decryptBytes(new byte[]{}, 244).equals(tag)) {
            return new FragmentPurseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(
              ByteDecryptor.decryptBytes(new byte[]{}, 165) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding o0Ooo0oO(oOOooooO_2 bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout only the first view's tag is checked for presence; no binding is built
    // here, so the method returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decrypt(new byte[]{}, 21));
      }
    }
    return null;
  }

  @Override
  public List<Ooo0Oo0> ooOo0OoO() {
    // The initial capacity of 19 equals the number of mappers added below.
    ArrayList<Ooo0Oo0> result = new ArrayList<Ooo0Oo0>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.test.withdraw.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    /**
     * Keys are strings produced by ByteDecryptor.decrypt when the class loads; the values are the
     * same resource ids that serve as keys in layoutIdMap.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

    static {
      layoutIdsByName.put(ByteDecryptor.decrypt(new byte[]{}, 69), LayoutRes.activity_user_info_setting);
      layoutIdsByName.put(ByteDecryptor.decrypt(new byte[]{}, 178), LayoutRes.fragment_purse);
    }
  }
}

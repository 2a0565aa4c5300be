/*
 * Turns a layout id plus an inflated view into a binding object for the one layout this module
 * registers, and turns a string key into an int through NameIdLookup. getDataBinder maps the
 * incoming id to a local index through layoutIds, then checks the view's tag before constructing
 * ItemBinding.Impl. Both static tables are filled once in static initializers. collectDependencies
 * returns a new list of seventeen other mapper instances.
 */
package com.mc.cpyr.amazing.module_body;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.binding.AdCallback;
import lib.binding.BindingComponent;

import app.crypto.codec.ByteDecryptor;
import app.modules.ui.binding.body.ItemBinding;
import app.modules.ui.binding.body.LayoutConstants;

public class DataBinderMapperImpl extends AdCallback {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutConstants.LAYOUT_ID, 1);
  }

  @Override
  public int convertBrIdToInt(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = NameIdLookup.nameToId.get(key);
    // Null and unknown keys both yield 0, and the null check avoids the NullPointerException that
    // auto-unboxing a missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // LayoutConstants.LAYOUT_ID maps to 1 and reaches case 1, while any other id gives 0 and the
    // method returns null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 110));
      }
      switch(localizedLayoutId) {
        case 1: {
          // Calling equals on the decoded string rather than on tag works for any tag type; a
          // mismatched tag throws with its value appended to the message.
          if (ByteDecryptor.decryptBytes(new byte[]{}, 114).equals(tag)) {
            return new ItemBinding.Impl(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 180) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout this only requires a tag on the first view; no binding is built, so
    // the method returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 215));
      }
    }
    return null;
  }

  // Maps layout tag names to layout resource ids.
  public static class NameIdLookup {
    public static final HashMap<String, Integer> nameToId = new HashMap<>(1);

    static {
      nameToId.put(ByteDecryptor.decryptBytes(new byte[]{}, 190), LayoutConstants.LAYOUT_ID);
    }
  }

  @Override
  public List<AdCallback> collectDependencies() {
    // Capacity 17 matches the mappers added below.
    ArrayList<AdCallback> result = new ArrayList<AdCallback>(17);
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
}

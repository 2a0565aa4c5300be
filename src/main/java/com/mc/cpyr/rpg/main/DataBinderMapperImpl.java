/*
 * Resolves this module's layouts to their view-binding classes. A layout resource id is turned
 * into a slot from 1 to 11 through the layoutIds table. getDataBinder then checks the root view's
 * tag against the one string expected for that slot before it builds the matching binding. Tag
 * names go the other way, through LayoutIdLookup.nameToId in getLayoutId. Both tables are filled
 * once in static initializers and only read afterwards, while collectDependencies returns fresh
 * mapper instances from other packages.
 */
package com.mc.cpyr.rpg.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shared.binding.AdCallback;
import shared.binding.AdInstance;

import core.ui.widget.module.res.LayoutIds;
import core.ui.widget.module.res.databinding.BaseBindingFragment;
import core.ui.widget.module.res.databinding.EighthLayoutBinding;
import core.ui.widget.module.res.databinding.EleventhLayoutBinding;
import core.ui.widget.module.res.databinding.FifthLayoutBinding;
import core.ui.widget.module.res.databinding.FirstLayoutBinding;
import core.ui.widget.module.res.databinding.NinthLayoutBinding;
import core.ui.widget.module.res.databinding.ResultKt;
import core.ui.widget.module.res.databinding.SecondLayoutBinding;
import core.ui.widget.module.res.databinding.SeventhLayoutBinding;
import core.ui.widget.module.res.databinding.SixthLayoutBinding;
import core.ui.widget.module.res.databinding.TenthLayoutBinding;
import app.crypto.codec.ByteDecryptor;

public class DataBinderMapperImpl extends AdCallback {

  // Maps layout resource ids to the binder slots handled below.
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Slots run from 1 so that 0 stays free to mean a missing key, and each slot value must have a
    // matching case in the switch of getDataBinder.
    layoutIds.put(LayoutIds.first_layout, 1);
    layoutIds.put(LayoutIds.second_layout, 2);
    layoutIds.put(LayoutIds.third_layout, 3);
    layoutIds.put(LayoutIds.fourth_layout, 4);
    layoutIds.put(LayoutIds.fifth_layout, 5);
    layoutIds.put(LayoutIds.sixth_layout, 6);
    layoutIds.put(LayoutIds.seventh_layout, 7);
    layoutIds.put(LayoutIds.eighth_layout, 8);
    layoutIds.put(LayoutIds.ninth_layout, 9);
    layoutIds.put(LayoutIds.tenth_layout, 10);
    layoutIds.put(LayoutIds.eleventh_layout, 11);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a name absent from nameToId both return 0, so a caller cannot tell these two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.nameToId.get(tag);
    // The null check must come before unboxing, because returning tmpVal directly for an unknown
    // name would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(AdInstance adInstance, View view, int layoutId) {
    // Passing LayoutIds.fifth_layout gives slot 5 and reaches the FifthLayoutBinding case. An id
    // not put in layoutIds gives 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view for a known layout throws a RuntimeException rather than falling through
      // to null, so callers can tell it apart from an unhandled layout.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{},85));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag string. A view with any other tag fails with an
          // IllegalArgumentException whose message ends with the actual tag, which shows which
          // value did not match.
          if(ByteDecryptor.decode(new byte[]{},160).equals(tag)) {
            return new FirstLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},143) + tag);
        }
        case  2: {
          if(ByteDecryptor.decode(new byte[]{},8).equals(tag)) {
            return new SecondLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},136) + tag);
        }
        case  3: {
          if(ByteDecryptor.decode(new byte[]{},242).equals(tag)) {
            return new ResultKt(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},11) + tag);
        }
        case  4: {
          if(ByteDecryptor.decode(new byte[]{},116).equals(tag)) {
            return new BaseBindingFragment(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},198) + tag);
        }
        case  5: {
          if(ByteDecryptor.decode(new byte[]{},38).equals(tag)) {
            return new FifthLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},93) + tag);
        }
        case  6: {
          if(ByteDecryptor.decode(new byte[]{},124).equals(tag)) {
            return new SixthLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},79) + tag);
        }
        case  7: {
          if(ByteDecryptor.decode(new byte[]{},232).equals(tag)) {
            return new SeventhLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},245) + tag);
        }
        case  8: {
          if(ByteDecryptor.decode(new byte[]{},99).equals(tag)) {
            return new EighthLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},173) + tag);
        }
        case  9: {
          if(ByteDecryptor.decode(new byte[]{},131).equals(tag)) {
            return new NinthLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},187) + tag);
        }
        case  10: {
          if(ByteDecryptor.decode(new byte[]{},205).equals(tag)) {
            return new TenthLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},198) + tag);
        }
        case  11: {
          if(ByteDecryptor.decode(new byte[]{},233).equals(tag)) {
            return new EleventhLayoutBinding(adInstance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{},183) + tag);
        }
      }
    }
    // This is reached only when layoutIds gave 0, because every slot value from 1 to 11 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(AdInstance adInstance, View[] views,
      int layoutId) {
    // A null or empty array returns null before any indexing, so views[0] below cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. If a known layout's first view has no tag, the
      // method throws; every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{},194));
      }
    }
    return null;
  }

  @Override
  public List<AdCallback> collectDependencies() {
    // The capacity of 21 equals the number of mappers added below. Each call builds a new list and
    // new mapper instances, so the result can be modified without affecting later calls.
    ArrayList<AdCallback> result = new ArrayList<AdCallback>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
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

  // Maps layout tag names to layout resource ids.
  public static class LayoutIdLookup {

    /**
     * The keys come from ByteDecryptor when the class is initialized, so getLayoutId matches tags
     * against those decoded strings, and the capacity of 11 matches the entries.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(11);

    static {
      // Each name maps to a layout id that layoutIds also holds, so an id returned by getLayoutId
      // always has a slot in getDataBinder. If two names decoded to the same string, the later put
      // would overwrite the earlier one.
      nameToId.put(ByteDecryptor.decode(new byte[]{},123), LayoutIds.first_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},222), LayoutIds.second_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},171), LayoutIds.third_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},208), LayoutIds.fourth_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},79), LayoutIds.fifth_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},237), LayoutIds.sixth_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},3), LayoutIds.seventh_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},70), LayoutIds.eighth_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},200), LayoutIds.ninth_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},84), LayoutIds.tenth_layout);
      nameToId.put(ByteDecryptor.decode(new byte[]{},117), LayoutIds.eleventh_layout);
    }
  }
}

/*
 * Resolves layout resource ids and tag strings to generated binding objects for this module. The
 * static layoutIds table gives each of nine layout ids a local index from 1 to 9. The nested
 * LayoutTags table maps tag strings to those same layout ids, and getLayoutId reads it.
 * getDataBinder turns a layout id into its index, checks the root view's tag against a decoded
 * string, and builds the matching binding. collectDependencies returns new mapper instances for
 * other modules, and both tables are filled in static initializers when the class loads.
 */
package com.mc.cpyr.running.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.binding.AdCallback;
import core.binding.AdInstance;

import app.crypto.codec.ByteDecryptor;

import app.module.running.ui.res.databinding.ResultKt;
import app.module.running.ui.res.databinding.LayoutFiveBinding;
import app.module.running.ui.res.databinding.BaseBindingFragment;
import app.module.running.ui.res.databinding.LayoutNineBinding;
import app.module.running.ui.res.databinding.LayoutSevenBinding;
import app.module.running.ui.res.databinding.LayoutEightBinding;
import app.module.running.ui.res.databinding.LayoutSixBinding;
import app.module.running.ui.res.databinding.LayoutOneBinding;
import app.module.running.ui.res.databinding.LayoutTwoBinding;
import app.crypto.codec.LayoutIds;

public class DataBinderMapperImpl extends AdCallback {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // and getDataBinders read 0 as an unknown layout.
    layoutIds.put(LayoutIds.layoutOne, 1);
    layoutIds.put(LayoutIds.layoutTwo, 2);
    layoutIds.put(LayoutIds.layoutResult, 3);
    layoutIds.put(LayoutIds.layoutBaseFragment, 4);
    layoutIds.put(LayoutIds.layoutFive, 5);
    layoutIds.put(LayoutIds.layoutSix, 6);
    layoutIds.put(LayoutIds.layoutSeven, 7);
    layoutIds.put(LayoutIds.layoutEight, 8);
    layoutIds.put(LayoutIds.layoutNine, 9);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutTagIds.get(tag);
    // The null check avoids unboxing a missing entry, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final AdInstance instance, View view, final int layoutId) {
    // For example, LayoutIds.layoutSix gives 6 and selects case 6. An id not in the table gives 0,
    // skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag throws instead of returning null, so callers
      // can tell this apart from an unmapped id.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 206));
      }
      // Each case compares a decoded string to the tag with equals, so the tag must be an equal
      // String. On a mismatch it throws IllegalArgumentException, with the tag appended to the
      // message.
      switch(localizedLayoutId) {
        case  1: {
          if(ByteDecryptor.decode(new byte[]{}, 88).equals(tag)) {
            return new LayoutOneBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 187) + tag);
        }
        case  2: {
          if(ByteDecryptor.decryptBytes(new byte[]{}, 220).equals(tag)) {
            return new LayoutTwoBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 201) + tag);
        }
        case  3: {
          if(ByteDecryptor.decryptBytes(new byte[]{}, 120).equals(tag)) {
            // Index 3 builds ResultKt and index 4 builds BaseBindingFragment, both with the same
            // (instance, view) arguments as the other cases.
            return new ResultKt(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 137) + tag);
        }
        case  4: {
          if(ByteDecryptor.decode(new byte[]{}, 201).equals(tag)) {
            return new BaseBindingFragment(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 30) + tag);
        }
        case  5: {
          if(ByteDecryptor.decode(new byte[]{}, 254).equals(tag)) {
            return new LayoutFiveBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 84) + tag);
        }
        case  6: {
          if(ByteDecryptor.decode(new byte[]{}, 5).equals(tag)) {
            return new LayoutSixBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 251) + tag);
        }
        case  7: {
          if(ByteDecryptor.decryptBytes(new byte[]{}, 185).equals(tag)) {
            return new LayoutSevenBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 37) + tag);
        }
        case  8: {
          if(ByteDecryptor.decode(new byte[]{}, 153).equals(tag)) {
            return new LayoutEightBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 176) + tag);
        }
        case  9: {
          if(ByteDecryptor.decode(new byte[]{}, 129).equals(tag)) {
            return new LayoutNineBinding(instance, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 20) + tag);
        }
      }
    }
    // Only layout ids missing from layoutIds reach this line, because every mapped index from 1 to
    // 9 either returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(AdInstance instance, View[] views, int layoutId) {
    // This returns null for a null or empty array, an unmapped layout, or a first view that has a
    // tag. Only a mapped layout whose first view has no tag goes on to the throw.
    if(views == null || views.length == 0
        || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 45));
  }

  @Override
  public List<AdCallback> collectDependencies() {
    // The initial capacity of 16 matches the sixteen mappers added below, and each call builds
    // fresh instances in this fixed order.
    ArrayList<AdCallback> result = new ArrayList<AdCallback>(16);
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
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag strings to layout resource ids.
  public static class LayoutTags {
    /**
     * The capacity of 9 matches the nine entries put in the static block below.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(9);

    static {
      // Keys are decoded once, when the class loads. If two keys decoded to the same string, the
      // later put would replace the earlier layout id.
      layoutTagIds.put(
              ByteDecryptor.decryptBytes(new byte[]{}, 137)
              , LayoutIds.layoutOne);
      layoutTagIds.put(
              ByteDecryptor.decode(new byte[]{}, 129)
              , LayoutIds.layoutTwo);
      layoutTagIds.put(
              ByteDecryptor.decryptBytes(new byte[]{}, 238)
              , LayoutIds.layoutResult);
      layoutTagIds.put(
              ByteDecryptor.decryptBytes(new byte[]{}, 10)
              , LayoutIds.layoutBaseFragment);
      layoutTagIds.put(
              ByteDecryptor.decode(new byte[]{}, 157)
              , LayoutIds.layoutFive);
      layoutTagIds.put(
              ByteDecryptor.decode(new byte[]{}, 173)
              , LayoutIds.layoutSix);
      layoutTagIds.put(
              ByteDecryptor.decryptBytes(new byte[]{}, 119)
              , LayoutIds.layoutSeven);
      layoutTagIds.put(
              ByteDecryptor.decryptBytes(new byte[]{}, 90)
              , LayoutIds.layoutEight);
      layoutTagIds.put(
              ByteDecryptor.decode(new byte[]{}, 97)
              , LayoutIds.layoutNine);
    }
  }
}

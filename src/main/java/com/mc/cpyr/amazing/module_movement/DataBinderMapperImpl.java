/*
 * Maps each of three layout ids to its own binding class for this module, and maps string keys to
 * those same ids through NameIdLookup. getDataBinder turns the incoming layout id into a local
 * index 1 to 3 through layoutIds, checks that the view carries a tag, and compares that tag with
 * an expected string for that index before constructing MovementBinding, MovementDetailBinding or
 * ResultKt. The static tables are filled once in static initializers, and collectDependencies
 * returns a new list of seventeen other mapper instances.
 */
package com.mc.cpyr.amazing.module_movement;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.binding.AdCallback;
import lib.binding.BindingComponent;

import app.crypto.codec.ByteDecryptor;
import app.modules.ui.binding.movement.ItemType;
import app.modules.ui.binding.movement.databinding.MovementDetailBinding;
import app.modules.ui.binding.movement.databinding.MovementBinding;
import app.modules.ui.binding.movement.databinding.ResultKt;

public class DataBinderMapperImpl extends AdCallback {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(ItemType.ITEM_ONE, 1);
    layoutIds.put(ItemType.ITEM_TWO, 2);
    layoutIds.put(ItemType.ITEM_THREE, 3);
  }

  @Override
  public int convertBrIdToInt(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = NameIdLookup.nameToId.get(key);
    // A null key and an unregistered key both give 0; the null check on tmpVal prevents an
    // auto-unboxing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the three ItemType ids pass this test; any other id skips the tag logic and ends at the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 201));
      }
      switch(localizedLayoutId) {
        // For example ItemType.ITEM_ONE maps to 1, so a view whose tag equals the decoded string
        // builds a MovementBinding, and any other tag throws IllegalArgumentException with the tag
        // in the message.
        case 1: {
          if (ByteDecryptor.decryptBytes(new byte[]{}, 164).equals(tag)) {
            return new MovementBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 103) + tag);
        }
        // ItemType.ITEM_TWO maps to 2, handled the same way but producing MovementDetailBinding.
        case 2: {
          if (ByteDecryptor.decryptBytes(new byte[]{}, 0).equals(tag)) {
            return new MovementDetailBinding(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 203) + tag);
        }
        // ItemType.ITEM_THREE maps to 3 and produces ResultKt.
        case 3: {
          if (ByteDecryptor.decryptBytes(new byte[]{}, 189).equals(tag)) {
            return new ResultKt(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 162) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views, int layoutId) {
    // Returning early keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // A registered id only triggers the tag check on the first view; no case builds a binding, so
    // the result is null unless it throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 15));
      }
    }
    return null;
  }

  // Maps layout tag names to layout resource ids.
  public static class NameIdLookup {
    public static final HashMap<String, Integer> nameToId = new HashMap<>(3);

    static {
      // Each value is the same ItemType id used as a key in layoutIds, so a result from
      // convertBrIdToInt is a valid layoutId for getDataBinder.
      nameToId.put(ByteDecryptor.decryptBytes(new byte[]{}, 168), ItemType.ITEM_ONE);
      nameToId.put(ByteDecryptor.decryptBytes(new byte[]{}, 157), ItemType.ITEM_TWO);
      nameToId.put(ByteDecryptor.decryptBytes(new byte[]{}, 86), ItemType.ITEM_THREE);
    }
  }

  @Override
  public List<AdCallback> collectDependencies() {
    // Capacity 17 matches the number of mappers added.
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

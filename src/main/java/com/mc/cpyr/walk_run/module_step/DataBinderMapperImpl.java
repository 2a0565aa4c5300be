/*
 * Links this module's two layout resources to their generated binding classes, StepBinding and
 * StepItemBinding. layoutIds turns a layout id into a local index. getDataBinder uses that index
 * and the view's tag to pick and build a binding, and throws when the tag is missing or does not
 * match. getLayoutId goes the other way: LayoutNameMap turns a tag string back into a layout id.
 * collectDependencies lists the mappers of other modules alongside this one.
 */
package com.mc.cpyr.walk_run.module_step;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binder.core.DataBinderMapper;
import binder.core.DataBindingComponent;

import app.crypto.codec.ByteDecryptor;
import app.feature.walk.step.ui.LayoutIdConstants;
import app.feature.walk.step.ui.binding.StepBinding;
import app.feature.walk.step.ui.binding.StepItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not this module's layout".
   */
  private static final int LAYOUT_STEPLAYOUT = 1;

  private static final int LAYOUT_STEPITEMLAYOUT = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIdConstants.STEP_LAYOUT, LAYOUT_STEPLAYOUT);
    layoutIds.put(LayoutIdConstants.STEP_ITEM_LAYOUT, LAYOUT_STEPITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperObject, View view, int layoutId) {
    // Example: LayoutIdConstants.STEP_ITEM_LAYOUT gives 2 and takes the LAYOUT_STEPITEMLAYOUT
    // branch, while an unknown id gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is an error here, not a null result, because the tag is what the
      // branch checks the view against.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 38));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STEPLAYOUT: {
          // equals is called on the expected string, so a tag that is not an equal string fails
          // the check and the tag is appended to the exception message.
          if(ByteDecryptor.decryptBytes(new byte[]{}, 11).equals(tag)) {
            return new StepBinding(mapperObject, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 105) + tag);
        }
        case  LAYOUT_STEPITEMLAYOUT: {
          if(ByteDecryptor.decryptBytes(new byte[]{}, 19).equals(tag)) {
            return new StepItemBinding(mapperObject, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 45) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperObject, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 118));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a name not in the map.
    if (tag == null) {
      return 0;
    }
    // The value is a LayoutIdConstants id, the same key layoutIds uses, so the result can be
    // passed on to getDataBinder.
    Integer tmpVal = DataBinderMapperImpl.LayoutNameMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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

  /**
   * The map is filled by a static block, which Java runs the first time LayoutNameMap is used,
   * i.e. on the first getLayoutId call.
   */
  public static class LayoutNameMap {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(2);
    static {
      idsByName.put(ByteDecryptor.decryptBytes(new byte[]{}, 100), LayoutIdConstants.STEP_LAYOUT);
      idsByName.put(ByteDecryptor.decryptBytes(new byte[]{}, 150), LayoutIdConstants.STEP_ITEM_LAYOUT);
    }
  }
}

/*
 * Turns layout resource IDs and view tags into data-binding objects for five layouts.
 * getDataBinder first maps an ID from LayoutConstants to a local code from 1 to 5, then checks the
 * root view's tag against the expected value before building the matching binding class.
 * getLayoutId goes the other way, from a tag string back to a layout ID, using the static map in
 * LayoutIdLookup. collectDependencies returns the mappers from other modules so that layouts not
 * listed here can still be resolved.
 */
package com.mc.cpyr.running.sign;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.crypto.codec.ByteDecryptor;
import app.sign.ui.page.layout.binding.BindingFive;
import app.sign.ui.page.layout.binding.BaseBindingFragment;
import app.sign.ui.page.layout.binding.ResultKt;
import app.sign.ui.page.layout.binding.BindingOne;
import app.sign.ui.page.layout.binding.BindingTwo;
import app.sign.ui.page.layout.LayoutConstants;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_BINDING_ONE = 1;

  private static final int LAYOUT_BINDING_TWO = 2;

  private static final int LAYOUT_RESULT = 3;

  private static final int LAYOUT_BASE_FRAGMENT = 4;

  private static final int LAYOUT_BINDING_FIVE = 5;

  /**
   * Keys are the LayoutConstants IDs and values are the local codes. SparseIntArray.get returns 0
   * for a missing key, and 0 is treated below as "not handled by this mapper".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_1, LAYOUT_BINDING_ONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_2, LAYOUT_BINDING_TWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_3, LAYOUT_RESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_4, LAYOUT_BASE_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutConstants.LAYOUT_5, LAYOUT_BINDING_FIVE);
  }

  /**
   * Returns 0 both for a null tag and for a tag that is not in LayoutIdLookup.sKeys, so callers
   * cannot tell these two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, LayoutConstants.LAYOUT_3 becomes 3 (LAYOUT_RESULT), while an unregistered ID
    // becomes 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must carry a tag on its root view, because the tag is what selects
      // between valid and mismatched inflations.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 195));
      }
      // Each case builds its binding only when the tag equals the value expected for that layout.
      // Otherwise it throws IllegalArgumentException with the actual tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_BINDING_ONE: {
          if (ByteDecryptor.decryptString(new byte[]{}, 209).equals(tag)) {
            return new BindingOne(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptString(new byte[]{}, 221) + tag);
        }
        case  LAYOUT_BINDING_TWO: {
          if (ByteDecryptor.decryptBytes(new byte[]{}, 249).equals(tag)) {
            return new BindingTwo(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 224) + tag);
        }
        case  LAYOUT_RESULT: {
          if (ByteDecryptor.decryptString(new byte[]{}, 180).equals(tag)) {
            return new ResultKt(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 187) + tag);
        }
        case  LAYOUT_BASE_FRAGMENT: {
          if (ByteDecryptor.decryptBytes(new byte[]{}, 192).equals(tag)) {
            return new BaseBindingFragment(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptString(new byte[]{}, 26) + tag);
        }
        case  LAYOUT_BINDING_FIVE: {
          if (ByteDecryptor.decryptString(new byte[]{}, 232).equals(tag)) {
            return new BindingFive(component, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 34) + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout, so the lookup can move on to the mappers
    // from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
        return null;
    }
    // Only the first view's tag is checked. For a registered layout with a tag, and for any
    // unregistered layout, the method still reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptString(new byte[]{}, 3));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 18 matches the 18 mappers added below. The list order is the order
    // in which the mappers appear.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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
   * Holds the reverse lookup used by getLayoutId, from tag string to layout ID.
   */
  public static class LayoutIdLookup {

    /**
     * Five entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A tag that is not among the
     * keys makes getLayoutId return 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put(ByteDecryptor.decryptString(new byte[]{}, 139), LayoutConstants.LAYOUT_1);
            sKeys.put(ByteDecryptor.decryptBytes(new byte[]{}, 82), LayoutConstants.LAYOUT_2);
            sKeys.put(ByteDecryptor.decryptString(new byte[]{}, 31), LayoutConstants.LAYOUT_3);
            sKeys.put(ByteDecryptor.decryptString(new byte[]{}, 20), LayoutConstants.LAYOUT_4);
            sKeys.put(ByteDecryptor.decryptBytes(new byte[]{}, 237), LayoutConstants.LAYOUT_5);
    }
  }
}

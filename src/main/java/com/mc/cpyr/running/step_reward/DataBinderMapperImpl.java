/*
 * Resolves data binding classes for six step-reward layouts. getLayoutId maps a view tag string to
 * a layout id through LayoutTagLookup, and getDataBinder maps a layout id to a local index 1 to 6
 * through layoutCodes. It then checks the root view's tag against an expected string from
 * ByteDecryptor and builds the matching binding class. collectDependencies lists other modules'
 * mappers alongside this one. layoutCodes is filled when this class loads, while layoutTags is
 * filled when LayoutTagLookup is first used.
 */
package com.mc.cpyr.running.step_reward;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.LayoutIds;
import app.running.step.reward.ui.databinding.StepRewardActivityBinding;
import app.running.step.reward.ui.databinding.StepRewardFragmentBinding;
import app.running.step.reward.ui.databinding.StepRewardDialogBinding;
import app.running.step.reward.ui.databinding.StepRewardItemBinding;
import app.running.step.reward.ui.databinding.StepRewardHeaderBinding;
import app.running.step.reward.ui.databinding.StepRewardResultBinding;
import app.crypto.codec.ByteDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout id of this module to the index used in getDataBinder
  public static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
    // getDataBinder means the layout is not one of these six.
    layoutCodes.put(LayoutIds.stepRewardActivity, 1);
    layoutCodes.put(LayoutIds.stepRewardFragment, 2);
    layoutCodes.put(LayoutIds.stepRewardDialog, 3);
    layoutCodes.put(LayoutIds.stepRewardItem, 4);
    layoutCodes.put(LayoutIds.stepRewardHeader, 5);
    layoutCodes.put(LayoutIds.stepRewardResult, 6);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same value an unknown tag gets, so callers
    // see no difference between the two.
    if(tag == null) {
      return 0;
    }
    // The ternary keeps a missing key from unboxing a null Integer, which would throw
    // NullPointerException.
    Integer tmpCode = LayoutTagLookup.layoutTags.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id never put in layoutCodes gives 0, skips the whole block and returns
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a known layout reaches this point, and its root view must carry a tag or a
      // RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 128));
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the expected string, so a tag that is not an equal string fails
          // the check instead of throwing; the exception message ends with the actual tag.
          if(!ByteDecryptor.decryptBytes(new byte[]{}, 227).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 70) + tag);
          }
          // The binding is built only after the tag check passes, and each case returns, so the
          // switch never falls through.
          return new StepRewardActivityBinding(bindingComponent, view);
        }
        case  2: {
          if(!ByteDecryptor.decode(new byte[]{}, 227).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 134) + tag);
          }
          return new StepRewardFragmentBinding(bindingComponent, view);
        }
        case  3: {
          if(!ByteDecryptor.decryptBytes(new byte[]{}, 128).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 13) + tag);
          }
          return new StepRewardDialogBinding(bindingComponent, view);
        }
        case  4: {
          if(!ByteDecryptor.decryptBytes(new byte[]{}, 192).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 157) + tag);
          }
          return new StepRewardItemBinding(bindingComponent, view);
        }
        case  5: {
          if(!ByteDecryptor.decryptBytes(new byte[]{}, 234).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 171) + tag);
          }
          return new StepRewardHeaderBinding(bindingComponent, view);
        }
        case  6: {
          if(!ByteDecryptor.decryptBytes(new byte[]{}, 183).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 102) + tag);
          }
          return new StepRewardResultBinding(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; with a non-null tag the code continues to the final
      // return null, as it does for an unknown layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 55));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 19 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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
    result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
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
   * The nested class is initialized on its first use, which is the first getLayoutId call, so its
   * map is built lazily and apart from layoutCodes.
   */
  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(6);

    static {
      // Each value is a layout id also used as a key in layoutCodes, so the id from getLayoutId
      // can be passed on to getDataBinder; a repeated key string would replace the earlier entry.
      layoutTags.put(ByteDecryptor.decryptBytes(new byte[]{}, 145), LayoutIds.stepRewardActivity);
      layoutTags.put(ByteDecryptor.decode(new byte[]{}, 132), LayoutIds.stepRewardFragment);
      layoutTags.put(ByteDecryptor.decryptBytes(new byte[]{}, 137), LayoutIds.stepRewardDialog);
      layoutTags.put(ByteDecryptor.decode(new byte[]{}, 19), LayoutIds.stepRewardItem);
      layoutTags.put(ByteDecryptor.decode(new byte[]{}, 142), LayoutIds.stepRewardHeader);
      layoutTags.put(ByteDecryptor.decryptBytes(new byte[]{}, 136), LayoutIds.stepRewardResult);
    }
  }
}

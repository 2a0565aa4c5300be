/*
 * Resolves this module's fifteen layout constants to their binding classes for Android data
 * binding. Two static tables are filled once, when their class loads: layoutIds turns a layout
 * resource id into a case number from 1 to 15, and LayoutTagMap turns a string tag into a layout
 * resource id. getDataBinder looks up the case number, then requires the root view's tag to equal
 * the string expected for that case before constructing the binding, and throws when the tag is
 * absent or differs. getDataBinderForViews and getDataBinderMappers are the remaining AdCallback
 * overrides; the latter lists the mappers of other modules.
 */
package com.mc.cpyr.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.ChartLayout;
import app.chat.ui.layout.binding.BaseBindingFragment;
import app.chat.ui.layout.binding.EighthLayoutBinding;
import app.chat.ui.layout.binding.EleventhLayoutBinding;
import app.chat.ui.layout.binding.FifteenthLayoutBinding;
import app.chat.ui.layout.binding.FifthLayoutBinding;
import app.chat.ui.layout.binding.FirstLayoutBinding;
import app.chat.ui.layout.binding.FourteenthLayoutBinding;
import app.chat.ui.layout.binding.NinthLayoutBinding;
import app.chat.ui.layout.binding.SecondLayoutBinding;
import app.chat.ui.layout.binding.SeventhLayoutBinding;
import app.chat.ui.layout.binding.SixthLayoutBinding;
import app.chat.ui.layout.binding.TenthLayoutBinding;
import app.chat.ui.layout.binding.ThirdLayoutBinding;
import app.chat.ui.layout.binding.ThirteenthLayoutBinding;
import app.chat.ui.layout.binding.TwelfthLayoutBinding;
import app.crypto.codec.ByteDecryptor;
import core.binding.AdCallback;
import core.binding.BindingComponent;

/**
 * Every method overrides AdCallback; lookups that find nothing return 0 or null rather than
 * throwing, except where a view's tag is checked.
 */
public class DataBinderMapperImpl extends AdCallback {

  // Maps each module layout resource to its position in the switch below
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Case numbers run from 1 to 15 with no gaps, so 0, which SparseIntArray.get returns for an
    // absent key, can mean "not this module's layout". Adding a layout needs a new put here, a
    // matching case in getDataBinder and an entry in LayoutTagMap.
    layoutIds.put(ChartLayout.firstLayout, 1);
    layoutIds.put(ChartLayout.secondLayout, 2);
    layoutIds.put(ChartLayout.thirdLayout, 3);
    layoutIds.put(ChartLayout.fourthLayout, 4);
    layoutIds.put(ChartLayout.fifthLayout, 5);
    layoutIds.put(ChartLayout.sixthLayout, 6);
    layoutIds.put(ChartLayout.seventhLayout, 7);
    layoutIds.put(ChartLayout.eighthLayout, 8);
    layoutIds.put(ChartLayout.ninthLayout, 9);
    layoutIds.put(ChartLayout.tenthLayout, 10);
    layoutIds.put(ChartLayout.eleventhLayout, 11);
    layoutIds.put(ChartLayout.twelfthLayout, 12);
    layoutIds.put(ChartLayout.thirteenthLayout, 13);
    layoutIds.put(ChartLayout.fourteenthLayout, 14);
    layoutIds.put(ChartLayout.fifteenthLayout, 15);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value this method uses for "no layout", without consulting the
    // map.
    if (tag == null) {
      return 0;
    }
    // Unboxing a missing entry would throw a NullPointerException, so a null result becomes 0. For
    // example, a tag present in LayoutTagMap yields its ChartLayout id, and any other string
    // yields 0.
    final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,int layoutId) {
    // For a layout id never put in layoutIds this is 0, which skips the whole block and returns
    // null. For example, ChartLayout.thirdLayout gives 3 and reaches case 3.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case compares against the tag, so a view without one is rejected here with a
      // RuntimeException instead of failing inside a case.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 10));
      }
      // Each case checks that the tag equals the one string expected for its layout. A match
      // constructs the binding on this view, and a mismatch throws IllegalArgumentException with
      // the offending tag appended to the message. No case falls through, because each one ends in
      // return or throw.
      switch(localizedLayoutId) {
        case  1: {
          if(ByteDecryptor.decode(new byte[]{}, 27).equals(tag)) {
            return new FirstLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 201) + tag);
        }
        case  2: {
          if(ByteDecryptor.decode(new byte[]{}, 50).equals(tag)) {
            return new SecondLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 153) + tag);
        }
        case  3: {
          if(ByteDecryptor.decode(new byte[]{}, 41).equals(tag)) {
            return new ThirdLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 32) + tag);
        }
        case  4: {
          if(ByteDecryptor.decode(new byte[]{}, 246).equals(tag)) {
            // Case 4, reached for ChartLayout.fourthLayout, builds BaseBindingFragment. Editing
            // this line changes which binding that layout yields.
            return new BaseBindingFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 139) + tag);
        }
        case  5: {
          if(ByteDecryptor.decode(new byte[]{}, 30).equals(tag)) {
            return new FifthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 228) + tag);
        }
        case  6: {
          if(ByteDecryptor.decode(new byte[]{}, 208).equals(tag)) {
            return new SixthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 15) + tag);
        }
        case  7: {
          if(ByteDecryptor.decode(new byte[]{}, 198).equals(tag)) {
            return new SeventhLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 41) + tag);
        }
        case  8: {
          if(ByteDecryptor.decode(new byte[]{}, 71).equals(tag)) {
            return new EighthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 244) + tag);
        }
        case  9: {
          if(ByteDecryptor.decode(new byte[]{}, 114).equals(tag)) {
            return new NinthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 140) + tag);
        }
        case  10: {
          if(ByteDecryptor.decode(new byte[]{}, 166).equals(tag)) {
            return new TenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 50) + tag);
        }
        case  11: {
          if(ByteDecryptor.decode(new byte[]{}, 226).equals(tag)) {
            return new EleventhLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 138) + tag);
        }
        case  12: {
          if(ByteDecryptor.decode(new byte[]{}, 47).equals(tag)) {
            return new TwelfthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 62) + tag);
        }
        case  13: {
          if(ByteDecryptor.decode(new byte[]{}, 33).equals(tag)) {
            return new ThirteenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 103) + tag);
        }
        case  14: {
          if(ByteDecryptor.decode(new byte[]{}, 99).equals(tag)) {
            return new FourteenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 222) + tag);
        }
        case  15: {
          if(ByteDecryptor.decode(new byte[]{}, 231).equals(tag)) {
            return new FifteenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 108) + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds, because every numbered case returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 163));
      }
      // The switch has only a default branch. For any known layout whose first view has a tag, the
      // result is therefore null, the same as for an unknown layout.
      switch(localizedLayoutId) {
        default: {
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public List<AdCallback> getDataBinderMappers() {
    // A new list is built on each call. Its twenty entries match the initial capacity, so it does
    // not grow while being filled, and the entries keep the insertion order shown.
    ArrayList<AdCallback> result = new ArrayList<AdCallback>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  public static class LayoutTagMap {
    /**
     * Keys are tags returned by ByteDecryptor.decode, and values are ChartLayout resource ids.
     * getLayoutId reads this map, and within this class only the static block below writes to it.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(15);

    static {
      // These decode calls run once, when LayoutTagMap is first used, for example by getLayoutId.
      // They do not run when DataBinderMapperImpl loads, because a nested static class is
      // initialized separately from its enclosing class.
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 89), ChartLayout.firstLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 176), ChartLayout.secondLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 245), ChartLayout.thirdLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 209), ChartLayout.fourthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 71), ChartLayout.fifthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 109), ChartLayout.sixthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 61), ChartLayout.seventhLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 211), ChartLayout.eighthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 92), ChartLayout.ninthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 124), ChartLayout.tenthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 44), ChartLayout.eleventhLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 189), ChartLayout.twelfthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 14), ChartLayout.thirteenthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 251), ChartLayout.fourteenthLayout);
      tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 89), ChartLayout.fifteenthLayout);
    }
  }
}

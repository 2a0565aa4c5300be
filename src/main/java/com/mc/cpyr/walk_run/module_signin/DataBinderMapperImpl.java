/*
 * Resolves this module's three data binding layouts: a tag string gives a layout resource id, a
 * layout id gives a local index from 1 to 3, and that index plus a matching root view tag picks
 * which binding class to build. Unknown tags and layouts give 0 or null, and collectDependencies
 * supplies the mappers of the other modules and libraries this one depends on.
 */
package com.mc.cpyr.walk_run.module_signin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;
import app.modules.main.walkrun.signin.Layout;
import app.modules.main.walkrun.signin.databinding.SigninDetailBinding;
import app.modules.main.walkrun.signin.databinding.SigninItemBinding;
import app.modules.main.walkrun.signin.databinding.SigninPageBinding;

/**
 * Maps the module's data binding layouts to their generated ViewDataBinding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static class TagLayoutMap {
      /**
       * Keys are layout tag strings and values are layout resource ids; the capacity of 3 matches
       * the three entries.
       */
      public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(3);
      static {
          tagLayoutIds.put(ByteDecryptor.decode(new byte[]{}, 205), Layout.signinPage);
          tagLayoutIds.put(ByteDecryptor.decryptBytes(new byte[]{}, 113), Layout.signinItem);
          tagLayoutIds.put(ByteDecryptor.decode(new byte[]{}, 48), Layout.signinDetail);
      }
  }

  /**
   * Maps each layout resource id to the local index used by the switch in getDataBinder.
   */
  public static final SparseIntArray layoutIds;
  static {
    layoutIds = new SparseIntArray(3);
    layoutIds.put(Layout.signinPage, 1);
    layoutIds.put(Layout.signinItem, 2);
    layoutIds.put(Layout.signinDetail, 3);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutMap.tagLayoutIds.get(tag);
    // A tag not in the map also gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so layouts owned elsewhere skip the block
    // and get null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to a binding, so this fails at once instead
        // of returning null.
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 237));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The view's tag must equal the expected string for this layout; any other tag raises an
          // exception that ends with the tag found.
          if(ByteDecryptor.decryptBytes(new byte[]{}, 166).equals(tag)) {
            return new SigninPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 46) + tag);
        }
        case  2: {
          // Same tag check as case 1, but on success the item binding is built.
          if(ByteDecryptor.decode(new byte[]{}, 69).equals(tag)) {
            return new SigninItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 225) + tag);
        }
        case  3: {
          // Same tag check as case 1, but on success the detail binding is built.
          if(ByteDecryptor.decryptBytes(new byte[]{}, 117).equals(tag)) {
            return new SigninDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 159) + tag);
        }
      }
    }
    // Null marks a layout id that this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array skips every check and gives null.
    if(views != null && views.length != 0) {
      //视图集合，第一项是绑定的视图
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          // A missing tag on the first view raises an exception only when the layout is one of
          // this module's three; in all other cases the result is null.
          throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 95));
        }
      }
      return null;
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the number of mappers added below.
    List<DataBinderMapper> result = new ArrayList<>(17);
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

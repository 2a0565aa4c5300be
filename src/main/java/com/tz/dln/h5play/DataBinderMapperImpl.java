/*
 * Maps the single layout H5PlayLayoutIds.h5PlayLayout to H5PlayBinding. getLayoutId looks a tag up
 * in H5PlayLayoutIdMap, whose one key is produced by ByteDecryptor when the class loads.
 * getDataBinder maps the layout id to case 1 and requires the view's tag to equal a string that
 * ByteDecryptor produces on each call; otherwise it throws. The exception messages also come from
 * ByteDecryptor. collectDependencies returns seven other mappers.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;

import h5.play.H5PlayLayoutIds;
import app.h5play.module.ui.binding.H5PlayBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray viewIdToLayoutId;

  static {
    viewIdToLayoutId = new SparseIntArray(1);
    // Index 1 is used, not 0, because SparseIntArray.get returns 0 for absent keys, and
    // getDataBinder reads 0 as "not handled".
    viewIdToLayoutId.put(H5PlayLayoutIds.h5PlayLayout, 1);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = H5PlayLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any layoutId other than h5PlayLayout gives 0 and falls through to return null.
    int id  = viewIdToLayoutId.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 37));
      }
      switch(id) {
        case 1: {
          // The expected tag is computed again on every call and compared with equals. A tag with
          // different text, or a non-String tag, reaches the IllegalArgumentException, whose
          // message has the received tag appended.
          if(ByteDecryptor.decryptBytes(new byte[]{}, 225).equals(tag)) {
            return new H5PlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 157) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int id  = viewIdToLayoutId.get(layoutId);
    // Only the first view's tag is checked. This mapper handles no layout through the multi-view
    // path, so it returns null once the check passes.
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 27));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the seven mappers added. A new list of new instances is returned on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class H5PlayLayoutIdMap {

    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      // The key is computed once, during class initialization. getLayoutId matches only tags equal
      // to it and returns 0 for anything else.
      layoutIds.put(ByteDecryptor.decryptBytes(new byte[]{}, 186), H5PlayLayoutIds.h5PlayLayout);
    }
  }
}

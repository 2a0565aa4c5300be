/*
 * Connects this module's layout resource ids and tag strings to their generated binding classes,
 * following the androidx data binding mapper contract. getLayoutId turns a tag string into a
 * layout id through the LayoutIdLookup table. getDataBinder turns a layout id into a code from 1
 * to 5 through layoutCodes, checks the view's tag against an expected string for that code, and
 * builds the matching LayoutBinding class. Both tables are static, filled once when their class is
 * initialized and only read afterwards. collectDependencies gives the framework the mappers of the
 * other modules so it can consult them as well.
 */
package com.mc.cpyr.running.module_redPacket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.redpacket.module.ui.component.AdInstance;
import app.redpacket.module.ui.component.binding.LayoutBinding1;
import app.redpacket.module.ui.component.binding.LayoutBinding2;
import app.redpacket.module.ui.component.binding.LayoutBinding3;
import app.redpacket.module.ui.component.binding.LayoutBinding4;
import app.redpacket.module.ui.component.binding.LayoutBinding5;
import app.crypto.codec.ByteDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding codes used below.
  public static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(AdInstance.LAYOUT_1, 1);
    layoutCodes.put(AdInstance.LAYOUT_2, 2);
    layoutCodes.put(AdInstance.LAYOUT_3, 3);
    layoutCodes.put(AdInstance.LAYOUT_4, 4);
    layoutCodes.put(AdInstance.LAYOUT_5, 5);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the null check must come before unboxing to
    // int.
    Integer tmpCode = LayoutIdLookup.nameToLayoutId.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutIdCode) {
    // SparseIntArray.get returns 0 for a missing key, so an unregistered id skips every check and
    // returns null. For example, passing AdInstance.LAYOUT_3 yields code 3 and selects case 3.
    int localizedLayoutId = layoutCodes.get(layoutIdCode);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag fails here, before any per-layout comparison.
      if(tag == null) {
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 255));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The comparison calls equals on the expected string, so a tag that is not an equal
          // String throws, with the tag appended to the message. Cases 2 to 5 follow the same
          // pattern with their own strings.
          if(!ByteDecryptor.decode(new byte[]{}, 155).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 198) + tag);
          }
          return new LayoutBinding1(bindingComponent, view);
        }
        case  2: {
          if(!ByteDecryptor.decode(new byte[]{}, 121).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 214) + tag);
          }
          return new LayoutBinding2(bindingComponent, view);
        }
        case  3: {
          if(!ByteDecryptor.decode(new byte[]{}, 110).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 157) + tag);
          }
          return new LayoutBinding3(bindingComponent, view);
        }
        case  4: {
          if(!ByteDecryptor.decode(new byte[]{}, 92).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 117) + tag);
          }
          return new LayoutBinding4(bindingComponent, view);
        }
        case  5: {
          if(!ByteDecryptor.decode(new byte[]{}, 14).equals(tag)) {
            throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 32) + tag);
          }
          return new LayoutBinding5(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutIdCode) {
    // Null or empty arrays, unregistered codes and a first view without a tag are the only cases
    // handled. Every path either returns null or throws, so none of the five bindings is built
    // from an array of views.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutCodes.get(layoutIdCode) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 133));
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the number of mappers added below, so the list never grows.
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

  public static class LayoutIdLookup {

    /**
     * The values are the same AdInstance layout ids used as keys in layoutCodes, so an id returned
     * by getLayoutId can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(5);

    static {
      nameToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 244), AdInstance.LAYOUT_1);
      nameToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 175), AdInstance.LAYOUT_2);
      nameToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 5), AdInstance.LAYOUT_3);
      nameToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 23), AdInstance.LAYOUT_4);
      nameToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 211), AdInstance.LAYOUT_5);
    }
  }
}

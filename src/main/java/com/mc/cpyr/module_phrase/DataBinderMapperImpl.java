/*
 * Maps the phrase module's single layout to its generated binding class for the data-binding
 * runtime. getDataBinder turns a layout resource id into a local constant through layoutIds,
 * checks the root view's tag, and builds the binding when the tag matches. LayoutTagLookup serves
 * the opposite lookup from tag to resource id, and collectDependencies returns mappers from the
 * other modules.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.binding.BinderMapper;
import lib.binding.BindingComponent;

import app.crypto.codec.ByteDecryptor;
import app.crypto.codec.LayoutIds;
import app.feature.modules.phrase.databinding.ActivityPhraseSetBinding;

public class DataBinderMapperImpl extends BinderMapper {
    /**
     * Starts at 1 because SparseIntArray.get returns 0 for a missing key, which the check below
     * treats as not handled here.
     */
    private static final int LAYOUT_ACTIVITYPHRASESET = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LayoutIds.activity_phrase_set, LAYOUT_ACTIVITYPHRASESET);
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
                                         int layoutId) {
        // LayoutIds.activity_phrase_set reads back as 1 and reaches the case below; any other id
        // reads back as 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails with a RuntimeException rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 68));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPHRASESET: {
                    // A tag that does not equal the expected string throws
                    // IllegalArgumentException with the actual tag appended, rather than returning
                    // null.
                    if(ByteDecryptor.decode(new byte[]{}, 179).equals(tag)) {
                        return new ActivityPhraseSetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 228) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and both branches then return null, so this
            // overload builds no binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 62));
            }
        }
        return null;
    }

    @Override
    public int convertBrNameToId(String tag) {
        // Null and unknown tags both give 0, matching the not-found value of layoutIds.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        // Sixteen mappers are added, matching the initial capacity, into a new list on each call.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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

    // Maps a layout tag to its layout resource id.
    public static class LayoutTagLookup {
        /**
         * Holds the one layout in layoutIds, keyed by tag string, and is read by
         * convertBrNameToId.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 164), LayoutIds.activity_phrase_set);
        }
    }
}

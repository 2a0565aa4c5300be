/*
 * Maps this module's layout ids and layout tag strings to its data-binding classes for the
 * androidx data-binding runtime. The static layoutIds table turns a layout id into an index from 1
 * to 4. getDataBinder uses that index to choose which binding class to construct, but only after
 * it compares the root view's tag with an expected tag string. TagLookup holds the reverse path,
 * from tag string to layout id, which getLayoutId reads. collectDependencies returns the mappers
 * of other modules, so the runtime can resolve layouts that this class does not handle.
 */
package com.mc.cpyr.amazing.module_water;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;
import app.water.feature.main.ui.ViewIds;
import app.water.feature.main.ui.databinding.BaseBindingFragment;
import app.water.feature.main.ui.databinding.WaterHeaderBinding;
import app.water.feature.main.ui.databinding.WaterItemBinding;
import app.water.feature.main.ui.databinding.WaterListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout id to the internal binding index used by getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // The indexes 1 to 4 must match the id branches in getDataBinder; an index with no branch
        // would fall through to null.
        layoutIds.put(ViewIds.ITEM_WATER, 1);
        layoutIds.put(ViewIds.ITEM_WATER_LIST, 2);
        layoutIds.put(ViewIds.ITEM_WATER_HEADER, 3);
        layoutIds.put(ViewIds.ITEM_WATER_FOOTER, 4);
    }

    /**
     * Creates the binding for a single root view, checking the view's tag against the expected layout tag.
     * @param component binding component
     * @param view    root view
     * @param layoutId layout id
     * @return the binding, or null if the layout is not handled here
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key with no entry. An unknown layout id therefore
        // skips every branch and ends at the null return.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A root view with no tag cannot be checked against the expected tag, so this throws a
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 48));
            }
            // Each index pairs one expected tag with one binding class. A matching tag builds that
            // binding, and any other tag throws IllegalArgumentException with the actual tag
            // appended to the message.
            if (id == 1) {
                // equals is called on the decoded String with the tag as its argument, so a tag
                // object that is not an equal String fails the check.
                if (ByteDecryptor.decryptBytes(new byte[]{}, 137).equals(tag)) {
                    return new WaterItemBinding(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 90) + tag);
            }
            if (id == 2) {
                if (ByteDecryptor.decryptBytes(new byte[]{}, 183).equals(tag)) {
                    return new WaterListBinding(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 144) + tag);
            }
            if (id == 3) {
                if (ByteDecryptor.decode(new byte[]{}, 208).equals(tag)) {
                    return new WaterHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 121) + tag);
            }
            if (id == 4) {
                if (ByteDecryptor.decode(new byte[]{}, 250).equals(tag)) {
                    return new BaseBindingFragment(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 43) + tag);
            }
        }
        return null;
    }

    /**
     * Multi-root variant; only validates that the first view carries a tag.
     * @param component binding component
     * @param view root views
     * @param layoutId layout id
     * @return always null
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returning here for a null or empty array keeps view[0] below from throwing.
        if(view == null || view.length == 0){
            return null;
        }
        // Only the first view's tag is checked and no binding is constructed. Every path that does
        // not throw therefore returns null.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 97));
            }
        }
        return null;
    }

    /**
     * Maps layout tags to layout ids.
     */
    public static class TagLookup {
        /**
         * Filled once in the static block below. Each key is a tag string, and each value is one
         * of the same ViewIds constants used as keys in layoutIds.
         */
        public static final HashMap<String, Integer> tagIds = new HashMap<>(4);

        static {
            tagIds.put(ByteDecryptor.decode(new byte[]{}, 63), ViewIds.ITEM_WATER);
            tagIds.put(ByteDecryptor.decryptBytes(new byte[]{}, 133), ViewIds.ITEM_WATER_LIST);
            tagIds.put(ByteDecryptor.decryptBytes(new byte[]{}, 228), ViewIds.ITEM_WATER_HEADER);
            tagIds.put(ByteDecryptor.decode(new byte[]{}, 209), ViewIds.ITEM_WATER_FOOTER);
        }
    }

    /**
     * Looks up the layout id for a layout tag.
     * @param tag layout tag
     * @return the layout id, or 0 if the tag is null or unknown
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // An absent key yields a null Integer, which is mapped to 0 so the unboxing on return
        // cannot throw.
        Integer tmpVal = TagLookup.tagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 17 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        // Each call creates a new mapper instance, and the list keeps them in the order they are
        // added here.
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

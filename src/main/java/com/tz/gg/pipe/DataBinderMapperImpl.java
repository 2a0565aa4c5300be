/*
 * Tells Android data binding which generated binding class to build for a view, covering four
 * layouts from AdManager. layoutIds turns a layout resource id into a local case number 1 to 4
 * that drives the switch in getDataBinder, while LayoutIdLookup turns a tag string back into a
 * resource id for getLayoutId. Both tables are filled in static initializers before any method of
 * the class runs. The mappers listed by collectDependencies are also made known to the framework.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;
import app.file.open.ui.AdManager;
import app.file.open.ui.binding.BaseBindingFragment;
import app.file.open.ui.binding.LayoutOneBinding;
import app.file.open.ui.binding.LayoutTwoBinding;
import app.file.open.ui.binding.ResultKt;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 4; SparseIntArray.get
     * yields 0 for an absent key, which the binder methods read as a layout not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(AdManager.LAYOUT_1, 1);
        layoutIds.put(AdManager.LAYOUT_2, 2);
        layoutIds.put(AdManager.LAYOUT_3, 3);
        layoutIds.put(AdManager.LAYOUT_4, 4);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0, so callers get no exception for
        // unknown tags.
        if (tag == null) {
            return 0;
        }
        Integer value = LayoutIdLookup.tagLayoutIds.get(tag);
        return value != null ? value : 0;
    }

    /** Maps layout tags to their layout resource ids. */
    public static class LayoutIdLookup {
        /**
         * Filled once in the static block below; if two decoded keys came out equal, the later put
         * would overwrite the earlier one and leave fewer than four entries.
         */
        public static final HashMap<String, Integer> tagLayoutIds;

        static {
            final byte[] k0 = new byte[]{};
            final byte[] k1 = new byte[]{};
            final byte[] k2 = new byte[]{};
            final byte[] k3 = new byte[]{};
            // Each tag is decoded with its own numeric argument, and the order of the puts below
            // ties v0 to LAYOUT_1 through v3 to LAYOUT_4.
            final String v0 = ByteDecryptor.decryptBytes(k0, 193);
            final String v1 = ByteDecryptor.decryptBytes(k1, 156);
            final String v2 = ByteDecryptor.decryptBytes(k2, 41);
            final String v3 = ByteDecryptor.decryptBytes(k3, 194);

            tagLayoutIds = new HashMap<>(4);
            tagLayoutIds.put(v0, AdManager.LAYOUT_1);
            tagLayoutIds.put(v1, AdManager.LAYOUT_2);
            tagLayoutIds.put(v2, AdManager.LAYOUT_3);
            tagLayoutIds.put(v3, AdManager.LAYOUT_4);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layoutId equal to AdManager.LAYOUT_3 gives 3 and reaches case 3; any id not
        // in layoutIds gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout must carry a tag, because the switch compares that tag;
            // without one this fails with a RuntimeException instead of binding.
            if (tag == null) {
                final byte[] k0 = new byte[]{};
                throw new RuntimeException(ByteDecryptor.decryptBytes(k0, 184));
            }
            switch (localizedLayoutId) {
                case 1: {
                    final byte[] k1 = new byte[]{};
                    // The view's tag must equal the decoded tag expected for this layout; on a
                    // mismatch the exception message has the actual tag appended, and no binding
                    // is built from a view whose tag does not match.
                    if (!ByteDecryptor.decryptBytes(k1, 23).equals(tag)) {
                        final byte[] k2 = new byte[]{};
                        throw new IllegalArgumentException(ByteDecryptor.decryptBytes(k2, 205) + tag);
                    }
                    return new LayoutOneBinding(bindingComponent, view);
                }
                case 2: {
                    final byte[] k1 = new byte[]{};
                    if (!ByteDecryptor.decryptBytes(k1, 59).equals(tag)) {
                        final byte[] k2 = new byte[]{};
                        throw new IllegalArgumentException(ByteDecryptor.decryptBytes(k2, 41) + tag);
                    }
                    return new LayoutTwoBinding(bindingComponent, view);
                }
                // Cases 3 and 4 follow the same check-then-construct pattern, each with its own
                // decoded expected tag and message.
                case 3: {
                    final byte[] k1 = new byte[]{};
                    if (!ByteDecryptor.decryptBytes(k1, 152).equals(tag)) {
                        final byte[] k2 = new byte[]{};
                        throw new IllegalArgumentException(ByteDecryptor.decryptBytes(k2, 13) + tag);
                    }
                    return new ResultKt(bindingComponent, view);
                }
                case 4: {
                    final byte[] k1 = new byte[]{};
                    if (!ByteDecryptor.decryptBytes(k1, 140).equals(tag)) {
                        final byte[] k2 = new byte[]{};
                        throw new IllegalArgumentException(ByteDecryptor.decryptBytes(k2, 97) + tag);
                    }
                    return new BaseBindingFragment(bindingComponent, view);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before any lookup, so view[0] below always exists.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the null-tag check runs; known or not, this overload returns
        // null unless that check throws.
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                final byte[] k0 = new byte[]{};
                throw new RuntimeException(ByteDecryptor.decryptBytes(k0, 28));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added, and a fresh instance of each is made on
        // every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }
}

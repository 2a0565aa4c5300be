/*
 * Supplies this module's data binding mapper, which registers no layouts: both tables are empty,
 * so tag lookups give 0 and both getDataBinder overloads return null while the tables stay empty.
 * collectDependencies still lists the same three mappers as the com.tz.gg.pipe mapper.
 */
package com.tz.gg.zz.citypicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.codec.ByteDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty, so get returns 0 for every layoutId and the tag checks in the binder methods are not
     * entered.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // With the map empty, every non-null tag gives 0, the same result as a null tag.
        Integer value = CityLayoutIdLookup.tagLayoutIds.get(tag);
        return value != null ? value : 0;
    }

    /** Maps layout tags to their layout resource ids; this module has none. */
    public static class CityLayoutIdLookup {
        public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Reached only if an entry has been put into layoutIds; then a view without a tag
            // fails with a RuntimeException.
            if (tag == null) {
                final byte[] k0 = new byte[]{};
                throw new RuntimeException(ByteDecryptor.decryptBytes(k0, 209));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The empty-array guard comes before view[0] is read, so no index error can occur here.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                final byte[] k0 = new byte[]{};
                throw new RuntimeException(ByteDecryptor.decryptBytes(k0, 179));
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new list of new mapper instances on each call, in the same order as the
        // com.tz.gg.pipe mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }
}

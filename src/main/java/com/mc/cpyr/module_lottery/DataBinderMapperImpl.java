/*
 * Resolves the three lottery layouts to their generated binding classes for the data-binding
 * runtime. A layout resource id is first turned into a small local constant through layoutIds. The
 * root view's tag is then compared with an expected string, and the matching binding is built; a
 * layout missing from the table yields null. LayoutTagLookup gives the reverse route from tag
 * string to resource id, and collectDependencies lists other modules' mappers so they can be
 * searched as well.
 */
package com.mc.cpyr.module_lottery;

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
import app.feature.modules.lottery.databinding.ActivityDrawResultBinding;
import app.feature.modules.lottery.databinding.DialogLotteryLingquBinding;
import app.feature.modules.lottery.databinding.IncludeTitlebarBinding;

public class DataBinderMapperImpl extends BinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can mean the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYDRAWRESULT = 1;

    private static final int LAYOUT_DIALOGLOTTERYLINGQU = 2;

    private static final int LAYOUT_INCLUDETITLEBAR = 3;

    /**
     * Filled once by the static block below; it is public and mutable, so an entry added elsewhere
     * changes which layouts this mapper answers for.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LayoutIds.activity_draw_result, LAYOUT_ACTIVITYDRAWRESULT);
        layoutIds.put(LayoutIds.dialog_lottery_lingqu, LAYOUT_DIALOGLOTTERYLINGQU);
        layoutIds.put(LayoutIds.include_titlebar, LAYOUT_INCLUDETITLEBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
                                         int layoutId) {
        // For example, LayoutIds.dialog_lottery_lingqu reads back as 2 and reaches the second
        // case, while an id from another module reads back as 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so it fails with a
            // RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 72));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDRAWRESULT: {
                    // The view's tag is compared with equals against the expected string. Any
                    // other tag throws IllegalArgumentException with the actual tag appended to
                    // the message, so a known layout never returns null from this switch.
                    if(ByteDecryptor.decode(new byte[]{}, 200).equals(tag)) {
                        return new ActivityDrawResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 77) + tag);
                }
                case  LAYOUT_DIALOGLOTTERYLINGQU: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 184).equals(tag)) {
                        return new DialogLotteryLingquBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 32) + tag);
                }
                case  LAYOUT_INCLUDETITLEBAR: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 167).equals(tag)) {
                        return new IncludeTitlebarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 4) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is read only
        // when at least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; after that check both branches return null, so
            // this overload builds no binding for any layout in this module.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 209));
            }
        }
        return null;
    }

    @Override
    public int convertBrNameToId(String tag) {
        // Null and unknown tags both give 0, the same not-found value that layoutIds uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        // Sixteen mappers are added, matching the initial capacity; a new list is built on each
        // call.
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
         * Holds the same three layouts as layoutIds, keyed by tag string instead of resource id,
         * and is read by convertBrNameToId.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

        static {
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 123), LayoutIds.activity_draw_result);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 250), LayoutIds.dialog_lottery_lingqu);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 3), LayoutIds.include_titlebar);
        }
    }
}

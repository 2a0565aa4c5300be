/*
 * Resolves view bindings for this module's layouts and supplies the mappers of the other modules
 * it depends on. A static SparseIntArray turns a layout resource id from LayoutIds into a case
 * number from 1 to 27. getDataBinder switches on that number, checks the root view's tag against
 * an expected string and wraps the view in the matching binding class. The nested BrIdLookup keeps
 * a second table, from strings to LayoutIds values, which convertBrNameToId reads. Both tables are
 * filled in static initializers, so they are complete before any lookup uses them.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.binding.AdCallback;
import core.binding.AdInstance;

import app.crypto.codec.LayoutIds;
import app.ui.module.layout.binding.Binding01;
import app.ui.module.layout.binding.Binding02;
import app.ui.module.layout.binding.Binding03;
import app.ui.module.layout.binding.Binding04;
import app.ui.module.layout.binding.Binding07;
import app.ui.module.layout.binding.Binding08;
import app.ui.module.layout.binding.Binding10;
import app.ui.module.layout.binding.Binding11;
import app.ui.module.layout.binding.Binding12;
import app.ui.module.layout.binding.Binding13;
import app.ui.module.layout.binding.Binding14;
import app.ui.module.layout.binding.Binding15;
import app.ui.module.layout.binding.Binding16;
import app.ui.module.layout.binding.Binding17;
import app.ui.module.layout.binding.Binding18;
import app.ui.module.layout.binding.Binding19;
import app.ui.module.layout.binding.Binding20;
import app.ui.module.layout.binding.Binding21;
import app.ui.module.layout.binding.Binding22;
import app.ui.module.layout.binding.Binding23;
import app.ui.module.layout.binding.Binding24;
import app.ui.module.layout.binding.Binding25;
import app.ui.module.layout.binding.Binding26;
import app.ui.module.layout.binding.Binding27;
import app.ui.module.layout.binding.FingerprintBinding;
import app.ui.module.layout.binding.Result2;
import app.ui.module.layout.binding.RunMineWatchVideoSelDialogBinding;
import app.crypto.codec.ByteDecryptor;

public class DataBinderMapperImpl extends AdCallback {
    /**
     * The key is a layout resource id from LayoutIds and the value is the case number used by the
     * switch in getDataBinder. SparseIntArray.get returns 0 for a missing key, which is why 0
     * means the layout is not listed here. The 27 is only the initial capacity, not a limit.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    /**
     * Returns the LayoutIds value stored under str in BrIdLookup.brNameIds, or 0 when str is null
     * or not a key. The null check runs first, so get is never called with null.
     */
    @Override // core.binding.AdCallback
    public int convertBrNameToId(String str) {
        Integer num;
        // The assignment inside the condition fetches the boxed value once, and it is unboxed only
        // after the null test, so an unknown name gives 0 rather than a NullPointerException.
        if (str == null || (num = BrIdLookup.brNameIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    static {
        // Each put pairs a layout with the case number of its binding below, and these numbers
        // must stay in step with the switch cases, e.g. main_15 maps to 1 and builds Binding01,
        // while main_08 maps to 27 and builds Binding27. The order of puts does not affect lookup.
        layoutIds.put(LayoutIds.main_15, 1);
        layoutIds.put(LayoutIds.main_04, 2);
        layoutIds.put(LayoutIds.main_23, 3);
        layoutIds.put(LayoutIds.main_01, 4);
        layoutIds.put(LayoutIds.main_13, 5);
        layoutIds.put(LayoutIds.main_17, 6);
        layoutIds.put(LayoutIds.main_14, 7);
        layoutIds.put(LayoutIds.main_03, 8);
        layoutIds.put(LayoutIds.main_07, 9);
        layoutIds.put(LayoutIds.main_25, 10);
        layoutIds.put(LayoutIds.main_29, 11);
        layoutIds.put(LayoutIds.main_27, 12);
        layoutIds.put(LayoutIds.main_19, 13);
        layoutIds.put(LayoutIds.main_06, 14);
        layoutIds.put(LayoutIds.main_30, 15);
        layoutIds.put(LayoutIds.main_28, 16);
        layoutIds.put(LayoutIds.main_02, 17);
        layoutIds.put(LayoutIds.main_21, 18);
        layoutIds.put(LayoutIds.main_05, 19);
        layoutIds.put(LayoutIds.main_18, 20);
        layoutIds.put(LayoutIds.main_12, 21);
        layoutIds.put(LayoutIds.main_24, 22);
        layoutIds.put(LayoutIds.main_20, 23);
        layoutIds.put(LayoutIds.main_16, 24);
        layoutIds.put(LayoutIds.main_11, 25);
        layoutIds.put(LayoutIds.main_10, 26);
        layoutIds.put(LayoutIds.main_08, 27);
    }

    /**
     * Builds the binding for a single root view. Example: i = LayoutIds.main_04 reads back 2 from
     * layoutIds, and if the view's tag equals the string expected for case 2, a Binding02 wrapping
     * component and view is returned.
     */
    @Override // core.binding.AdCallback
    public ViewDataBinding getDataBinder(AdInstance component, View view, int i) {
        // An id with no entry reads back as 0 from the SparseIntArray.
        int layoutId = layoutIds.get(i);
        // A layout not listed in layoutIds yields null, not an exception.
        if (layoutId <= 0) {
            return null;
        }
        // The tag is read only after the id check, so views of unlisted layouts need no tag. For
        // any listed layout a tagged view is required.
        Object tag = view.getTag();
        if (tag == null) {
            // An untagged view of a listed layout ends here with a RuntimeException, so no binding
            // is ever built over a view without a tag.
            throw new RuntimeException(ByteDecryptor.decrypt(new byte[]{}, 199));
        }
        // Every case follows one pattern: the expected string is compared with the tag, that
        // case's binding is constructed on a match, and otherwise an IllegalArgumentException is
        // thrown whose message is a fixed prefix followed by the tag's string form. Because equals
        // is called on the expected string, a tag of any type can be tested; a tag that is not a
        // String never matches.
        switch (layoutId) {
            case 1:
                if (ByteDecryptor.decode(new byte[]{}, 1).equals(tag)) {
                    return new Binding01(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 7) + tag);
            case 2:
                if (ByteDecryptor.decrypt(new byte[]{}, 213).equals(tag)) {
                    return new Binding02(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 21) + tag);
            case 3:
                if (ByteDecryptor.decrypt(new byte[]{}, 225).equals(tag)) {
                    return new Binding03(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 237) + tag);
            case 4:
                if (ByteDecryptor.decrypt(new byte[]{}, 138).equals(tag)) {
                    return new Binding04(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 91) + tag);
            // Case 5 builds Result2, case 6 FingerprintBinding and case 9
            // RunMineWatchVideoSelDialogBinding; every other case builds the BindingNN class whose
            // number equals the case number.
            case 5:
                if (ByteDecryptor.decrypt(new byte[]{}, 95).equals(tag)) {
                    return new Result2(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 249) + tag);
            case 6:
                if (ByteDecryptor.decode(new byte[]{}, 97).equals(tag)) {
                    return new FingerprintBinding(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 120) + tag);
            case 7:
                if (ByteDecryptor.decrypt(new byte[]{}, 179).equals(tag)) {
                    return new Binding07(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 115) + tag);
            case 8:
                if (ByteDecryptor.decode(new byte[]{}, 90).equals(tag)) {
                    return new Binding08(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 118) + tag);
            case 9:
                if (ByteDecryptor.decrypt(new byte[]{}, 178).equals(tag)) {
                    return new RunMineWatchVideoSelDialogBinding(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 149) + tag);
            case 10:
                if (ByteDecryptor.decrypt(new byte[]{}, 162).equals(tag)) {
                    return new Binding10(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 172) + tag);
            case 11:
                if (ByteDecryptor.decode(new byte[]{}, 79).equals(tag)) {
                    return new Binding11(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 117) + tag);
            case 12:
                if (ByteDecryptor.decrypt(new byte[]{}, 61).equals(tag)) {
                    return new Binding12(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 186) + tag);
            case 13:
                if (ByteDecryptor.decode(new byte[]{}, 64).equals(tag)) {
                    return new Binding13(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 120) + tag);
            case 14:
                if (ByteDecryptor.decrypt(new byte[]{}, 209).equals(tag)) {
                    return new Binding14(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 173) + tag);
            case 15:
                if (ByteDecryptor.decrypt(new byte[]{}, 101).equals(tag)) {
                    return new Binding15(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 222) + tag);
            case 16:
                if (ByteDecryptor.decode(new byte[]{}, 96).equals(tag)) {
                    return new Binding16(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 25) + tag);
            case 17:
                if (ByteDecryptor.decode(new byte[]{}, 244).equals(tag)) {
                    return new Binding17(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 22) + tag);
            case 18:
                if (ByteDecryptor.decode(new byte[]{}, 7).equals(tag)) {
                    return new Binding18(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 42) + tag);
            case 19:
                if (ByteDecryptor.decode(new byte[]{}, 184).equals(tag)) {
                    return new Binding19(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 128) + tag);
            case 20:
                if (ByteDecryptor.decode(new byte[]{}, 123).equals(tag)) {
                    return new Binding20(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 181) + tag);
            case 21:
                if (ByteDecryptor.decrypt(new byte[]{}, 17).equals(tag)) {
                    return new Binding21(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 121) + tag);
            case 22:
                if (ByteDecryptor.decrypt(new byte[]{}, 88).equals(tag)) {
                    return new Binding22(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 123) + tag);
            case 23:
                if (ByteDecryptor.decode(new byte[]{}, 47).equals(tag)) {
                    return new Binding23(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 4) + tag);
            case 24:
                if (ByteDecryptor.decrypt(new byte[]{}, 184).equals(tag)) {
                    return new Binding24(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 207) + tag);
            case 25:
                if (ByteDecryptor.decrypt(new byte[]{}, 125).equals(tag)) {
                    return new Binding25(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decrypt(new byte[]{}, 173) + tag);
            case 26:
                if (ByteDecryptor.decrypt(new byte[]{}, 93).equals(tag)) {
                    return new Binding26(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 229) + tag);
            case 27:
                if (ByteDecryptor.decrypt(new byte[]{}, 93).equals(tag)) {
                    return new Binding27(component, view);
                }
                throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 10) + tag);
            // Every value put into layoutIds is between 1 and 27, so this branch is only reached
            // if a put is added to the table without a matching case, and then the result is null.
            default:
                return null;
        }
    }

    /**
     * Variant for a layout spread over several root views. It returns null when views is null or
     * empty, when i is not in layoutIds, or when the first view already has a tag. It throws
     * RuntimeException only for a listed layout whose first view has no tag. No binding object is
     * built here in any case.
     */
    @Override // core.binding.AdCallback
    public ViewDataBinding getDataBinder(AdInstance component, View[] views, int i) {
        // The checks short-circuit from left to right, so views[0] is read only for a non-empty
        // array of a listed layout. In that case views[0] must be non-null, since getTag is called
        // on it.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a listed layout whose first view is untagged, mirroring the
        // untagged-view failure of the single-view variant.
        throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 9));
    }

    /**
     * Lists the mappers of other modules whose layouts can be bound as well. Each call builds a
     * new list of fresh instances, fourteen in total, the first being the AndroidX base adapters
     * mapper.
     */
    @Override // core.binding.AdCallback
    public List<AdCallback> collectDependencies() {
        // The initial capacity of 14 equals the number of entries added below; adding another
        // entry only makes the list grow.
        ArrayList<AdCallback> arrayList = new ArrayList<>(14);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        arrayList.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        arrayList.add(new com.dn.vi.ext.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.admodule.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.api.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.openlib.DataBinderMapperImpl());
        arrayList.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        arrayList.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        arrayList.add(new com.tz.gg.kits.DataBinderMapperImpl());
        arrayList.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return arrayList;
    }

    // Maps a layout tag string to its layout resource id.
    public static class BrIdLookup {
        /**
         * Keys are strings built by ByteDecryptor and values are LayoutIds resource ids;
         * convertBrNameToId is the reader of this map. A HashMap holds one value per key, so if
         * two puts ever produce equal keys, the later put replaces the earlier value.
         */
        public static final HashMap<String, Integer> brNameIds = new HashMap<>(27);

        static {
            // This block runs when BrIdLookup is first used, which is the first convertBrNameToId
            // call, not when the outer class loads, because a nested class is initialized
            // separately from its enclosing class.
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 66), Integer.valueOf(LayoutIds.main_15));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 0), Integer.valueOf(LayoutIds.main_04));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 247), Integer.valueOf(LayoutIds.main_23));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 232), Integer.valueOf(LayoutIds.main_01));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 77), Integer.valueOf(LayoutIds.main_13));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 88), Integer.valueOf(LayoutIds.main_17));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 112), Integer.valueOf(LayoutIds.main_14));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 88), Integer.valueOf(LayoutIds.main_03));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 187), Integer.valueOf(LayoutIds.main_07));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 248), Integer.valueOf(LayoutIds.main_25));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 118), Integer.valueOf(LayoutIds.main_29));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 9), Integer.valueOf(LayoutIds.main_27));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 249), Integer.valueOf(LayoutIds.main_19));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 94), Integer.valueOf(LayoutIds.main_06));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 40), Integer.valueOf(LayoutIds.main_30));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 75), Integer.valueOf(LayoutIds.main_28));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 7), Integer.valueOf(LayoutIds.main_02));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 53), Integer.valueOf(LayoutIds.main_21));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 219), Integer.valueOf(LayoutIds.main_05));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 71), Integer.valueOf(LayoutIds.main_18));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 227), Integer.valueOf(LayoutIds.main_12));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 16), Integer.valueOf(LayoutIds.main_24));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 77), Integer.valueOf(LayoutIds.main_20));
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 210), Integer.valueOf(LayoutIds.main_16));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 240), Integer.valueOf(LayoutIds.main_11));
            brNameIds.put(ByteDecryptor.decode(new byte[]{}, 154), Integer.valueOf(LayoutIds.main_10));
            // After this put the map is complete. Strings that are not keys here make
            // convertBrNameToId return 0.
            brNameIds.put(ByteDecryptor.decrypt(new byte[]{}, 120), Integer.valueOf(LayoutIds.main_08));
        }
    }
}

/*
 * Resolves view bindings for seventeen layouts in two steps: getLayoutId turns a string tag into a
 * LayoutId constant through LayoutIdLookup.tagToLayoutId, and getDataBinder turns such a constant
 * into a small index through layoutIdsByTag and then builds the matching binding class for a view.
 * A binding is built only when the view's own tag equals the value ByteDecryptor produces for that
 * case. A missing tag or a mismatch ends in an exception, while an unknown layout id yields null.
 * Both tables are static and filled once in static initializers, so every instance shares them.
 * collectDependencies hands back fourteen further mapper instances from other packages.
 */
package com.tz.scenes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.binding.AdCallback;
import core.binding.AdInstance;

import app.crypto.codec.ByteDecryptor;
import app.startup.LayoutId;
import app.main.startup.databinding.ActivityAboutBinding;
import app.main.startup.databinding.ActivityCleanBinding;
import app.main.startup.databinding.ActivityDetailBinding;
import app.main.startup.databinding.ActivityGuideBinding;
import app.main.startup.databinding.ActivityHomeBinding;
import app.main.startup.databinding.ActivityLoginBinding;
import app.main.startup.databinding.ActivityMainBinding;
import app.main.startup.databinding.ActivityPermissionBinding;
import app.main.startup.databinding.ActivityPrivacyBinding;
import app.main.startup.databinding.ActivityProfileBinding;
import app.main.startup.databinding.ActivityResultBinding;
import app.main.startup.databinding.ActivityScanBinding;
import app.main.startup.databinding.ActivitySettingsBinding;
import app.main.startup.databinding.ActivitySplashBinding;
import app.main.startup.databinding.ActivityWebBinding;
import app.main.startup.databinding.BaseBindingFragment;
import app.main.startup.databinding.LifecycleOwner;

public class DataBinderMapperImpl extends AdCallback {

    // Maps layout resource ids to the internal binding index used in getDataBinder
    public static final SparseIntArray layoutIdsByTag;

    static {
        // Capacity 17 matches the seventeen puts below, which use indices 1 to 17. Index 0 is left
        // unused because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0
        // as an unknown layout.
        layoutIdsByTag = new SparseIntArray(17);
        // Each index here must agree with the case label for the same binding in getDataBinder's
        // switch. For example, ACTIVITY_HOME maps to 5 and case 5 builds ActivityHomeBinding.
        // Renumbering only one side would send a layout to another case, whose tag check then
        // fails or builds the wrong class.
        layoutIdsByTag.put(LayoutId.ACTIVITY_MAIN, 1);
        layoutIdsByTag.put(LayoutId.ACTIVITY_SPLASH, 2);
        layoutIdsByTag.put(LayoutId.ACTIVITY_LOGIN, 3);
        layoutIdsByTag.put(LayoutId.BASE_FRAGMENT, 4);
        layoutIdsByTag.put(LayoutId.ACTIVITY_HOME, 5);
        layoutIdsByTag.put(LayoutId.ACTIVITY_SETTINGS, 6);
        layoutIdsByTag.put(LayoutId.ACTIVITY_ABOUT, 7);
        layoutIdsByTag.put(LayoutId.ACTIVITY_WEB, 8);
        layoutIdsByTag.put(LayoutId.ACTIVITY_SCAN, 9);
        layoutIdsByTag.put(LayoutId.ACTIVITY_RESULT, 10);
        layoutIdsByTag.put(LayoutId.ACTIVITY_GUIDE, 11);
        layoutIdsByTag.put(LayoutId.ACTIVITY_DETAIL, 12);
        layoutIdsByTag.put(LayoutId.ACTIVITY_PROFILE, 13);
        layoutIdsByTag.put(LayoutId.ACTIVITY_CLEAN, 14);
        layoutIdsByTag.put(LayoutId.LIFECYCLE, 15);
        layoutIdsByTag.put(LayoutId.ACTIVITY_PERMISSION, 16);
        layoutIdsByTag.put(LayoutId.ACTIVITY_PRIVACY, 17);
    }

    /**
     * Returns 0 both for a null tag and for a tag not present in LayoutIdLookup, so a caller
     * cannot tell those two cases apart. Any other result is a LayoutId constant that
     * getDataBinder accepts as its layoutId.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // If LayoutIdLookup has not been initialized yet, this first access runs its static block,
        // so the seventeen entries are built on first lookup rather than when this class loads.
        Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
        // Checking for null before unboxing avoids the NullPointerException that unboxing a
        // missing entry would throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds the binding for a single view. Example: a layoutId equal to LayoutId.ACTIVITY_SPLASH
     * gives index 2, and if the view's tag equals the value decryptBytes yields for case 2, an
     * ActivitySplashBinding is returned. A layoutId missing from layoutIdsByTag gives index 0, and
     * the method returns null without reading the view.
     */
    @Override
    public ViewDataBinding getDataBinder(AdInstance adInstance, View view, int layoutId) {
        int localizedLayoutId = layoutIdsByTag.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views of other layouts may carry a null
            // tag. For a known layout, a null tag throws RuntimeException before any comparison is
            // made.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(ByteDecryptor.decode(new byte[]{}, 191));
            }
            // The view tag must match the expected layout tag for the binding
            switch(localizedLayoutId) {
                // Each case calls equals on the ByteDecryptor result with the tag as argument, so
                // the tag has to be an object equal to that result. Any other tag throws
                // IllegalArgumentException, and the exception message ends with the tag's string
                // form.
                case  1: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 141).equals(tag)) {
                        return new ActivityMainBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 161) + tag);
                }
                case  2: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 170).equals(tag)) {
                        return new ActivitySplashBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 89) + tag);
                }
                case  3: {
                    if(ByteDecryptor.decode(new byte[]{}, 169).equals(tag)) {
                        return new ActivityLoginBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 249) + tag);
                }
                case  4: {
                    if(ByteDecryptor.decode(new byte[]{}, 144).equals(tag)) {
                        // Cases 4 and 15 build BaseBindingFragment and LifecycleOwner. Like the
                        // other cases, they receive the same AdInstance and view and are returned
                        // as ViewDataBinding.
                        return new BaseBindingFragment(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 134) + tag);
                }
                case  5: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 8).equals(tag)) {
                        return new ActivityHomeBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 147) + tag);
                }
                case  6: {
                    if(ByteDecryptor.decode(new byte[]{}, 119).equals(tag)) {
                        return new ActivitySettingsBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 105) + tag);
                }
                case  7: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 136).equals(tag)) {
                        return new ActivityAboutBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 222) + tag);
                }
                case  8: {
                    if(ByteDecryptor.decode(new byte[]{}, 176).equals(tag)) {
                        return new ActivityWebBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 216) + tag);
                }
                case  9: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 190).equals(tag)) {
                        return new ActivityScanBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 32) + tag);
                }
                case  10: {
                    if(ByteDecryptor.decode(new byte[]{}, 173).equals(tag)) {
                        return new ActivityResultBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 55) + tag);
                }
                case  11: {
                    if(ByteDecryptor.decode(new byte[]{}, 24).equals(tag)) {
                        return new ActivityGuideBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 78) + tag);
                }
                case  12: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 105).equals(tag)) {
                        return new ActivityDetailBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 145) + tag);
                }
                case  13: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 94).equals(tag)) {
                        return new ActivityProfileBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 78) + tag);
                }
                case  14: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 34).equals(tag)) {
                        return new ActivityCleanBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 39) + tag);
                }
                case  15: {
                    if(ByteDecryptor.decryptBytes(new byte[]{}, 151).equals(tag)) {
                        return new LifecycleOwner(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 216) + tag);
                }
                case  16: {
                    if(ByteDecryptor.decode(new byte[]{}, 38).equals(tag)) {
                        return new ActivityPermissionBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decryptBytes(new byte[]{}, 21) + tag);
                }
                case  17: {
                    if(ByteDecryptor.decode(new byte[]{}, 71).equals(tag)) {
                        return new ActivityPrivacyBinding(adInstance, view);
                    }
                    throw new IllegalArgumentException(ByteDecryptor.decode(new byte[]{}, 212) + tag);
                }
            }
        }
        // Reached only when the index is 0. Every case from 1 to 17 either returns or throws, so
        // no known index falls through to here.
        return null;
    }

    /**
     * Handles a layout spread over several views. A null or empty array returns null. For a known
     * layout id, only the tag of views[0] is checked, and a null tag throws RuntimeException. In
     * every other path the method returns null, so no binding is built from an array.
     */
    @Override
    public ViewDataBinding getDataBinders(AdInstance adInstance, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByTag.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The remaining array elements are not looked at,
            // and their tags may be null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(ByteDecryptor.decryptBytes(new byte[]{}, 144));
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call holding fourteen mapper instances in a fixed order, starting
     * with the androidx base adapters mapper. The capacity of 14 equals the number of adds, so the
     * list never grows.
     */
    @Override
    public List<AdCallback> collectDependencies() {
        ArrayList<AdCallback> result = new ArrayList<AdCallback>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.dn.wc.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.abs.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }

    // Maps layout tags to their layout resource ids
    public static class LayoutIdLookup {

        /**
         * Keys are strings returned by ByteDecryptor, and values are LayoutId constants.
         * getLayoutId returns these values, and they are the same keys layoutIdsByTag uses, so a
         * tag resolved here feeds straight into getDataBinder.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            // HashMap(17) rounds up to a 32-slot table whose default 0.75 load factor sets the
            // resize threshold at 24, so the seventeen puts below never trigger a rehash.
            tagToLayoutId = new HashMap<String, Integer>(17);
            // If two calls ever produced equal keys, only the later put would survive, since
            // HashMap replaces the value stored for an existing key.
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 244), LayoutId.ACTIVITY_MAIN);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 99), LayoutId.ACTIVITY_SPLASH);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 115), LayoutId.ACTIVITY_LOGIN);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 54), LayoutId.BASE_FRAGMENT);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 41), LayoutId.ACTIVITY_HOME);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 134), LayoutId.ACTIVITY_SETTINGS);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 166), LayoutId.ACTIVITY_ABOUT);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 174), LayoutId.ACTIVITY_WEB);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 109), LayoutId.ACTIVITY_SCAN);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 116), LayoutId.ACTIVITY_RESULT);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 194), LayoutId.ACTIVITY_GUIDE);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 158), LayoutId.ACTIVITY_DETAIL);
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 197), LayoutId.ACTIVITY_PROFILE);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 143), LayoutId.ACTIVITY_CLEAN);
            // Like every entry here, this key must match what callers pass to getLayoutId exactly,
            // because HashMap lookup uses equals on the whole string.
            tagToLayoutId.put(ByteDecryptor.decode(new byte[]{}, 191), LayoutId.LIFECYCLE);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 38), LayoutId.ACTIVITY_PERMISSION);
            tagToLayoutId.put(ByteDecryptor.decryptBytes(new byte[]{}, 46), LayoutId.ACTIVITY_PRIVACY);
        }
    }
}

/*
 * Holds constants only; the private constructor keeps anyone from making an instance.
 */
package app.picker.city.lib.core.defaults;

import app.picker.city.lib.core.model.CacheEntry;

/**
 * The picker's defaults.
 */
public final class CityDefaults {

    /** The located city before a location arrives: none, so the picker shows that it is locating. */
    public static final CacheEntry PLACEHOLDER_CITY = null;

    private CityDefaults() {
    }
}

/*
 * Integer ids that bindings use to name changed properties.
 */
package app.feature.ui.main;

/**
 * Binding property ids: _all for every property, item for the bound item.
 */
public final class BR {
    public static final int _all = 0;
    public static final int item = 1;
}

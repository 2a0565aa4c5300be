/*
 * Two int ids, 0 and 1, that binding code passes to name which property changed.
 */
package app.main.ui.feature;

/**
 * Binding property ids: all for every property, item for the bound item.
 */
public final class BindingFields {
    public static final int all = 0;
    public static final int item = 1;
}

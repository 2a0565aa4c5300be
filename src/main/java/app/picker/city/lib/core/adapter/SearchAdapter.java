/*
 * Shows the given cities in a one-line dropdown row; ArrayAdapter's own filter matches typed text
 * against each CacheEntry.toString, the shown name.
 */
package app.picker.city.lib.core.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import app.cache.db.CacheStore;
import app.picker.city.lib.core.model.CacheEntry;
import java.util.List;

/**
 * The search box's suggestions: the cities whose name starts with what is typed.
 */
public class SearchAdapter extends ArrayAdapter<CacheEntry> {

    public SearchAdapter(Context context, List<CacheEntry> cities, CacheStore store) {
        super(context, android.R.layout.simple_dropdown_item_1line, cities);
    }
}

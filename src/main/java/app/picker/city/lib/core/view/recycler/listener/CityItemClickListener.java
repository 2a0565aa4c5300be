/*
 * Callback given the tapped row's item, untyped, and its adapter position.
 */
package app.picker.city.lib.core.view.recycler.listener;

/**
 * Told the city tapped in the picker's list.
 */
public interface CityItemClickListener {

    void onCityItemClick(Object item, int position);
}

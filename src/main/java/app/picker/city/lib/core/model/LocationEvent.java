/*
 * Holds one located city name in a public field set by the constructor.
 */
package app.picker.city.lib.core.model;

/**
 * Posted on the EventBus when the device's city is located.
 */
public class LocationEvent {

    public String cityName;

    public LocationEvent(String cityName) {
        this.cityName = cityName;
    }
}

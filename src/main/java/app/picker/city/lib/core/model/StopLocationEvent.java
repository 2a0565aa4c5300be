package app.picker.city.lib.core.model;

/**
 * Posted on the EventBus when the picker closes, so that locating stops.
 */
public class StopLocationEvent {
}

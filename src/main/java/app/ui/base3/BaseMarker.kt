/*
 * The sealed root of the events that a view model sends to its fragment.
 */
package app.ui.base3

sealed class BaseMarker

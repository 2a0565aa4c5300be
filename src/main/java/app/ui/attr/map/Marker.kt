/*
 * Empty interface that declares no members for its implementers.
 */
package app.ui.attr.map

interface Marker {
}

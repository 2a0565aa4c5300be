/*
 * Declares an interface with no members; implementing it adds no behavior.
 */
package app.core.model

interface Marker

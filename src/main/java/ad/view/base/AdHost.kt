/*
 * Marker interface with no members, implemented by AdViewLoader.
 */
package ad.view.base

interface AdHost

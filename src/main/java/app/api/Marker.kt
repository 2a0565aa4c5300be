package app.api

/**
 * An interface without members.
 */
interface Marker

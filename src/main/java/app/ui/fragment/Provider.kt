package app.ui.fragment

/**
 * Marks a class that supplies a value on demand.
 */
interface Provider

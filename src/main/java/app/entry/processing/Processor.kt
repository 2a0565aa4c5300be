package app.entry.processing

/**
 * Entry processor interface.
 */
interface Processor

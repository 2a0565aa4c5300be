package lib.core.common.data.remote

/**
 * Asks the pages that show server data to load it again.
 */
object RefreshEvent

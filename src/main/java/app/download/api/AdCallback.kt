/*
 * Supplies integer codes for an ad's loaded, failed, shown and closed events.
 */
package app.download.api

interface AdCallback {
    fun loadedCode(): Int
    fun failedCode(): Int
    fun shownCode(): Int
    fun closedCode(): Int
}

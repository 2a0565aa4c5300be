/*
 * Immutable metadata for one media item, with optional artwork and a string URI.
 */
package app.media.db

import android.graphics.drawable.Drawable

data class MediaItem(
    val title: String,
    val artist: String,
    val album: String,
    val duration: Long,
    val artwork: Drawable?,
    val timestamp: Long,
    val uri: String
)

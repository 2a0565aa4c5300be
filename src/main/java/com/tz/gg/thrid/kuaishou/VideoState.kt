package com.tz.gg.thrid.kuaishou

/** The states of a video page's playback. */
enum class VideoState {
    START,
    RESUME,
    PAUSED,
    ERROR,
}

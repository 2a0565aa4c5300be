package app.video.model.state

import com.tz.gg.thrid.kuaishou.VideoState

/** One playback state a video page reports. */
class LoadedState(val videoState: VideoState)

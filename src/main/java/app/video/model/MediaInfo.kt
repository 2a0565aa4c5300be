package app.video.model

/**
 * A video a third-party player opens (KuaiShouVideo.openVideo).
 */
class MediaInfo

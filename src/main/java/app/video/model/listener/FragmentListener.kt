package app.video.model.listener

/**
 * A news entry a third-party feed builds (ToutiaoNews.buildNewsEntry).
 */
interface FragmentListener

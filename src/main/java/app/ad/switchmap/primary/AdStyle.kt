package app.ad.switchmap.primary

/** The style of the charge screen's ad: the banner item view. */
typealias AdStyle = BannerViewHolder

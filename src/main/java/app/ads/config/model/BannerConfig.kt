package app.ads.config.model

/**
 * The remote banner config ([app.config.remote.AdInstance.bannerConfig]).
 */
class BannerConfig

package app.ads.config.model

/**
 * The remote splash and scene config ([app.config.remote.AdInstance.splashConfig]).
 */
class NewsConfig

package app.ads.config.model

/**
 * The remote novel config ([app.config.remote.AdInstance.novelConfig]).
 */
class NovelConfig

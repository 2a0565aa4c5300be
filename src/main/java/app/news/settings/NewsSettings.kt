package app.news.settings

/**
 * Read access to the news settings.
 *
 * @property duration Configured news duration.
 *
 * @property times Configured number of news times.
 *
 * @property limit Configured news limit.
 */
interface NewsSettings {

    val duration: Long

    val times: Int

    val limit: Int

}

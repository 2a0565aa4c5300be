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

    fun getDuration(): Long

    fun getTimes(): Int

    fun getLimit(): Int

}

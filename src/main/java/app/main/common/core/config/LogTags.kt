package app.main.common.core.config

import app.image.log.LogWrapper
import fragment.DefaultName

/**
 * The logs of the news pages.
 */
object LogTags {
    val PAGE: LogWrapper get() = DefaultName
}

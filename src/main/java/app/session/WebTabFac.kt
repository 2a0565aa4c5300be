/*
 * BaseURL is a getter, so it reads DefaultName on each access and exposes it as a LogWrapper.
 */
package app.session

import app.image.log.LogWrapper
import fragment.DefaultName

/**
 * The log of the news pages.
 */
object WebTabFac {
    val BaseURL: LogWrapper get() = DefaultName
}

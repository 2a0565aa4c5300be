/*
 * Gives a page one call to turn its host's busy flag on or off.
 */
package app.ui.page

/** 页面宿主:广告会话结束时复位忙碌状态 */
interface PageHost {
    fun setBusy(busy: Boolean)
}

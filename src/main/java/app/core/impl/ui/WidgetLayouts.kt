/*
 * Gathers layout ids from R under the names other code uses. The names do not always match the
 * layout: run_mine_watch_video_sel_dialog holds news_tabs and PAGE holds page_container. Check the
 * right-hand side before using one.
 */
package app.core.impl.ui

import com.android.bbctsuwm.zictsapple.R

/**
 * Layouts of the news pages, feed items and the hot-news home-screen widget.
 */
object WidgetLayouts {
    val WEB_PAGE = R.layout.activity_web
    val HOT_INPUT = R.layout.activity_hot_input
    val PAGE = R.layout.page_container
    val pageFragment = R.layout.page_fragment
    val LIST = R.layout.news_list
    val keywordList = R.layout.keyword_list
    val run_mine_watch_video_sel_dialog = R.layout.news_tabs
    val hotNewsWidget = R.layout.hot_news_widget
    val listItem = R.layout.hot_news_item
    val threadItem = R.layout.thread_item
    val TITLE_ITEM = R.layout.item_title
    val CARD_ITEM = R.layout.item_card
    val pageItem = R.layout.page_card
    val banner = R.layout.page_banner
    val footer = R.layout.page_footer
    val albumItem = R.layout.album_item
}

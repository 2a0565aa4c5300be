package lib.module.article.life.viewmodel.impl

import app.ui.base3.BaseViewModel

/**
 * The daily-life article page's view model: the page's event source; the article is static.
 */
class ArticleViewModel : BaseViewModel()

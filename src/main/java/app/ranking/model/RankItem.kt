package app.ranking.model

/**
 * 排行榜项目数据类
 */
data class RankItem(
    val title: String,
    val description: String,
    val count: Int
)

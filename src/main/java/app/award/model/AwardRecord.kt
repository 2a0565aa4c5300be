/*
 * Immutable award record: id, texts, image URLs and optional link.
 */
package app.award.model

data class AwardRecord(
    val id: Long,
    val name: String,
    val title: String,
    val imageUrl: String,
    val description: String,
    val iconUrl: String,
    val link: String?
)

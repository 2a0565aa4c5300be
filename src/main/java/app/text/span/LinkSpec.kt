package app.text.span

data class LinkSpec(
    val id: Int,
    val url: String,
    val text: String,
    val hint: String
)

/*
 * Immutable value holding a link's id, styled URL, label and payload.
 */
package app.text.span

data class LinkSpec(
    val linkId: Int,
    val styledUrl: String,
    val label: String,
    val payload: String
)

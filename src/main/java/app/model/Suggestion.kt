/*
 * Suggestion text, optionally tagged with venture and ventureFa values.
 */
package app.model

data class Suggestion(
    val text: String,
    val venture: String?,
    val ventureFa: String?,
)

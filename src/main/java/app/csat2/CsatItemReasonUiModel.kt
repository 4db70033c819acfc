/*
 * Holds the UI state of one CSAT reason; the screen state reads isSelected and
 * hasExtraDescription.
 */
package app.csat2

data class CsatItemReasonUiModel(
    val text: String,
    val id: String,
    val isSelected: Boolean,
    val hasExtraDescription: Boolean,
)

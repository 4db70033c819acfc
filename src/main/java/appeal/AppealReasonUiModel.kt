/*
 * Immutable reason entry; equality compares key, label and selection together.
 */
package appeal

data class AppealReasonUiModel(
    val key: String,
    val label: String,
    val isSelected: Boolean
)

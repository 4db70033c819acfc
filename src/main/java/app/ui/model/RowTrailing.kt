/*
 * A row's trailing element is nothing, a numeric badge, a labelled chip, or a dot.
 */
package app.ui.model

sealed interface RowTrailing {
    data object None : RowTrailing
    data class NumeralBadge(val count: Int) : RowTrailing
    data class ActionChip(val label: String) : RowTrailing
    data object Dot : RowTrailing
}

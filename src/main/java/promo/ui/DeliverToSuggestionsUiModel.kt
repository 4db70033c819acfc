/*
 * Pairs a suggestion list with the id of the selected one.
 */
package promo.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class DeliverToSuggestionsUiModel(
    val selectedSuggestionId: String,
    val suggestions: ImmutableList<DeliverToSuggestionUiModel>,
) {
    /**
     * Recomputed on each read by linear search; null when no id matches, and the first match wins
     * if ids repeat.
     */
    val selectedSuggestion: DeliverToSuggestionUiModel?
        get() = suggestions.find { it.id == selectedSuggestionId }
}

package app.superappsearch.model

import app.model.SearchChip
import app.model.Suggestion
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * A recommendation row or chip of the search page: the text shown and the query a tap sends.
 */
data class SearchSuggestion(
    val title: String,
    val query: String,
)

fun List<SearchChip>.toTrendUiModels(): ImmutableList<SearchSuggestion> =
    map { SearchSuggestion(title = it.query, query = it.query) }.toImmutableList()

fun List<Suggestion>.toSuggestionUiModels(): ImmutableList<SearchSuggestion> =
    map { SearchSuggestion(title = it.text, query = it.text) }.toImmutableList()

/*
 * Pairs a SearchPlace with the SearchSuggestionType that classifies the suggestion.
 */
package taxi.tap30.passenger.domain.entity

data class SearchSuggestion(
    val place: SearchPlace,
    val type: SearchSuggestionType
) {
}

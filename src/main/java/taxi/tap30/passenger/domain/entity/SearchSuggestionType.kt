package taxi.tap30.passenger.domain.entity

/**
 * Kind of a SearchSuggestion. No caller names a kind yet, so no constant is declared.
 */
enum class SearchSuggestionType

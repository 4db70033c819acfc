/*
 * Icon kinds for origin suggestions, covering three suggestion sources plus saved places.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion

enum class OriginSuggestionIconType {
    RecentSearchHistory,
    PersonalizedOriginSuggestion,
    GeneralOriginSuggestion,
    Home,
    Work,
    Favorite,
}

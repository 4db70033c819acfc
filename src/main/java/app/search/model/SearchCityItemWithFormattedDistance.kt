/*
 * Pairs a city search result with its distance already formatted as text.
 */
package app.search.model

data class SearchCityItemWithFormattedDistance(val item: SearchCityResultItem, val distance: String)

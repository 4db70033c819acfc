package app.search.model

/**
 * Whether the city search page is shown over the destination picker.
 */
enum class SearchCityPageState {
    Visible,
    Hidden,
}

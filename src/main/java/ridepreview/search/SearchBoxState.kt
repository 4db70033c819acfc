package ridepreview.search

/**
 * Whether the location search box is folded into the map screen or opened over it.
 */
enum class SearchBoxState {
    Collapsed,
    Expanded
}

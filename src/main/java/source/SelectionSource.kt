package source

/**
 * Where the user picked a location on the select-location screen: a saved favorite or a search
 * result (search items and top-recent suggestions both count as search).
 */
enum class SelectionSource {
    Favorite,
    Search,
}

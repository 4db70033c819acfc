package favorite

/**
 * The kind of a saved place as the favorite screens show it; entries' order is the order the
 * add-buttons appear in.
 */
enum class FavoriteTypeUiModel {
    Home,
    Work,
    Other,
}

/*
 * Names the saved-place tabs and finds one by name, ignoring case, so "recent" gives Recent, while
 * a null or unknown name gives Default.
 */
package app.ridepreview.map

enum class SavedPlaceTab {
    Favorite,
    Recent,
    Default;

    companion object {
        @Suppress("unused")
        fun getByNameOrDefault(name: String?): SavedPlaceTab {
            return SavedPlaceTab.entries.firstOrNull { it.name.uppercase() == name?.uppercase() }
                ?: Default
        }
    }
}

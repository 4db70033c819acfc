/*
 * Navigation arguments for adding a preset favorite; every field is optional and defaults to null.
 */
package app.navigation.args

data class AddPresetFavoriteScreenRoute(
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,
    val favoriteType: String? = null
) {
    companion object
}

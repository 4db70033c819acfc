/*
 * Navigation argument for editing a favorite, wrapping one AddFavoriteEditableData value.
 */
package app.navigation.args

import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteEditableData

data class EditFavoriteScreenRoute(
    val data: AddFavoriteEditableData,
) {
    companion object
}

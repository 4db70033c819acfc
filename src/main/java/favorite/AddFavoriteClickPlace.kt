/*
 * Serializable enum telling whether a favorite was added from the favorites screen or from a
 * favorites component.
 */
package favorite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.favorite.AddFavoriteClickPlace")
enum class AddFavoriteClickPlace {
    ADD_FAVORITE_CLICK_PLACE_FROM_FAVORITES_SCREEN,
    ADD_FAVORITE_CLICK_PLACE_FROM_FAVORITES_COMPONENT
}

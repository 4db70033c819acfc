/*
 * Serializable record of a favorite-add click, holding the trip, the favorite type and where the
 * click happened, under a fixed serial name.
 */
package favorite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.favorite.AddFavoriteClickData")
data class AddFavoriteClickData(val tripId: String, val type: FavoriteType, val place: AddFavoriteClickPlace)

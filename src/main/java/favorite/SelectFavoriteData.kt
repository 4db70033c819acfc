/*
 * Serializable record of a selected favorite: FavoriteActionData's fields without the action, plus
 * one fixed companion instance.
 */
package favorite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics9.AnalyticsLocation as Location

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.favorite.SelectFavoriteData")
data class SelectFavoriteData(
    val tripId: String,
    val id: Long,
    val location: Location,
    val title: String,
    val address: String,
    val type: FavoriteType,
) {
    companion object {
        /**
         * Empty strings, id 0, Location.mock and FAVORITE_TYPE_OTHER, built once on first
         * companion access.
         */
        val mock = SelectFavoriteData(
            tripId = "",
            id = 0,
            location = Location.mock,
            title = "",
            address = "",
            type = FavoriteType.FAVORITE_TYPE_OTHER
        )
    }
}

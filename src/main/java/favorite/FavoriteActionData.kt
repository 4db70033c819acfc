/*
 * Serializable record pairing a favorite action and trip id with the favorite's id, location,
 * title, address and type.
 */
package favorite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics9.AnalyticsLocation as Location

/**
 * The fixed serial name keeps encoded output stable even if this class is moved or renamed.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.favorite.FavoriteActionData")
data class FavoriteActionData(
    val favoriteAction: FavoriteAction,
    val tripId: String,
    val id: Long,
    val location: Location,
    val title: String,
    val address: String,
    val type: FavoriteType,
)

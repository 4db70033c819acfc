/*
 * Serializable model with an optional favoriteId and type, a RoutePointType target and a
 * returnToPreview flag, under a fixed serial name.
 */
package app.route.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.ui.navigation.model.MapAndSearchNto")
data class MapAndSearchNto(
    val favoriteId: Long?,
    val type: String?,
    val target: RoutePointType= RoutePointType.Destination,
    val returnToPreview: Boolean = false,


) {
    companion object {
        /**
         * Prebuilt instance with both nullable fields null and the rest at their defaults.
         */
        val mock: MapAndSearchNto = MapAndSearchNto(
                favoriteId = null,
                type = null,
                target = RoutePointType.Destination,
                returnToPreview = false
            )
    }

}

/*
 * Serializable payload describing a chosen location with its address text and an optional type,
 * plus a sample instance.
 */
package app.route.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("example.navapp.core.ui.navigation.model.SelectFavoriteDetailNto")
data class SelectFavoriteDetailNto(
    val location: LocationNto,
    val address: String,
    val type: String?,
) {
    companion object {
        /**
         * The sample reuses LocationNto.mock for its location and leaves type null.
         */
        val mock: SelectFavoriteDetailNto = SelectFavoriteDetailNto(
            location = LocationNto.mock,
            address = "",
            type = null,
        )
    }
}

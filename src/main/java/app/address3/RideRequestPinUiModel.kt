/*
 * Holds what the ride request pin shows: its selector state, its position as two plain doubles,
 * and an optional favorite label and icon.
 */
package app.address3

import androidx.annotation.DrawableRes
import com.zalrerex.cartographer.LatLng

data class RideRequestPinUiModel(
    val state: SelectorPinState,
    val latLng: LatLngUiModel,
    val favorite: Favorite?
) {

    data class LatLngUiModel(
        val latitude: Double,
        val longitude: Double
    ) {
        /**
         * Rebuilds the map coordinate type from the two stored doubles.
         */
        fun toCoordinate(): LatLng {
            return LatLng(latitude, longitude)
        }
    }

    data class Favorite(
        val label: String,
        @DrawableRes val icon: Int
    )
}

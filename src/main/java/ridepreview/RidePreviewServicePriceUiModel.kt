/*
 * Describes one price option for a ride service, including optional minimum and maximum price
 * shares.
 */
package ridepreview

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

@Stable
data class RidePreviewServicePriceUiModel(
    val passengerShare: Long,
    val discount: Long,
    val discountType: DiscountType?,
    val numberOfPassengers: Int,
    val discountPercentage: Int?,
    val type: String,
    val minPrice: PriceShareUiModel?,
    val maxPrice: PriceShareUiModel?,
) {
    /**
     * Adds the discount back onto the passenger's share, so a share of 80000 with a discount of
     * 20000 gives 100000.
     */
    val totalPrice: Long
        get() = passengerShare + discount
}

/*
 * Price data for one ride preview service option, with nullable discount type, discount percentage
 * and min and max price shares.
 */
package app.ride.ui

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * Both summed fields are Long, so totalPrice stays a Long.
 */
@Stable
data class RidePreviewServicePriceUiModel(
    val passengerShare: Long,
    val discount: Long,
    val discountType: DiscountType?,
    val numberOfPassengers: Int,
    val discountPercentage: Int?,
    val type: String,
    val minPrice: PriceShareUiModel?,
    val maxPrice: PriceShareUiModel?
) {
    /**
     * Recomputed on each read: passengerShare 8000 plus discount 2000 gives 10000.
     */
    val totalPrice
        get() = this.passengerShare + this.discount

}

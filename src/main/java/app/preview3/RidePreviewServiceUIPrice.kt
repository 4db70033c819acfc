package app.preview3

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

/**
 * Prices are whole numbers in the given currency; discountPercentage and totalPrice may be
 * unknown.
 */
@Stable
data class RidePreviewServiceUIPrice(
    val currency: String,
    val discountPercentage: Int?,
    val discount: Long,
    val discountType: DiscountType?,
    val passengerShare: Long,
    val totalPrice: Long?
) {
    companion object {
        /**
         * Undiscounted sample where share equals total, so no struck-through old price appears.
         */
        val mock: RidePreviewServiceUIPrice = RidePreviewServiceUIPrice(
            currency = "تومان",
            discountPercentage = 0,
            discount = 0,
            discountType = DiscountType.NORMAL,
            passengerShare = 87_000,
            totalPrice = 87_000,
        )
    }
}

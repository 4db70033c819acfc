/*
 * Holds one service's pricing for a multi-request: its key, currency, passenger share and an
 * optional discount with its type.
 */
package taxi.tap30.passenger.domain.entity.multirequest

import androidx.compose.runtime.internal.StabilityInferred
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

@StabilityInferred(parameters = 1)
data class MultiRequestService(
    val key: String,
    val currency: String,
    val passengerShare: Long,
    val discount: Long?,
    val discountType: DiscountType?
) {
    /**
     * A null discount counts as zero, so share 1000 with discount 200 gives 1200. Because it is a
     * body property, equals and copy ignore it.
     */
    val totalPrice: Long = passengerShare + (discount ?: 0L)

    companion object {
        val mock = MultiRequestService(
            key = "key",
            currency = "toman",
            passengerShare = 1000,
            discount = null,
            discountType = null
        )
    }
}

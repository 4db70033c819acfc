/*
 * Builds display strings for a ride preview price: the passenger share becomes the price, and the
 * total becomes an old price when there is a discount, with both possibly shown in thousands.
 */
package app.preview3

import androidx.compose.runtime.Composable
import compose.extension.localized
import taxi.tap30.passenger.domain.entity.ridepreview.DiscountType

@Composable
fun RidePreviewServiceUIPrice.toDisplayPrice(
    isRidePreviewHezarEnabled: Boolean,
    isPriceLockEnabled: Boolean,
    tomanPostfix: String,
    hezarPostfix: String,
    millionPostfix: String,
    freeText: String
): DisplayPrice {
    var displayPrice = passengerShare
    var currency = this.currency

    if (isRidePreviewHezarEnabled && this.currency == tomanPostfix) {
        // For example, 125000 has 6 digits, so it shows as 125 with the hezar postfix, while 950
        // stays as it is.
        val sharePriceLength = passengerShare.toString().length
        if (sharePriceLength in 4..6) {
            // Long division truncates, so 12500 shows as 12.
            displayPrice /= 1000
            currency = hezarPostfix
        } else if (sharePriceLength in 7..9) {
            displayPrice /= 1000
            currency = hezarPostfix
        }
    }

    // Amounts under 1000 are never divided, so only a zero share reaches freeText.
    val price = if (displayPrice != 0.toLong()) {
        displayPrice.localized()
    } else {
        freeText
    }

    val oldPrice = if (discount > 0 && totalPrice != null) {
        var displayTotalPrice = totalPrice
        if (isRidePreviewHezarEnabled && this.currency == tomanPostfix) {
            val totalPriceLength = totalPrice.toString().length
            // Scaled by the total's own digit count, so 45000 shows as 45.
            if (totalPriceLength in 4..9) {
                displayTotalPrice = totalPrice / 1000
            }
        }
        displayTotalPrice.localized()
    } else {
        null
    }

    return DisplayPrice(
        price = price,
        currency = if (displayPrice == 0.toLong()) "" else currency,
        oldPrice = oldPrice,
        isPriceLock = discountType == DiscountType.PRICE_LOCKED && isPriceLockEnabled
    )
}

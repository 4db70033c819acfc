/*
 * Promotion for a payment method: image, title, text and theme string.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class PaymentMethodPromotion(
    val imageUrl: String,
    val text: String,
    val title: String,
    val theme: String
)

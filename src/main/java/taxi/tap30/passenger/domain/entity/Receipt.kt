/*
 * Groups a receipt's color string, description, item list and payment method into one Serializable
 * value.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Receipt(
    val color: String,
    val description: String,
    val items: List<Item>,
    val paymentMethod: ReceiptPaymentMethod,
) : Serializable

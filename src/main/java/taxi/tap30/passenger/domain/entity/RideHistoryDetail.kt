/*
 * Immutable record of one past ride, holding its route, driver, service, rating, payment details
 * and money amounts, plus a nested receipt. Every type declared here implements
 * java.io.Serializable, and its nested types do too.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class RideHistoryDetail(
    val id: RideId,
    val origin: Place,
    val destinations: List<Place>,
    val driver: Driver,
    val createdAt: TimeEpoch,
    val serviceKey: String,
    val serviceTitle: String,
    val serviceImage: String,
    val passengerRate: Int?,
    val code: String,
    val receipt: Receipt,
    val rider: Rider?,
    val cancellerRole: CancellerRole?,
    val paymentMethod: PaymentMethod,
    val discountAmount: Long,
    val passengerShare: Long,
    val tip: Long,
    val fare: Long,
) : Serializable {
    /**
     * Receipt has its own payment method and passenger share, and nothing here keeps them matched
     * with the outer fields.
     */
    @StabilityInferred(parameters = 0)
    data class Receipt(
        val paymentMethod: PaymentMethod,
        val walletType: WalletType?,
        val passengerShare: Item,
        val items: List<Item>,
    ) : Serializable {
        /**
         * Each receipt line keeps name, value and unit as separate strings, so these amounts are
         * display text rather than the Long sums above.
         */
        @StabilityInferred(parameters = 1)
        data class Item(
            val name: String,
            val value: String,
            val unit: String,
        ) : Serializable
    }
}

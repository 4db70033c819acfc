/*
 * Carries the old and new price with their currency and a replacement request; as a Throwable it
 * can be thrown, and as Serializable it can be stored or passed whole.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PriceChangeError(
    val oldPrice: Long,
    val newPrice: Long,
    val currency: String,
    val newRideRequest: TokenizedRequestRideRequestDto
) : Throwable(), Serializable

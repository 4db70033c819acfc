/*
 * Reports a price change as a throwable, serializable error carrying the old and new price, the
 * currency and an optional replacement ride request.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

@Keep
data class PriceChangeError(
    val oldPrice: Long,
    val newPrice: Long,
    val currency: String?,
    val newRideRequest: TokenizedRequestRideRequestDto?
) : Throwable("قیمت تغییر کرده است"), Serializable

package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.Place

/**
 * Only token, surgePricingInfoDto and anonymousCall may be null. Every other field always holds a
 * value.
 */
@Keep
data class LegacyRidePreview(
    val credit: CreditInfo,
    val token: String?,
    val origin: Place,
    val destinations: List<Place>,
    val services: List<LegacyRidePreviewService>,
    val surgePricingInfoDto: SurgePricingInfoDto?,
    val anonymousCall: AnonymousCallCost?,
    val timeToLive: Int,
    val currency: Currency,
    val waitingTime: Int,
    val hasReturn: Boolean
)

/*
 * Holds the server's preview of a requested ride: the route, the offered services, surge and
 * anonymous-call costs, credit, currency and how long it stays valid.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.Place

/**
 * Every field except timeToLive is nullable, so any part of the preview may be missing.
 */
@Keep
data class RidePreview(
    val credit: CreditData?,
    val token: String?,
    val origin: Place?,
    val destinations: List<Place>?,
    val services: List<RidePreviewService>?,
    val surgePricingInfo: SurgePricingInfoDto?,
    val anonymousCall: AnonymousCallCost?,
    val timeToLive: Int,
    val currency: Currency?
)

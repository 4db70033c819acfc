package app.smartcommuteui

import app.smartcommute.LocationPin
import app.architecture.StringResource

/**
 * snoozeTime holds minutes. The mapper sets passengerShare and discount to 0 when the source lacks
 * them.
 */
data class SmartCommuteUiModel(
    val serviceTitle: StringResource,
    val serviceImage: String?,
    val title: StringResource,
    val description: StringResource,
    val arriveTime: StringResource,
    val passengerShare: Long,
    val discount: Long,
    val currency: String,
    val snoozeTime: Int,
    val origin: LocationPin,
    val destinations: List<LocationPin>,
    val serviceKey: String,
    val serviceColor: Int?,
    val snoozeToast: StringResource
)

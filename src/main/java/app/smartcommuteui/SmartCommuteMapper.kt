package app.smartcommuteui

import android.graphics.Color
import app.android.ext.toLocaleDigits
import app.smartcommute.LocationPin
import app.smartcommute.SmartCommutePreview
import app.architecture.StringResource
import app.ride.ui.AddressWithLocationUiModel
import kotlinx.collections.immutable.persistentListOf
import ridepreview.viewmodel.toCoordinatesUiModel
import taxi.tap30.R
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig

/**
 * Both a null and an empty label yield null, so such a pin gets no address model.
 */
fun LocationPin.toAddressWithLocationUiModel(): AddressWithLocationUiModel? {
    if (label?.isEmpty() == true) {
        return null
    }
    return label?.let { pinLabel -> AddressWithLocationUiModel(pinLabel, location.toCoordinatesUiModel()) }
}

fun SmartCommutePreview.toSmartCommuteUiModel(
    serviceConfig: RidePreviewServiceConfig?,
    currency: String?
): SmartCommuteUiModel {
    // Without a service config, the title falls back to a string resource, and image and color
    // stay null. A null currency uses a fixed literal. Digits in arriveTime and the snooze toast
    // are localized.
    return SmartCommuteUiModel(
        serviceTitle = serviceConfig?.title?.let { StringResource.Text(it) } ?: StringResource.Resource(R.string.smart_commute_service_title),
        serviceImage = serviceConfig?.iconUrl,
        title = StringResource.Text(title),
        description = StringResource.Text(description),
        arriveTime = StringResource.Text(service.subtitle.toLocaleDigits()),
        passengerShare = service.prices.passengerShare ?: 0L,
        discount = service.prices.discount?.toLong() ?: 0L,
        currency = currency ?: "\u062a\u0648\u0645\u0627\u0646",
        snoozeTime = snoozeMinutes,
        origin = origin,
        destinations = destinations,
        serviceKey = service.key.value,
        serviceColor = serviceConfig?.color?.let(Color::parseColor),
        snoozeToast = StringResource.Resource(R.string.smart_commute_snoozed_toast, persistentListOf((snoozeMinutes).toLocaleDigits()))
    )
}

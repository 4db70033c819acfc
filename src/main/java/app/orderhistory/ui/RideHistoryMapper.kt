/*
 * Converts a RideHistory entry into an OrderModel row for the history list. The row has a date
 * title, stacked origin and last-destination lines, a badge only for cancelled rides, an icon
 * looked up by service key, and a deep link carrying the ride id. getOrderType classifies the
 * service key as delivery or cab.
 */
package app.orderhistory.ui

import android.content.Context
import app.android.ext.toLocalDateTime
import app.android.ext.toLocaleDigits
import app.datetime.format.toCurrentDateRelatedDateTimeFormat
import app.order.model.Badge
import app.order.model.BadgeStatus
import app.order.model.DescriptionType
import app.order.model.OrderDescriptionModel
import app.order.model.OrderModel
import app.resources.ResourceStrings
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.superapp.R

const val CAB_TYPE = "CAB"
const val DELIVERY_TYPE = "DELIVERY"

fun RideHistory.toOrderModel(
    context: Context,
    resourceProvider: ResourceStrings,
    serviceIcons: Map<String, String>
): OrderModel {
    // The creation time is formatted relative to the current date and then fills
    // last_ride_date_template.
    val date = createdAt.value
        .toLocalDateTime()
        .toCurrentDateRelatedDateTimeFormat(context)
    val dateTime = resourceProvider.getString(R.string.last_ride_date_template)
        .replace(
            "%s",
            date
        )
    val badge = when(status) {
        RideStatus.CANCELED -> Badge(
            BadgeStatus.ERROR,
            resourceProvider.getString(R.string.cancelled)
        )
        else -> null
    }
    // destinations.last() throws NoSuchElementException when the list is empty, and a service key
    // missing from serviceIcons yields an empty artUrl.
    return OrderModel(
        id = this.id.id,
        title = dateTime,
        description = OrderDescriptionModel(
            values = listOf(
                resourceProvider.getString(R.string.origin_template_history)
                    .replace("%s", origin.shortAddress.toLocaleDigits()),
                resourceProvider.getString(R.string.destination_template_history)
                    .replace("%s", destinations.last().shortAddress.toLocaleDigits())
            ),
            type = DescriptionType.STACK
        ),
        badge = badge,
        items = emptyList(),
        artUrl = serviceIcons[serviceKey] ?: "",
        cta = "rideapp://rideHistory?id=${this.id.id}",
        type = getOrderType(serviceKey),
        updatedAt = createdAt
    )
}

/**
 * This is a case-sensitive substring check: "BIKE_DELIVERY" contains DELIVERY and maps to
 * DELIVERY_TYPE, while "delivery" or any other key falls back to CAB_TYPE.
 */
fun getOrderType(serviceKey: String) = with(serviceKey) {
    when {
        contains(DELIVERY_TYPE) -> DELIVERY_TYPE
        else -> CAB_TYPE
    }
}

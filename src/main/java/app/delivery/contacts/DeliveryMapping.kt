/*
 * Converts a ride's delivery contacts into person-info entries and turns an entry back into a
 * delivery contact. Both mappers wrap each result in the Filled state. Receivers take the location
 * of the first destination, while the sender takes the origin's location.
 */
package app.delivery.contacts

import delivery.PeykPersonInfoState
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

fun Ride.getReceiversWithOutSender(): List<DeliveryContact> {
    return deliveryRequestDetails?.let {
        val receivers = it.receivers
        // The sender counts only when some receiver has the same name. The matching receiver
        // element is kept instead of the sender object, so remove() deletes that list entry.
        val sender =
            it.sender.takeIf { sender -> receivers.find { receiver -> receiver.name == sender.name } != null }
                ?.let { deliveryContact -> receivers.find { receiver -> receiver.name == deliveryContact.name } }
        // Only return rides drop the sender, and only its first equal entry; e.g. receivers [A, B]
        // with a sender named B give [A].
        if (hasReturn && sender!=null) {
            receivers.toMutableList().apply {
                remove(sender)
            }
        } else{
            receivers
        }
    } ?: emptyList()
}

fun PeykPersonInfo.mapToDeliveryContact(): DeliveryContact {
    return DeliveryContact(
        id,
        name,
        phoneNumber,
        place.shortAddress,
        houseUnit,
        houseNumber
    )
}

/**
 * first() needs destinations to be non-empty.
 */
fun Ride.mapToReceiverInfo(): List<StatedPeykPersonInfo> {
    return getReceiversWithOutSender().map {
        StatedPeykPersonInfo(
            PeykPersonInfo(
                id = it.id,
                name = it.name,
                place = Place(it.address, it.address, destinations.first().location),
                phoneNumber = it.phoneNumber,
                houseNumber = it.houseNumber,
                houseUnit = it.houseUnit
            ), PeykPersonInfoState.Filled
        )
    }
}

fun Ride.mapToSenderInfo(): StatedPeykPersonInfo? {
    return deliveryRequestDetails?.sender?.let {
        StatedPeykPersonInfo(
            PeykPersonInfo(
                id = it.id,
                name = it.name,
                place = Place(it.address, it.address, origin.location),
                phoneNumber = it.phoneNumber,
                houseNumber = it.houseNumber,
                houseUnit = it.houseUnit
            ), PeykPersonInfoState.Filled
        )
    }
}

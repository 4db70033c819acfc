/*
 * Opens the ride chat screen, gathering the driver's phone, name, car details and plate into one
 * screen argument.
 */
package app.ride.navigation

import app.navigator.SollafenNavigator
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.util.SollafenScreen

fun navigateToChat(ride: Ride, sollafenNavigator: SollafenNavigator, openInPlace: Boolean = false) {
    // With no assigned driver there is no chat partner, so the call returns without navigating.
    val driver = ride.driver ?: return
    val phoneNumber = driver.profile.phoneNumber
    // Only chat-type messaging carries a room id; any other type silently skips navigation.
    val rideChatMeta = ride.messagingType as? RideMessagingType.Chat ?: return
    val rideChatId = rideChatMeta.roomId
    val carInfo = driver.vehicle.getFullCarInfo()

    // Missing car info is passed as an empty string.
    sollafenNavigator.navigateToScreen(
        SollafenScreen.Ride.RideChat(
            ride.id,
            rideChatId.id,
            phoneNumber,
            driver.profile.getFullName(),
            carInfo ?: "",
            driver.vehicle.plateNumber,
            openInPlace
        )
    )
}

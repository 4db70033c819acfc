/*
 * Builds an Intent that opens the ride chat screen in MainActivity through a deep link, filled
 * from the ride's driver and chat room. A ride with no driver, or whose messaging type is not
 * Chat, gets a bare Intent with no target.
 */
package chatintent

import android.content.Context
import android.content.Intent
import app.chat.di.RideIntentFactory
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.util.SollafenScreen

class RideChatIntentFactory(private val context: Context) : RideIntentFactory {

    override fun buildIntent(ride: Ride): Intent {
        val driver = ride.driver ?: return Intent()
        return when (val messagingType = ride.messagingType) {
            is RideMessagingType.Chat -> {
                val screen = SollafenScreen.Ride.RideChat(
                    rideId = ride.id,
                    chatRoomId = messagingType.roomId.id,
                    phoneNumber = driver.profile.phoneNumber,
                    title = driver.profile.getFullName(),
                    description = driver.vehicle.getFullCarInfo().orEmpty(),
                    plateNumber = driver.vehicle.plateNumber,
                )

                val chatIntent = DeepLinkDefinition.MainScreen(
                    destination = screen,
                )

                // The with block brings DeepLinkDefinition's putDeepLink extension into scope, so
                // it can attach the MainScreen link to an Intent aimed at MainActivity.
                with(DeepLinkDefinition) { Intent(context, MainActivity::class.java).putDeepLink(chatIntent) }
            }

            else -> Intent()
        }
    }
}

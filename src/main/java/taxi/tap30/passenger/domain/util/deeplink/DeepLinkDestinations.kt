package taxi.tap30.passenger.domain.util.deeplink

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Destination screens a deep link navigates to. Every property type must be Serializable too.
 * Plain objects are rebuilt as new instances when deserialized, so match them with "is".
 */
sealed class DeepLinkDestinations : Serializable {

    /**
     * The screen the application opens on launch.
     */
    object Default : DeepLinkDestinations()

    object InboxDetail : DeepLinkDestinations()

    object AddFavorite : DeepLinkDestinations()

    data class Tip(val amount: String? = null) : DeepLinkDestinations()

    data class RideChat(
        val rideId: RideId,
        val chatRoomId: String,
        val title: String,
        val phoneNumber: String,
        val description: String,
        val plateNumber: Serializable,
    ) : DeepLinkDestinations()
}

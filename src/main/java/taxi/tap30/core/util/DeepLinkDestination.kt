package taxi.tap30.core.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

/**
 * Specifies where rider needs to navigate to based on deep link data.
 */
sealed class DeepLinkDestination : Serializable {

    /**
     * This is used for deep-links that alter locations
     * @param origin location to set as origin
     * @param destinations destinations to set
     * @param serviceKeySelected the service rider wants to request
     * @param previousError the error before deep-link was clicked
     */
    data class RideLocationsSelected(
        val origin: LatLng?,
        val destinations: List<LatLng>,
        val serviceKeySelected: String? = null,
        val previousError: String? = null
    ) : DeepLinkDestination()

    /**
     * When rider wants to go to home page.
     */
    object HomeDestination : DeepLinkDestination()

    /**
     * Represents the search destination.
     */
    object SearchDestination : DeepLinkDestination()

    /**
     * This is used for going to the chat of a ride.
     * @param rideId ride id
     * @param chatRoomId chat room id
     * @param title chat title
     * @param phoneNumber phone number
     * @param description chat description
     * @param plateNumber plate number
     */
    data class RideChat(val rideId: Int, val chatRoomId: String, val title: String, val phoneNumber: String, val description: String,val plateNumber : PlateNumberNto) : DeepLinkDestination() {
        @Keep
        data class PlateNumberNto(
            @SerializedName("iranText")
        val iranText: String,
            @SerializedName("iranNumber")
        val iranNumber: String,
            @SerializedName("plateNumber")
        val plateNumber: String,
            @SerializedName("bgColor")
        val bgColor: String,
            @SerializedName("textColor")
        val textColor: String
        ) : Serializable
    }

    /**
     * This is used for go to destination of empty route.
     */
    sealed class EmptyDestination : DeepLinkDestination() {
        /**
         * Represents the loading state.
         */
        object LoadingDestination : EmptyDestination()

        /**
         * Represents in idle state.
         */
        object IdleDestination:EmptyDestination()

        /**
         * Represents the error state.
         */
        object ErrorDestination : EmptyDestination()
    }

    /**
     * This is used for go to destination of preview page.
     */
    object PreviewDestination : DeepLinkDestination()

    /**
     * This is used for the confirm destination.
     */
    object ConfirmDestination : DeepLinkDestination()

    /**
     * Carries only the transaction id. Like every destination, it must stay Serializable through
     * the sealed parent.
     */
    data class CarpoolTicketTransactionInfo(
        val transactionId:String
    ) : DeepLinkDestination()

    /**
     * Every factory here builds RideLocationsSelected. An origin-only link gets an empty
     * destinations list, and a destinations-only link gets a null origin.
     */
    companion object {

        /**
         * Creates an origin only intent model
         */
        fun createForOrigin(origin: LatLng) = RideLocationsSelected(
            origin,
            emptyList()
        )

        /**
         * Creates a destination only intent model
         */
        fun createForDestinations(
            vararg destinations: LatLng
        ) = RideLocationsSelected(
            null,
            destinations.toList()
        )
        /**
         * Unlike the other factories, this one sets serviceKeySelected and previousError. It is
         * also typed to return the base DeepLinkDestination.
         */
        fun createForRidePreview(
            origin: LatLng,
            destination: List<LatLng>,
            serviceKeySelected:String?,
            previousError: String?
        ): DeepLinkDestination = RideLocationsSelected(
            origin,
            destination,
            serviceKeySelected,
            previousError
        )
    }
}

/*
 * Models the tags a ride can carry as a sealed hierarchy whose id is the string name of a Tags
 * constant. Urgent and Prebook are data classes with extra fields. InterCity, AutomaticRetry and
 * Unknown are singletons. Every subclass here passes only the id, so payload stays null for them.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class RideTag(
    @SerializedName("id") val id: String,
    @SerializedName("payload") val payload: taxi.tap30.passenger.domain.entity.RideTagPayload? = null
) : Serializable {
    @Keep
    enum class Tags : Serializable {
        URGENT,
        INTER_CITY,
        AUTOMATIC_RETRY,
        PREBOOK,
        UNKNOWN
    }

    data class Urgent(
        val rideId: RideId
    ) : RideTag(Tags.URGENT.toString()), Serializable

    data class Prebook(
        val prebookId: String
    ) : RideTag(Tags.PREBOOK.toString()), Serializable

    object InterCity : RideTag(Tags.INTER_CITY.toString()), Serializable
    object AutomaticRetry : RideTag(Tags.AUTOMATIC_RETRY.toString()), Serializable
    object Unknown : RideTag(Tags.UNKNOWN.toString()), Serializable

    companion object {
        /**
         * These functions return the singleton objects, so callers can use the same call syntax as
         * for the data-class tags.
         */
        fun AutomaticRetry(): AutomaticRetry = AutomaticRetry

        fun InterCity(): InterCity = InterCity

        fun Unknown(): Unknown = Unknown
    }
}

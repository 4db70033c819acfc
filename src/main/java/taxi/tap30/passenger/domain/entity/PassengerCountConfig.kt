/*
 * Config mapped by Gson that pairs a passenger-count limit with a message.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class PassengerCountConfig(
    @SerializedName("maxPassengerCount") val maxPassengerCount: Int,
    @SerializedName("message") val message: String
)

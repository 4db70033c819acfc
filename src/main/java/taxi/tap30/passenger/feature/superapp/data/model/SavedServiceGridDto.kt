/*
 * Pairs a service grid with a user id and its save time in epoch milliseconds.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class SavedServiceGridDto(
    @SerializedName("serviceGrid") val serviceGrid: ServiceGridDto,
    @SerializedName("userId") val userId: Int,
    @SerializedName("savedAtEpochMs") val savedAtEpochMs: Long,
)

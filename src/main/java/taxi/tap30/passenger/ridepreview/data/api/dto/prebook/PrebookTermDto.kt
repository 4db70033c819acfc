/*
 * Holds one prebook term for Gson; of its three strings, only subTitle is declared nullable.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

data class PrebookTermDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String
)

/*
 * Cancellation notice read by Gson: title and description are required, while the key, subKey,
 * button titles and ride id may be null.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancellationNotice(
    @SerializedName("key")
    val key: String?,
    @SerializedName("subKey")
    val subKey: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("primaryButtonTitle")
    val primaryButtonTitle: String?,
    @SerializedName("secondaryButtonTitle")
    val secondaryButtonTitle: String?,
    @SerializedName("canAppeal")
    val canAppeal: Boolean,
    @SerializedName("rideId")
    val rideId: RideId?,
)

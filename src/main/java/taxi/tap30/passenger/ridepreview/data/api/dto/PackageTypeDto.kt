/*
 * Pairs a package type key with its title, read by Gson from JSON.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTypeDto(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
)

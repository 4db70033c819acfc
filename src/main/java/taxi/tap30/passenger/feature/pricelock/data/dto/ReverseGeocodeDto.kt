/*
 * Holds a reverse-geocode result parsed by Gson, where localAddress may be null.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReverseGeocodeDto(
    @SerializedName("localAddress") val localAddress: String?
)

/*
 * Pairs an origin and destination PlaceDto with a startHour Float, keyed "origin", "destination"
 * and "startHour" in JSON.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreviewRequestDto(
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destination") val destination: PlaceDto,
    @SerializedName("startHour") val startHour: Float
)

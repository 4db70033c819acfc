/*
 * Wraps a NearbyPlace from key "place"; null when the JSON omits it.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NearbyResponseDto(@SerializedName("place") val place: NearbyPlace?)

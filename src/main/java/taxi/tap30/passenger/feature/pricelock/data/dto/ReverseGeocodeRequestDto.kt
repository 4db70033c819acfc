/*
 * Wraps one location under the JSON key "location" for Gson serialization.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReverseGeocodeRequestDto(@SerializedName("location") val location: ReverseLocationRequestDto)

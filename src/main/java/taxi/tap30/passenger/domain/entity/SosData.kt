/*
 * Gson-read SOS settings: an enabled flag and number strings.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class SosData(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("numbers") val numbers: List<String>
)

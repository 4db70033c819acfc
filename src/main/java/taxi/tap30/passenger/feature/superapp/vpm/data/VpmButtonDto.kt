/*
 * Carries a button's title and cta, both required strings, as parsed by Gson.
 */
package taxi.tap30.passenger.feature.superapp.vpm.data

import com.google.gson.annotations.SerializedName

data class VpmButtonDto(
    @SerializedName("title") val title: String, @SerializedName("cta") val cta: String
)

/*
 * Gson fills this from the JSON keys "cta" and "enabled"; cta may be null, and the companion
 * supplies a ready-made sample instance.
 */
package taxi.tap30.passenger.feature.superapp.promo.data

import com.google.gson.annotations.SerializedName

data class ShowMoreDto(
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("enabled")
    val enabled: Boolean,
) {
    companion object {
        val fixture = ShowMoreDto("https://www.google.com", true)
    }
}

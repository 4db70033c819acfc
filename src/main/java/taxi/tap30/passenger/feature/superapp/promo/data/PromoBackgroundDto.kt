/*
 * Gson-mapped promo background holding an optional color string and an optional type string.
 */
package taxi.tap30.passenger.feature.superapp.promo.data

import com.google.gson.annotations.SerializedName

data class PromoBackgroundDto(
    @SerializedName("color")
    val color: String?,
    @SerializedName("type")
    val type: String?,
) {
    companion object {
        /**
         * Ready-made sample instance with a hex color string and the SOLID type.
         */
        val fixture = PromoBackgroundDto(
            color = "#F3F6F6",
            type = "SOLID",
        )
    }
}

/*
 * Gson-mapped promo badge with a required title and an optional description that defaults to null
 * when built in Kotlin.
 */
package taxi.tap30.passenger.feature.superapp.promo.data

import com.google.gson.annotations.SerializedName

data class PromoBadgeDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String? = null,
) {
    companion object {
        /**
         * Shared sample badge whose title and description are escaped Unicode text.
         */
        val offFixture = PromoBadgeDto(
            title = "\u06f2\u06f0\u066a",
            description = "\u06f4\u06f5\u06f0\u066c\u06f0\u06f0\u06f0",
        )
    }
}

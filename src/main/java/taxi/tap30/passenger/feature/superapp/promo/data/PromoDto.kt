package taxi.tap30.passenger.feature.superapp.promo.data

import com.google.gson.annotations.SerializedName

/**
 * placementKey is read from the JSON key "placement". Its default, like provider's null, applies
 * only to Kotlin construction.
 */
data class PromoDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("finishTime")
    val finishTime: String?,
    @SerializedName("showMore")
    val showMore: ShowMoreDto?,
    @SerializedName("background")
    val background: PromoBackgroundDto?,
    @SerializedName("items")
    val items: List<PromoItemDto>,
    @SerializedName("placement")
    val placementKey: String = "",
    @SerializedName("provider")
    val provider: String? = null,
) {
    companion object {
        /**
         * Leaves finishTime null and placementKey and provider at their defaults.
         */
        val fixture = PromoDto(
            id = "section_1",
            title = "\u067e\u0631\u0637\u0631\u0641\u062f\u0627\u0631\u0647\u0627\u06cc \u0628\u0627\u0645\u0627\u0647\u0627\u0633",
            finishTime = null,
            showMore = ShowMoreDto.fixture,
            background = PromoBackgroundDto.fixture,
            items = PromoItemDto.fixtures,
        )
    }
}

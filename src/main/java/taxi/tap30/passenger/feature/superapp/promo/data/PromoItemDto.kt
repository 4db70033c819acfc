/*
 * Gson-mapped promo entry with a required id and image and an optional title, badge, price,
 * call-to-action and provider. Provider defaults to null when the object is built in Kotlin. The
 * badge field is a nested PromoBadgeDto, so one JSON object fills both classes.
 */
package taxi.tap30.passenger.feature.superapp.promo.data

import com.google.gson.annotations.SerializedName

data class PromoItemDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("badge")
    val badge: PromoBadgeDto?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("provider")
    val provider: String? = null,
) {
    companion object {
        /**
         * Three sample items that differ only in id and title. Each reuses
         * PromoBadgeDto.offFixture, shares one image and price, and leaves cta null. Each omits
         * provider, so it takes its null default.
         */
        val fixtures = listOf(
            PromoItemDto(
                id = "item_1",
                image = "https://iili.io/FOZbxCg.jpg",
                title = "ساندویچ هالوچیز کن",
                badge = PromoBadgeDto.offFixture,
                price = "\u06f4\u06f0\u06f4\u066c\u06f0\u06f0\u06f0",
                cta = null,
            ),
            PromoItemDto(
                id = "item_2",
                image = "https://iili.io/FOZbxCg.jpg",
                title = "ساندویچ بیکن بره",
                badge = PromoBadgeDto.offFixture,
                price = "\u06f4\u06f0\u06f4\u066c\u06f0\u06f0\u06f0",
                cta = null,
            ),
            PromoItemDto(
                id = "item_3",
                image = "https://iili.io/FOZbxCg.jpg",
                title = "ساندویچ بیکن",
                badge = PromoBadgeDto.offFixture,
                price = "\u06f4\u06f0\u06f4\u066c\u06f0\u06f0\u06f0",
                cta = null,
            ),
        )
    }
}

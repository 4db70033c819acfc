package taxi.tap30.passenger.feature.superapp.promo.data

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON key "promotions" to promo, which is null when the key is absent.
 */
data class PromotionsDto(
    @SerializedName("promotions")
    val promo: List<PromoDto>?,
) {
    companion object {
        val fixture = PromotionsDto(listOf(PromoDto.fixture))
    }
}

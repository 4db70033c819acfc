package taxi.tap30.passenger.feature.superapp.garveTra.data

import com.google.gson.annotations.SerializedName

/**
 * Maps the JSON key "promotions" to garveTra, which is null when the key is absent.
 */
data class PromotionsDto(
    @SerializedName("promotions")
    val garveTra: List<GarveTraDto>?,
) {
    companion object {
        val fixture = PromotionsDto(listOf(GarveTraDto.fixture))
    }
}

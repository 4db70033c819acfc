/*
 * Gson-mapped container of hint lists grouped by category, one list per JSON key; every list is
 * nullable, so a key missing from the response leaves that list null rather than empty.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys, such as guide reading torvaVexGuide and
 * taraIpgEducation reading taraIPGEducation. Three keys share the FeatureEducationHint element
 * type.
 */
data class GetHintsDto(
        @SerializedName("torvaVexGuide")
        val guide: List<Hint.GuideHint>? = null,
        @SerializedName("torvaVexWelcome")
        val welcome: List<Hint.WelcomeHint>? = null,
        @SerializedName("tutorials")
        val tutorials: List<Hint.Tutorial>? = null,
        @SerializedName("paymentPromotions")
        val paymentPromotions: List<Hint.PaymentMethodPromotionHint>? = null,
        @SerializedName("bnplEducations")
        val bnplEducations: List<Hint.FeatureEducationHint>? = null,
        @SerializedName("taraIPGEducation")
        val taraIpgEducation: List<Hint.FeatureEducationHint>? = null,
        @SerializedName("invest")
        val invest: List<Hint.FeatureEducationHint>? = null,
        @SerializedName("paymentCardsPromotion")
        val paymentCardsPromotion: List<Hint.PaymentCardPromotion>? = null
)

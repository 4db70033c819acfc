/*
 * Models hints as a sealed family of JSON-mapped types, each carrying a HintKey under "key", and
 * all but two also a typed object under "payload". The base class marks its key @Transient, so
 * serialization sees only the overriding field that each subtype declares. Private constructors
 * keep code outside each subtype from building it directly.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Education
import taxi.tap30.passenger.datastore.PaymentMethodPromotion
import taxi.tap30.passenger.datastore.PromotionDto
import taxi.tap30.passenger.datastore.RidePreviewWelcomeItem

/**
 * Each subtype overrides this key and passes the same value up, and the transient base field keeps
 * the JSON to a single "key" entry.
 */
sealed class Hint(@Transient open val key: HintKey) {
    data class FeatureEducationHint private constructor(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val onBoardingData: Education
    ) : Hint(key)

    /**
     * Carries only its key, like GuideHint, so the two differ by type alone.
     */
    data class GeneralHint private constructor(
        @SerializedName("key") override val key: HintKey
    ) : Hint(key)

    data class GuideHint private constructor(
        @SerializedName("key") override val key: HintKey
    ) : Hint(key)

    data class WelcomeHint private constructor(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val payload: Payload
    ) : Hint(key) {
        data class Payload(
            @SerializedName("screens") val welcomeScreens: List<RidePreviewWelcomeItem>
        )
    }

    data class Tutorial private constructor(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val payload: TutorialPayload
    ) : Hint(key)

    data class PaymentMethodPromotionHint private constructor(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val promotionData: PaymentMethodPromotion
    ) : Hint(key)

    data class PaymentCardPromotion private constructor(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val promotion: PromotionDto
    ) : Hint(key)

    /**
     * Three keys are const strings and the rest are HintKey wrappers, since a value class instance
     * cannot be a compile-time constant.
     */
    companion object {
        const val RideRequestTutorial = "dalraToTutorial"
        const val poiTutorialKey = "poiTutorial"
        const val gallaRoTipTutorialKey = "gallaRoTipTutorial"
        val registrationEducationKey = HintKey("registration")
        val gallaRoRegistrationEducationKey = HintKey("gallaRoRegistrationBNPL")
        val taraRegistrationEducationKey = HintKey("taraIPGregistration")
        val BelroRiaKey = HintKey("bnpl")
        val directDebitPromotionKey = HintKey("directDebit")
        val taraIpgPromotionKey = HintKey("taraIPGPromotion")
    }

}

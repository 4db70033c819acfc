/*
 * BNPL settings with a required enable flag; every other field is nullable and defaults to null,
 * so callers may omit them.
 */
package taxi.tap30.passenger.domain.entity

data class BNPLConfig(
    val enable: Boolean,
    val providerInfo: ProviderInfo? = null,
    val reminders: List<Reminder>? = null,
    val alvoRaUrl: String? = null,
    val promotionCydeNix: Boolean? = null,
    val generalRegister: Boolean? = null,
    val promotionGallaRoBottomSheet: Boolean? = null,
    val promotionInBrateNor: Boolean? = null,
    val gallaRoPenaltyNotice: Boolean? = null,
)

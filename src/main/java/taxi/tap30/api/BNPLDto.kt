/*
 * Gson-mapped BNPL settings: a required enable flag plus optional nested info, reminders, a URL
 * and several Boolean flags; toBNPL turns it into BNPLConfig.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Every field except enable defaults to null, so Kotlin callers may leave those fields out.
 */
data class BNPLDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("taraInfo") val taraInfo: TaraInfoDto? = null,
    @SerializedName("reminders") val reminders: List<ReminderDto>? = null,
    @SerializedName("alvoRaUrl") val alvoRaUrl: String? = null,
    @SerializedName("promotionCydeNix") val promotionCydeNix: Boolean? = null,
    @SerializedName("promotionGallaRoBottomSheet") val promotionGallaRoBottomSheet: Boolean? = null,
    @SerializedName("promotionInBrateNor") val promotionInBrateNor: Boolean? = null,
    @SerializedName("generalRegister") val generalRegister: Boolean? = null,
    @SerializedName("gallaRoPenaltyNotice") val gallaRoPenaltyNotice: Boolean? = null
)

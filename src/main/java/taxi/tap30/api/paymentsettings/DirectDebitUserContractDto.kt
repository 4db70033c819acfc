/*
 * Gson shape of a user's direct-debit contract, where every field is nullable and null by default,
 * so any key missing from the JSON stays null; toSollafenDirectDebit later replaces those nulls
 * with defaults.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Status, expirationDate and the limit values are raw server values that are interpreted only
 * during conversion.
 */
data class DirectDebitUserContractDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("bank")
    val bank: DirectDebitBankDto? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("expirationDate")
    val expirationDate: Long? = null,
    @SerializedName("limits")
    val limits: DirectDebitLimitsDto? = null,
    @SerializedName("autoCharge")
    val autoCharge: DirectDebitUserAutoChargeDto? = null,
    @SerializedName("hasAutoCharge")
    val hasAutoCharge: Boolean? = null,
    @SerializedName("notice")
    val notice: DirectDebitContractNoticeDto? = null,
    @SerializedName("bankHealth")
    val bankHealth: ProviderHealthDto? = null,
    @SerializedName("autoRidePayEnabled")
    val autoRidePayEnabled: Boolean? = null,
    @SerializedName("needsUpdate")
    val needsUpdate: Boolean? = null,
)

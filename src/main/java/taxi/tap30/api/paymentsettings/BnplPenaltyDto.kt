/*
 * Gson-mapped BNPL penalty with policy text, its records and an amount.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * policyText is read from either "policyText" or "policy_text".
 */
data class BnplPenaltyDto(
    @SerializedName(value = "policyText", alternate = ["policy_text"]) val policyText: String,
    @SerializedName("records") val records: List<PenaltyRecordDto>,
    @SerializedName("amount") val amount: Long,
)

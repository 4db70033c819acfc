/*
 * Describes a BNPL penalty, read by Gson: a policy text, its penalty records and a Long amount.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BnplPenaltyDto(
    @SerializedName("policyText")
    val policyText: String,
    @SerializedName("records")
    val records: List<PenaltyRecordDto>,
    @SerializedName("amount")
    val amount: Long
)

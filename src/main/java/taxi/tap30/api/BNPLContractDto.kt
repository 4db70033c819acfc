/*
 * Gson fills this user's BNPL state from JSON; contract and nextContractThreshold are nullable,
 * while ssn, isEligible and userId are declared non-null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLContractDto(
    @SerializedName("ssn")
    val ssn: String,
    @SerializedName("isEligible")
    val isEligible: Boolean,
    @SerializedName("contract")
    val contract: ContractDto?,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("nextContractThreshold")
    val nextContractThreshold: Long?
)

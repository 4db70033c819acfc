/*
 * Describes a BazaarPay contract, read by Gson: the user id, a status constant and the auto-charge
 * tiers, all declared non-null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BazaarPayContractDto(
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("status")
    val status: BazaarPayContractStatusDto,
    @SerializedName("autoCharge")
    val autoCharge: BazaarPayAutoChargeDto
)

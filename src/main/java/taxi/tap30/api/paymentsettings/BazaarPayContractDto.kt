package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of a payment contract, holding the user id, status and auto-charge tiers. userId and
 * autoCharge also accept snake_case keys.
 */
data class BazaarPayContractDto(
    @SerializedName(value = "userId", alternate = ["user_id"]) val userId: Int,
    @SerializedName("status") val status: BazaarPayContractStatusDto,
    @SerializedName(value = "autoCharge", alternate = ["auto_charge"]) val autoCharge: BazaarPayAutoChargeDto
)

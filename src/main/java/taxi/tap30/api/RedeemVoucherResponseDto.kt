/*
 * Gson model for the redeem endpoint's reply, which carries only a successMessage string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponseDto(
    @SerializedName("successMessage") val successMessage: String
)

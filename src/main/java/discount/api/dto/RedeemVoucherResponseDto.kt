/*
 * Gson-mapped response body holding the message returned after a redemption.
 */
package discount.api.dto

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponseDto(
    @SerializedName("successMessage") val successMessage: String
)

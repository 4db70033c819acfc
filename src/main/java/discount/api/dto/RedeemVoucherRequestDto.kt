/*
 * Gson-mapped request body that carries the single voucher code to redeem.
 */
package discount.api.dto

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequestDto(
    @SerializedName("voucherCode") val voucherCode: String
)

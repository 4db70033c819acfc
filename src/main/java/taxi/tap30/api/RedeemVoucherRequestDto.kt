/*
 * Request body for RewardApi.redeem, which sends the code under the key voucherCode.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequestDto(
    @SerializedName("voucherCode") val voucherCode: String
)

/*
 * Gson model pairing an optional wallet section with an optional bnpl status, each null when its
 * key is absent.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class PaymentStatusDto(
    @SerializedName("wallet") val wallet: WalletsDto? = null,
    @SerializedName("bnpl") val bnpl: StatusDetailDto? = null
)

/*
 * Gson model holding only an optional directDebit status detail, null when its key is absent.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class WalletsDto(
    @SerializedName("directDebit") val directDebit: StatusDetailDto? = null
)

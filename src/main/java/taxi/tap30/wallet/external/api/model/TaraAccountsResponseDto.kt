/*
 * Gson response that wraps the account list under the "accounts" key.
 */
package taxi.tap30.wallet.external.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraAccountsResponseDto(
    @SerializedName("accounts")
    val accounts: List<TaraAccountDto>
)

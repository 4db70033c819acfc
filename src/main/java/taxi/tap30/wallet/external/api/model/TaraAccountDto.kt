/*
 * One Gson-parsed account that pairs its number with its title; @Keep protects it from shrinking.
 */
package taxi.tap30.wallet.external.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraAccountDto(
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("accountTitle")
    val accountTitle: String
)

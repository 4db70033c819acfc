/*
 * One account entry parsed by Gson: an account number and its title, both declared non-null.
 */
package passenger.feature.tara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraAccountDto(
    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("accountTitle")
    val accountTitle: String
)

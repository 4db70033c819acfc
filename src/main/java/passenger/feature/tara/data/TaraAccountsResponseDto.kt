/*
 * Response wrapper whose accounts JSON array Gson fills with TaraAccountDto entries.
 */
package passenger.feature.tara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaraAccountsResponseDto(
    @SerializedName("accounts")
    val accounts: List<TaraAccountDto>
)

/*
 * Wraps the JSON accounts array, which Gson turns into a list of account entries.
 */
package taxi.tap30.passenger.feature.ride.tara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TaraAccountsResponseDto(
    @b_2("accounts")
    val accounts: List<TaraAccountDto>,
)

/*
 * Wraps a single tip, which Gson reads from the JSON key "tip".
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import taxi.tap30.passenger.domain.entity.Tip

@Keep
data class TipResponseDto(
    @b_2("tip")
    val tip: Tip,
)

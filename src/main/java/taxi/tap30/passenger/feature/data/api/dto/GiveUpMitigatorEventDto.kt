/*
 * Event that wraps one nullable give-up mitigator key, read by Gson.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class GiveUpMitigatorEventDto(
        @SerializedName("key")
        val key: GiveUpMitigatorKeyDto?,
)

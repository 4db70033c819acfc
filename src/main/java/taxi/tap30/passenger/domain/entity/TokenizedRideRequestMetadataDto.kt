/*
 * Wraps an optional TriggerType under the JSON key triggerType; default Gson settings omit it when
 * null.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class TokenizedRideRequestMetadataDto(
    @SerializedName("triggerType")
    val triggerType: TriggerType? = null,
) : Serializable

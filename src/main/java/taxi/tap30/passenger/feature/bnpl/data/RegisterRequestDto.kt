/*
 * Request body that sends the given ssn value under the JSON key ssn.
 */
package taxi.tap30.passenger.feature.bnpl.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class RegisterRequestDto(
    @SerializedName("ssn") val ssn: String,
)

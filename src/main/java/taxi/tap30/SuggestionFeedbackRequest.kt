/*
 * Bundles coordinates, a location type and a feedback choice; Gson writes locationType under the
 * JSON key type.
 */
package taxi.tap30

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SuggestionFeedbackRequest(
    @SerializedName("location") val location: Coordinates,
    @SerializedName("type") val locationType: SmartLocationType,
    @SerializedName("feedback") val feedback: SmartLocationFeedbackType
)

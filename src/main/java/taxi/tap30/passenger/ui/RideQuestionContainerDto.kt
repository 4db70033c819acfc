/*
 * Wraps a ride question under the JSON key question, which may be null.
 */
package taxi.tap30.passenger.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class RideQuestionContainerDto(
  @SerializedName("question") val question: RideQuestionDto?,
)

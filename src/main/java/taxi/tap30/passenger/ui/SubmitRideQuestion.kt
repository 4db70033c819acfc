/*
 * Holds a single yes-or-no answer under the JSON key response.
 */
package taxi.tap30.passenger.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class SubmitRideQuestion(
  @SerializedName("response") val response: Boolean,
)

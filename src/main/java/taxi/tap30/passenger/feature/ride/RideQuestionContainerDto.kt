/*
 * Gson wrapper carrying one optional ride question, null when the JSON omits it.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RideQuestionContainerDto(
    @SerializedName("question") val question: RideQuestionDto?,
)

/*
 * Serialized body carrying a single boolean answer under the response key.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SubmitRideQuestion(
    @SerializedName("response") val response: Boolean,
)

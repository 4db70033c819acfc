/*
 * Reads a JSON object whose single boolean field is keyed result.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SelectResponseDto(
    @SerializedName("result") val result: Boolean
)

/*
 * Gson wrapper holding the list of adventures that both AdventureApi calls return.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AdventureResponseDto(
    @SerializedName("adventures") val adventures: List<AdventureDto>,
)

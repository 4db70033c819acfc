/*
 * Gson response body that carries one place under the key place.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DestinationInfoResponseDto(@SerializedName("place") val place: PlaceDto)

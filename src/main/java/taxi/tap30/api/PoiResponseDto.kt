/*
 * Wraps the list of PoiItem entries that Gson reads from the JSON "results" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.PoiItem

data class PoiResponseDto(
    @SerializedName("results")
    val result: List<PoiItem>
)

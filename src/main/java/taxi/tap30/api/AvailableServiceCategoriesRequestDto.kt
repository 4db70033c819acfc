/*
 * Request body wrapping a single Coordinates value, which Gson writes under the key "location".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class AvailableServiceCategoriesRequestDto(
    @SerializedName("location") val location: Coordinates
)

/*
 * Carries a POI item's map icon URL, which Gson reads from JSON.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class MarkerItemPayload(
    @SerializedName("mapIconUrl") val mapIconUrl: String
) : PoiItemTypePayload()

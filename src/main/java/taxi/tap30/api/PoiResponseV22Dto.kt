/*
 * Maps the JSON "results" array to a list of PoiItemV22; the class carries kotlin.Deprecated
 * through an aliased import.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import kotlin.Deprecated as DeprecatedNotice
import taxi.tap30.passenger.domain.entity.PoiItemV22

@DeprecatedNotice("This  model will be removed in next release")
data class PoiResponseV22Dto(
    @SerializedName("results")
    val poiV22: List<PoiItemV22>
)

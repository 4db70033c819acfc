/*
 * Gson-mapped quest settings with one optional section per key; a missing key leaves that section
 * null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class QuestConfigDto(
    @SerializedName("classic")
    val classic: GeneralFeatureConfigDto? = null,
    @SerializedName("evraLio")
    val evraLio: ReturnRideConfigDto? = null,
    @SerializedName("backToBack")
    val backToBack: GeneralFeatureConfigDto? = null
)

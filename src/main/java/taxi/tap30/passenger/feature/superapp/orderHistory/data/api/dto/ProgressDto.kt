/*
 * Maps progress read from JSON as current and total counts, plus an AnimationMode under "type". No
 * fixture is defined here.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import app.common.modes.AnimationMode
import com.google.gson.annotations.SerializedName

data class ProgressDto(
    @SerializedName("current")
    val current: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("type")
    val type: AnimationMode,
)

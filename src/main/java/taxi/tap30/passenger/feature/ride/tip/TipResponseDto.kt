/*
 * Wraps a single Tip read from the JSON field named tip.
 */
package taxi.tap30.passenger.feature.ride.tip

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.Tip

@Keep
data class TipResponseDto(
    @SerializedName("tip")
    val tip: Tip,
)

/*
 * Pairs a badge text with a badgeType that Gson maps from JSON onto OutcomeStatus.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName
import app.common.modes.OutcomeStatus

data class BadgeDto(
    @SerializedName("badgeType")
    val badgeType: OutcomeStatus,
    @SerializedName("text")
    val text: String,
)

package taxi.tap30.api.models.nps

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.BadgeRatingReason

/**
 * A rating reason as the server sends it. params carries the extra-price keys and subReasons the
 * follow-up question; either may be absent. The badge is read straight into the domain type.
 */
data class RatingReasonDto(
    @SerializedName("key") val key: String,
    @SerializedName("text") val text: String,
    @SerializedName("badge") val badge: BadgeRatingReason?,
    @SerializedName("params") val params: ReasonParamsDto?,
    @SerializedName("subReasons") val subReasons: SubReasonsDto?,
)

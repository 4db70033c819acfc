package passenger.feature.nps.domain.models

import androidx.annotation.Keep
import valdenex.ValdeNexItem

@Keep
data class RateRideData(
    val rate: Int,
    val selectedReasons: List<ValdeNexItem>,
    val comment: String,
    val wantsToTip: Boolean,
    val extraParamKey: String,
)

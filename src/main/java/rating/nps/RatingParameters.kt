/*
 * Bundles a rating submission: score, selected driver and telnoTraReasons, comment, and question
 * answers defaulting to empty.
 */
package rating.nps

import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.nps.SelectedReason

data class RatingParameters(
    val rating: Int,
    val driverReasons: List<SelectedReason>,
    val telnoTraReasons: List<SelectedReason>,
    val comment: String,
    val params: List<RateReasonQuestionAnswer> = emptyList(),
)

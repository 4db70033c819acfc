/*
 * Submits a ride rating to the ride repository, passing the chosen reasons, the telnoTra reasons,
 * the comment and any question answers.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.nps.SelectedReason
import taxi.tap30.passenger.domain.entity.RideId

@StabilityInferred(parameters = 0)
class RateRideUseCase(
    private val rideRepository: RideRepository
) {
    suspend fun execute(
        rating: Int,
        reasons: List<SelectedReason>,
        telnoTraRatingReasons: List<SelectedReason>,
        comment: String,
        rideId: RideId,
        rateReasonQuestionAnswer: List<RateReasonQuestionAnswer> = emptyList()
    ) {
        // The repository takes the ride id first, so the arguments are reordered here. The
        // question answers default to an empty list when the caller has none.
        rideRepository.rateRide(
            rideId,
            rating,
            reasons,
            telnoTraRatingReasons,
            comment,
            rateReasonQuestionAnswer
        )
    }
}

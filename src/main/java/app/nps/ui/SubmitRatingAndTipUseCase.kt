/*
 * Submits a ride rating and, when a tip amount is given, a tip, then returns the RatingEffect the
 * screen reacts to. execute first marks the rating complete and launches the rate request without
 * awaiting it. It then logs an analytics event and branches on the tip amount. With no tip, the
 * rating gate chooses between the app-store prompt and plain completion; with a tip, it suspends
 * until the tip is submitted and wraps the response.
 */
package app.nps.ui

import app.ride.analytics.RideCdpTracker
import app.rating.nps.RateRideUseCase
import app.rating.nps.RideRatingCompleter
import app.ride3.RideRatingGate
import app.architecture.AppScope
import kotlinx.coroutines.launch
import app.tip.SubmitTipUseCase
import rating.nps.RatingEffect
import rating.nps.RatingParameters
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.RideId

class SubmitRatingAndTipUseCase(
  private val appScope: AppScope,
  private val rateRideUseCase: RateRideUseCase,
  private val checkAppRating: RideRatingGate,
  private val completeRatingUseCase: RideRatingCompleter,
  private val submitTip: SubmitTipUseCase,
  private val getRideUseCase: GetRideUseCase,
  private val rideCdpEventLogger: RideCdpTracker,
) {
  fun callRateApiOptimistically(
    params: RatingParameters,
    rideId: RideId
  ) {
    // Completion is recorded synchronously before the rate request starts. The request itself is
    // launched on appScope and its failures are swallowed, so neither its result nor its timing
    // affects what execute returns.
    completeRatingUseCase.execute(params.rating, rideId)
    // Failures of the rate call are ignored; the rating flow continues regardless.
    appScope.launch {
      runCatching {
        rateRideUseCase.execute(
          rating = params.rating,
          reasons = params.driverReasons,
          telnoTraRatingReasons = params.telnoTraReasons,
          comment = params.comment,
          rideId = rideId,
          rateReasonQuestionAnswer = params.params
        )
      }
    }
  }

  private fun logRideRated(rideId: RideId, rating: Int) {
    // The event is logged only if the currently held ride has the same id. A null ride or a
    // different ride produces no event.
    getRideUseCase.ride.value?.takeIf { it.id == rideId }?.let {
      rideCdpEventLogger.logRideRated(ride = it, rating = rating)
    }
  }

  private fun hasTipAmount(tipAmount: Int?) = tipAmount != null

  suspend fun execute(
    tipAmount: Int?,
    rideId: RideId,
    params: RatingParameters
  ): RatingEffect {
    callRateApiOptimistically(params, rideId)
    logRideRated(rideId = rideId, rating = params.rating)
    return when {
      !hasTipAmount(tipAmount) -> {
        when {
          // The gate receives only the numeric rating, not the reasons or comment.
          checkAppRating.execute(params.rating) -> {
            RatingEffect.AppStoreRatingAvailable
          }

          else -> {
            RatingEffect.RatingCompleted()
          }
        }
      }

      else -> {
        val response: SubmittedTipResponse =
          submitTip.execute(tipAmount = tipAmount, rideId = rideId, shouldGetRideStatus = false)
        RatingEffect.TipPaymentCompleted(submittedTipResponse = response)
      }
    }
  }
}

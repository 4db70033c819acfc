/*
 * Maps three rating-prompt actions onto two injected use cases.
 */
package app.rating

import app.dispatch.CoroutineDispatcherProvider
import app.ride3.ClearRideRatingUseCase
import app.ride3.RideRatingStatusSetter
import app.basevm.BaseViewModel

class RatingPromptViewModel(
    private val setAppRatingStatus: RideRatingStatusSetter,
    private val clearPreviousRating: app.ride3.ClearRideRatingUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel(coroutineDispatcherProvider) {

    fun cancelRatingAction() {
        setAppRatingStatus.execute(false)
    }

    fun remindMeLaterAction() {
        // Only action that skips the status setter; it passes null to the clear use case instead.
        clearPreviousRating.execute(null)
    }

    fun rateToApplicationAction() {
        // Sends the same false as cancelRatingAction, so the setter cannot tell rating from
        // cancelling.
        setAppRatingStatus.execute(false)
    }
}

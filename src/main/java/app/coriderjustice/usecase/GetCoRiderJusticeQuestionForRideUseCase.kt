package app.coriderjustice.usecase

import app.config4.GetAppConfigUseCase
import app.corider.rating2.CoRiderRatingQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import editride.SafetyState
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

/**
 * Determines whether co-rider justice should be shown for the current ride
 * based on:
 * - FeatureToggle.RenvaTra is enabled
 * - Remote config renvaTra.enable is true
 * - There is a ride and SafetyState is not InProgress
 * - The passenger is on board for co-rider justice
 *
 * Returns the CoRiderRatingQuestion if eligible, null otherwise.
 */
class GetCoRiderJusticeQuestionForRideUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val observeCoRiderRatingQuestionUseCase: ObserveCoRiderRatingQuestionUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    fun execute(): Flow<CoRiderRatingQuestion?> {
        // combine emits nothing until all four flows have emitted once. After that it re-checks
        // the conditions whenever any of them emits. The feature toggle is read on each check, not
        // observed, so changing it alone does not trigger a new emission.
        return combine(
            getRideUseCase.getRide(),
            getSafetyStatusUseCase.execute(),
            observeCoRiderRatingQuestionUseCase.execute(),
            getAppConfigUseCase.execute(),
        ) { ride, safetyState, question, appConfig ->
            if (
                FeatureToggles.isFeatureEnabled(FeatureToggle.RenvaTra) &&
                appConfig?.renvaTra?.enable == true &&
                ride != null &&
                safetyState !is SafetyState.InProgress &&
                CoRiderJusticeEligibility.isPassengerOnBoardedForCoRiderJustice(ride)
            ) {
                // The question passes through only when every condition holds, and it may itself
                // be null.
                question
            } else {
                // Any failed condition hides the question, including a missing ride or a safety
                // check in progress.
                null
            }
        }
    }
}

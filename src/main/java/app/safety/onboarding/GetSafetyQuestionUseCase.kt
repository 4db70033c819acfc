/*
 * Streams the stored safety question, passing it on only while it belongs to the current ride.
 */
package app.safety.onboarding

import app.safety.model.SafetyQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import ride.mapping2.getRideId
import safety.domain.repository.SafetyQuestionRepository

/**
 * The ride id is read again on each emission, so the check follows whichever ride is current at
 * that moment.
 */
class GetSafetyQuestionUseCase(
        private val safetyQuestionRepository: SafetyQuestionRepository,
        private val getRideUseCase: GetRideUseCase
) {
    // Questions that belong to another ride are replaced by null.
    fun execute(): Flow<SafetyQuestion?> =
            safetyQuestionRepository
                    .getSafetyQuestion()
                    .map { if (getRideUseCase.getRideId()?.id == it?.rideId) it else null }
}
